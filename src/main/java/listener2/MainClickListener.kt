/*
 * Dispatches clicks on MainActivity by a position fixed at construction. The positions show tips
 * for the stored device type, complete a downloaded app update, open the purchase screen, open a
 * Facebook page in Messenger or the browser, or clear a loading flag on the view model. Every
 * other position logs a toolbar click and opens settings. UpdateListener builds this listener with
 * position 1 as the action of its restart snackbar.
 */
package listener2

import app.analytics.UriPaths
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.Search
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.activity.setting.SettingActivity
import com.zalvevel.remotecontrol.tv.view.dialog.faqs.BottomSheetTips
import prefs.AppPreferences

class MainClickListener(
    val activity: MainActivity,
    val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                val device = AppPreferences.get("device") as Device?
                val typeDevices = device?.typeDevices ?: TypeDevices.OTHER
                // When no device is stored, the tips use TypeDevices.OTHER.
                val bottomSheetTips = BottomSheetTips(typeDevices)
                bottomSheetTips.show(activity.supportFragmentManager, "MainActivity")
            }

            // Nothing happens if the activity holds no update manager.
            1 -> {
                // Completes the downloaded app update.
                activity.appUpdateManager?.completeUpdate()
            }

            2 -> {
                activity.showIapFrom(ShowPaymentFrom.ICON_VIP, false)
            }

            3 -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("fb-messenger://user/examplepage")
                intent.setPackage("com.facebook.orca")

                // Tries the Messenger package first. If no activity in it handles the URI, it
                // falls back to the web page, and if that also fails to resolve, it shows a toast
                // instead of launching.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                } else {
                    val webIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.facebook.com/examplepage")
                    )
                    if (webIntent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(webIntent)
                    } else {
                        Toast.makeText(
                            activity, "No application can handle this request.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            // Positions 4 and 5 do the same thing: each only sets isLoading to false.
            4 -> {
                activity.samSungViewModel.isLoading.set(false)
            }

            5 -> {
                activity.samSungViewModel.isLoading.set(false)
            }

            else -> {
                val bundle = Bundle()
                bundle.putString("CLICK_AT", "Button Toolbar")
                Log.d("LogEventUtils", "click at $bundle")
                // The event name comes from Search.CLICK.value, and the bundle records where the
                // click came from.
                UriPaths.firebaseAnalytics?.a(bundle, Search.CLICK.value)
                activity.openActivity(SettingActivity::class.java)
            }
        }
    }
}
