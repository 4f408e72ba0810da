/*
 * Handles taps on the first purchase screen, where each instance carries an action code fixed at
 * construction that picks what a tap does. Action 0 logs a click and starts the weekly
 * subscription purchase. Action 1 leaves for the main screen only when the view model allows
 * closing. Action 2 re-initialises billing, action 3 opens the terms page, and any other code
 * opens the privacy policy page.
 */
package app.iap.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import app.analytics.AnalyticsLogger
import prefs.AppPreferences
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.zalvevel.remotecontrol.tv.utils.IAPEvent
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.activity.iap.Iap1Activity

class Iap1ClickListener(private val activity: Iap1Activity, private val action: Int) :
    View.OnClickListener {


    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.apply {
                    AnalyticsLogger.logIapEvent(
                        show = showPaymentFrom,
                        type = if (getPaymentViewModel().isLoading.get() == false) "click" else null,
                        iapState = IAPEvent.CLICK_IAP,
                        productId = "sub_week",
                    )

                    // The purchase is started after the analytics event is logged, through the
                    // BillingManager instance returned for this activity.
                    BillingManager.getInstance(activity)
                        .buySubscription(activity, "sub_week")
                }
            }
            1 -> {
                // Comparing with true also treats a null LiveData value as not closable, so the
                // tap does nothing until the flag is set.
                if (activity.getPaymentViewModel().closeButtonLiveData.value == true) {
                    activity.openActivityAndFinish(MainActivity::class.java, true)
                    // Stores false under "is_first_open_app" once the user has left this screen
                    // for the main one.
                    AppPreferences.put(false, "is_first_open_app")
                    AnalyticsLogger.logIapEvent(show = ShowPaymentFrom.TUTORIAL, iapState = IAPEvent.CLOSE_IAP_FIRST)
                }
            }
            2 -> BillingManager.getInstance(activity).init(activity)
            3 -> {
                // If no activity can handle the intent, startActivity throws, and the exception is
                // swallowed so the tap simply does nothing.
                try {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.setData(Uri.parse("https://legal.example/terms-of-use-remote-control-tv"))
                    activity.startActivity(i)
                } catch (e: Exception) {

                }
            }
            else -> {
                // Every code other than 0 to 3 lands here, including negative ones.
                try {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.setData(Uri.parse("https://legal.example/policy-remote-control-for-tv"))
                    activity.startActivity(i)
                } catch (e: Exception) {

                }
            }

        }
    }
}
