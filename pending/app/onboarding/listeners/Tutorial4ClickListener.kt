/*
 * Handles taps on the last tutorial screen. Action 0 leaves onboarding once the view model reports
 * ready. Action 1 logs an IAP click and starts the weekly subscription purchase directly. Any
 * other action opens the subscription bottom sheet.
 */
package app.onboarding.listeners

import app.analytics.AnalyticsLogger
import android.view.View
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.utils.IAPEvent
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.fragment.onboarding.BottomSheetIap
import com.zalvevel.remotecontrol.tv.view.fragment.onboarding.Tutorial4Fragment
import prefs.AppPreferences

class Tutorial4ClickListener(
    val fragment: Tutorial4Fragment,
    val action: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            0 -> {
                // Only an exact true passes; false or a null value makes the tap do nothing. The
                // first-open flag is set to false before MainActivity is opened.
                if (fragment.viewModel.readyState().value == true){
                    AppPreferences.put(false, "is_first_open_app")
                    fragment.openActivity(MainActivity::class.java,true)
                }
            }
            1 -> {
                       // The product is chosen the same way as in IapClickListener. No stored
                       // "device" entry gives sub_week_offer, otherwise sub_week.
                       val subscriptionId = if (AppPreferences.get<Device>(
                        "device"
                    ) == null) {
                        "sub_week_offer"
                    } else {
                        "sub_week"
                    }
                    // The type is "click" only when paymentFlag holds false; true or null logs a
                    // null type.
                    AnalyticsLogger.logIapEvent(from = ShowPaymentFrom.FIRST_OPEN,
                    type = if (fragment.viewModel.paymentFlag.value == false) "click" else null,
                    event = IAPEvent.CLICK_IAP,
                    subscriptionId = subscriptionId)
                    BillingManager.getInstance(fragment.requireActivity()).buySubscription(fragment.requireActivity(),subscriptionId)
            }

        


            else -> {
                // A new BottomSheetIap is created on each tap and handed to m together with its
                // own tag.
                val layoutBottom = BottomSheetIap()
                layoutBottom.m(fragment.requireActivity().s(),layoutBottom.tag)
            }
        }
    }
}
