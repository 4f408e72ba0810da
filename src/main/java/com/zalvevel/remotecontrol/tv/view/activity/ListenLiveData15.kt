/*
 * Shows the ads-or-premium dialog on true, or opens the Roku control purchase screen with true on
 * false.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom

class ListenLiveData15(
    private val activity: MainActivity,
) : (Boolean?) -> Unit {
    override fun invoke(showAdsDialog: Boolean?) {
        val iapActivity = activity
        // A null value throws here.
        if (showAdsDialog!!) {
            activity.dialogAdsOrPremium.show()
        } else {
            iapActivity.showIapFrom(ShowPaymentFrom.CONTROL_ROKU, true)
        }
    }
}
