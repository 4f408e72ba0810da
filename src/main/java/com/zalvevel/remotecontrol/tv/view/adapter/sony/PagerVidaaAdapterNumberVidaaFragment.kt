/*
 * Creates a new NumberVidaaFragment on every invoke call and returns it with static type Any.
 */
package com.zalvevel.remotecontrol.tv.view.adapter.sony

import com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa.NumberVidaaFragment

internal object PagerVidaaAdapterNumberVidaaFragment : kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any = NumberVidaaFragment()
}
