/*
 * Any IAP event opens the purchase screen with the Samsung control source, passing false as the
 * second argument.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import com.zalvevel.remotecontrol.tv.bus.IAP
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom

class ListenLiveData13(
    private val activity: MainActivity,
) : (IAP) -> Unit {
    override fun invoke(iap: IAP) {
        activity.apply {
            showIapFrom(
                ShowPaymentFrom.CONTROL_SAMSUNG,
                false
            )
        }
    }
}
