/*
 * Creates a new TouchPadVizioFragment on every invoke call and returns it with static type Any.
 */
package com.zalvevel.remotecontrol.tv.view.adapter.sony

import com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio.TouchPadVizioFragment

internal object PagerVizioAdapterTouchpadVizioFragment : kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any = TouchPadVizioFragment()
}
