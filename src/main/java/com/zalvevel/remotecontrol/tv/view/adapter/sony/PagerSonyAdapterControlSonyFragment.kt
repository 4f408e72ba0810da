/*
 * Creates a new ControlSonyFragment on every invoke call and returns it with static type Any.
 */
package com.zalvevel.remotecontrol.tv.view.adapter.sony

import com.zalvevel.remotecontrol.tv.view.fragment.theme.sony.ControlSonyFragment

internal object PagerSonyAdapterControlSonyFragment : kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any = ControlSonyFragment()
}
