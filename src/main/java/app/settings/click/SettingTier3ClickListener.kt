/*
 * Handles a click on one settings entry, choosing the action by the actionId fixed at
 * construction. Each action runs in the settings fragment's scope, so binding, requireContext and
 * startActivity refer to that fragment. Ids 0 and 1 open the same payment screen. The other ids
 * open the store page, launch an app, toggle vibration, start billing, share the app, show tips,
 * or open the policy page. Any id outside 0 to 8 falls through to the terms page.
 */
package app.settings.click

import app.analytics.AnalyticsLogger
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.CommonUtils
import com.zalvevel.remotecontrol.tv.utils.SettingsEvent
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.activity.setting.PolicyAndTerm
import com.zalvevel.remotecontrol.tv.view.activity.setting.PolicyAndTermActivity
import com.zalvevel.remotecontrol.tv.view.dialog.faqs.BottomSheetTips
import com.zalvevel.remotecontrol.tv.view.fragment.tier3.SettingTier3Fragment
import prefs.AppPreferences
import share.shareApp

class SettingTier3ClickListener(
    val fragment: SettingTier3Fragment,
    val actionId: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment) {
            when (actionId) {
                0 -> {
                    openPayment(ShowPaymentFrom.BANNER_PREMIUM)
                }

                1 -> {
                    openPayment(ShowPaymentFrom.BANNER_PREMIUM)
                }

                2 -> {
                    val context = requireContext()
                    // The link is built from the running app's package name, so it points at
                    // whatever id this build is installed under.
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                            data =
                                Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                        })
                    } catch (e: Exception) {
                        // Ignored when no app can open the store link
                    }
                }

                3 -> {
                    CommonUtils.launchIptvApp(requireContext())
                }

                4 -> {
                    with(binding.vibratorSwitch) {
                        // The switch is flipped first and its new state is then saved under
                        // VIBRATOR, so the stored value matches what the switch shows.
                        isChecked = !isChecked
                        AppPreferences.put(isChecked, "VIBRATOR")
                    }
                }

                5 -> {
                    // Billing is set up with the current activity, but the user only sees a
                    // coming-soon toast.
                    BillingManager
                        .getInstance(requireActivity())
                        .init(requireActivity())

                    Toast.makeText(
                        requireContext(),
                        getString(R.string.str_coming_soon),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                6 -> {
                    requireContext().shareApp()
                }

                7 -> {
                    // When no device is stored, the tips sheet falls back to TypeDevices.OTHER, so
                    // it always gets a type.
                    val device = AppPreferences.get("device") as Device?
                    val phoneType = device?.typeDevices ?: TypeDevices.OTHER

                    BottomSheetTips(phoneType).show(
                        requireActivity().supportFragmentManager,
                        SettingTier3Fragment::class.java.simpleName
                    )
                    AnalyticsLogger.logSettingsEvent(SettingsEvent.CLICK_FAQS)
                }

                8 -> {
                    startActivity(Intent(requireContext(), PolicyAndTermActivity::class.java).putExtra("type", PolicyAndTerm.Policy.name))
                }

                else -> {
                    // Reached by every id other than 0 to 8, including negative ones.
                    startActivity(Intent(requireContext(), PolicyAndTermActivity::class.java).putExtra("type", PolicyAndTerm.Term.name))
                }
            }
        }
    }
}
