/*
 * Observer that branches on a Boolean: true shows dialogAdsOrPremium, and false calls showIapFrom
 * with CONTROL_LG and true.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import kotlin.jvm.internal.Lambda

internal class MainActivityListenLiveData20(private val activity: MainActivity) : Lambda<Unit>(1), (Any?) -> Unit {
    public override operator fun invoke(isPremium: Any?) {
        // A null or non-Boolean value throws on this cast.
        if (isPremium as Boolean) {
            activity.dialogAdsOrPremium.show()
        } else {
            activity.showIapFrom(ShowPaymentFrom.CONTROL_LG, true)
        }
    }
}
