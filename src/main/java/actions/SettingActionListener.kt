package actions

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.view.activity.RatingFeedBackActivity
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.activity.setting.PolicyAndTerm
import com.zalvevel.remotecontrol.tv.view.activity.setting.PolicyAndTermActivity
import com.zalvevel.remotecontrol.tv.view.activity.setting.SettingActivity
import prefs.AppPreferences
import share.shareApp

/**
 * The settings screen's row actions; index picks the action: 0 rate (in-app review, else the
 * store page), 1 theme, 2 the premium banner, 3 contact, 4 terms, 5 back, 6 share, 7 feedback,
 * 8 more apps, 9 policy, 10 vibration.
 */
class SettingActionListener(
    private val activity: SettingActivity,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> activity.requestReview()

            // The app has no theme setting; the row answers as the tier-3 page's unbuilt row does.
            1 -> Toast.makeText(activity, activity.getString(R.string.str_coming_soon), Toast.LENGTH_SHORT).show()

            2 -> activity.showIapFrom(ShowPaymentFrom.BANNER_PREMIUM, false)

            // The feedback form is the app's only way to reach its makers.
            3, 7 -> activity.openActivity(RatingFeedBackActivity::class.java)

            4 -> openPolicyAndTerm(PolicyAndTerm.Term)

            5 -> activity.handleBack()

            6 -> activity.shareApp()

            // The store page of this app, as the other settings pages open it; nothing happens
            // when no app can show it.
            8 -> try {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName))
                )
            } catch (_: Exception) {
            }

            9 -> openPolicyAndTerm(PolicyAndTerm.Policy)

            // The switch does not take taps itself; the row flips it and stores the new state.
            else -> with(activity.binding.vibratorSwitch) {
                isChecked = !isChecked
                AppPreferences.put(isChecked, "VIBRATOR")
            }
        }
    }

    // PolicyAndTermActivity reads the enum name under "type".
    private fun openPolicyAndTerm(type: PolicyAndTerm) {
        val intent = Intent(activity, PolicyAndTermActivity::class.java)
        intent.putExtra("type", type.name)
        activity.startActivity(intent)
    }
}
