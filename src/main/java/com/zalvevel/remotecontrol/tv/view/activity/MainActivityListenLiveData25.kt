/*
 * Observer that ignores its argument and always calls showIapFrom with CONTROL_ANDROID_TV and
 * false, whatever value arrives.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import kotlin.jvm.internal.Lambda

internal class MainActivityListenLiveData25(private val activity: MainActivity) : Lambda<Unit>(1), (Any?) -> Unit {
    public override operator fun invoke(it: Any?) {
        activity.showIapFrom(ShowPaymentFrom.CONTROL_ANDROID_TV, false)
    }
}
