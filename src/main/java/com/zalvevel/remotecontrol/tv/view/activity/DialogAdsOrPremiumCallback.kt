/*
 * Routes the ads-or-premium dialog choice: true plays a rewarded video, and false opens the
 * purchase screen tagged as coming from that dialog.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import com.zalvevel.remotecontrol.tv.view.activity.base.BaseActivity
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom

class DialogAdsOrPremiumCallback(
    private val activity: MainActivity,
) : (Boolean) -> Unit {
    override fun invoke(showAds: Boolean) {
        val baseActivity: BaseActivity = activity
        if (showAds) {
            // When the video callback fires, it runs the locale-based count reduction with true
            // only if the result is exactly true.
            baseActivity.showAdsVideo { DialogAdsLocaleCallback(it == true) }
        } else {
            baseActivity.showIapFrom(ShowPaymentFrom.DIALOG_ADS, false)
        }
    }
}
