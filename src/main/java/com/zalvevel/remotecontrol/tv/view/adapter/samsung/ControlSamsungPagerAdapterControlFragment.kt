/*
 * Creates and returns a new ControlSamsungFragment each time it is invoked, typed only as Any.
 */
package com.zalvevel.remotecontrol.tv.view.adapter.samsung

import com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung.ControlSamsungFragment

internal object ControlSamsungPagerAdapterControlFragment : kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any = ControlSamsungFragment()
}
