/*
 * Creates and returns a new TouchpadSamsungFragment each time it is invoked, typed only as Any.
 */
package com.zalvevel.remotecontrol.tv.view.adapter.samsung

import com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung.TouchpadSamsungFragment

internal object ControlSamsungPagerAdapterTouchPadFragment : kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any = TouchpadSamsungFragment()
}
