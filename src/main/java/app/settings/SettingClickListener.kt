/*
 * Handles a click on the settings screen, with the action picked by the index given when the
 * listener is built. onClick switches on that index to open the payment screen, show the terms or
 * policy page, open the store listing, call the activity's settings option, share, show an FAQ
 * bottom sheet, start a purchase, or flip and save the vibrator switch. Every action goes through
 * the held SettingActivity, which also supplies the binding, the fragment manager and the package
 * name. Indexes 0 and 3 run the same payment call.
 */
package app.settings

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.analytics.AnalyticsLogger
import app.databinding.ActivitySettingBinding
import prefs.AppPreferences
import app.share.ShareHelper
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.CommonUtils
import com.zalvevel.remotecontrol.tv.utils.SettingsEvent
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.activity.setting.PolicyAndTerm
import com.zalvevel.remotecontrol.tv.view.activity.setting.PolicyAndTermActivity
import com.zalvevel.remotecontrol.tv.view.activity.setting.SettingActivity
import com.zalvevel.remotecontrol.tv.view.dialog.faqs.BottomSheetTips

class SettingClickListener(
    val activity: SettingActivity,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                activity.showPayment(ShowPaymentFrom.BANNER_PREMIUM, false)
            }

            1 -> {
                val typeTerm = PolicyAndTerm.Term
                val intentTerm = Intent(
                    activity,
                    PolicyAndTermActivity::class.java
                )
                // The enum's name string is sent under the "type" extra, and the else branch uses
                // the same key with Policy.
                intentTerm.putExtra("type", typeTerm.name)
                activity.startActivity(intentTerm)
            }

            2 -> {
                CommonUtils.launchIptvApp(activity)
            }

            3 -> {
                activity.showPayment(ShowPaymentFrom.BANNER_PREMIUM, false)
            }

            4 -> {
                // An exception from building or starting the intent, such as no app being able to
                // open the URL, is caught and ignored, so the click then does nothing.
                try {
                    val intent =
                        Intent(Intent.ACTION_VIEW)
                    // The link is built from the running package name, so it points to this app's
                    // own store page.
                    intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
                    activity.startActivity(intent)
                } catch (_: Exception) {
                }
            }

            5 -> {
                activity.openSettingOption()
            }

            // The switch is flipped first and its new checked state is saved after, so the stored
            // value matches what the switch shows after the click.
            6 -> {
                (activity.binding as ActivitySettingBinding).vibratorSwitch.isChecked =
                    !(activity.binding as ActivitySettingBinding).vibratorSwitch.isChecked
                // Here the value comes first and the key second in the put call.
                AppPreferences.put((activity.binding as ActivitySettingBinding).vibratorSwitch.isChecked, "VIBRATOR")
            }

            7 -> {
                BillingManager.stateLock.getInstance(activity).startPurchase(activity)
                // The toast is shown as soon as startPurchase returns, with no check of any
                // result.
                Toast.makeText(
                    activity,
                    activity.getString(R.string.str_thanks_you_for_donation),
                    Toast.LENGTH_SHORT
                ).show()

            }

            8 -> {
                ShareHelper.share(activity)
            }

            9 -> {
                // With no saved device the lookup gives null and the type falls back to
                // TypeDevices.OTHER. A saved value that is not a Device makes the cast throw.
                val link = (AppPreferences.get("device") as Device?)?.typeDevices ?: TypeDevices.OTHER
                val bottomSheetTips =
                    BottomSheetTips(link)
                // The sheet is added under the tag "SettingActivity" in the activity's fragment
                // manager.
                bottomSheetTips.show(activity.supportFragmentManager, "SettingActivity")
                AnalyticsLogger.logSettingsEvent(SettingsEvent.CLICK_FAQS)

            }

            else -> {
                // Any index not matched above, including a negative one or one above 9, opens the
                // policy page.
                val typePolicy = PolicyAndTerm.Policy
                val intentPolicy = Intent(
                    activity,
                    PolicyAndTermActivity::class.java
                )
                intentPolicy.putExtra("type", typePolicy.name)
                activity.startActivity(intentPolicy)
            }


        }
    }
}
