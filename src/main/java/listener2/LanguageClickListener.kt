/*
 * Maps a list position, fixed when the listener is built, to an action on LanguageActivity.
 * Positions 0–7 and 9–12 each call changeLanguage with a number and a LANG value, and every other
 * position falls through to the LANG.TR branch. Position 8 instead confirms the choice already
 * stored: it reads the saved language, sends it to analytics, and leaves for either the tutorial
 * or the onboarding screen, depending on a stored locale flag.
 */
package listener2

import app.analytics.UriPaths
import android.os.Bundle
import android.util.Log
import android.view.View
import com.zalvevel.remotecontrol.tv.utils.LANG
import com.zalvevel.remotecontrol.tv.view.activity.LanguageActivity
import com.zalvevel.remotecontrol.tv.view.activity.on_boarding.OnBoardingActivity
import com.zalvevel.remotecontrol.tv.view.activity.on_boarding.TutorialActivity
import prefs.AppPreferences

class LanguageClickListener(
    val activity: LanguageActivity, val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                activity.changeLanguage(1, LANG.EN)
            }

            1 -> {
                activity.changeLanguage(7, LANG.JP)
            }

            2 -> {
                activity.changeLanguage(8, LANG.KO)
            }

            3 -> {
                activity.changeLanguage(9, LANG.DE)
            }

            4 -> {
                activity.changeLanguage(10, LANG.FR)
            }

            5 -> {
                activity.changeLanguage(11, LANG.NL)
            }

            6 -> {
                activity.changeLanguage(12, LANG.AR)
            }

            7 -> {
                activity.changeLanguage(13, LANG.RO)
            }

            8 -> {
                // The non-null cast throws if nothing is stored under this key or the stored value
                // is not a LANG.
                val lang = AppPreferences.get("language") as LANG

                val bundle = Bundle()
                bundle.putString("LANGUAGE", lang.name)
                Log.d("LogEventUtils", "choose_language---$bundle")
                // If the analytics instance is null, the event is skipped without error and
                // navigation still happens.
                UriPaths.firebaseAnalytics?.a(bundle, "choose_language")
                // When the flag is true the user goes to TutorialActivity, and otherwise to
                // OnBoardingActivity; both calls pass true as the second argument.
                val isTier1 = AppPreferences.get(false, "locale_tier1") as Boolean
                if (isTier1) {
                    activity.openActivityAndFinish(TutorialActivity::class.java, true)
                } else {
                    activity.openActivityAndFinish(OnBoardingActivity::class.java, true)
                }
            }

            9 -> {
                activity.changeLanguage(2, LANG.ES)
            }

            10 -> {
                activity.changeLanguage(3, LANG.PT)
            }

            11 -> {
                activity.changeLanguage(4, LANG.IN)
            }

            12 -> {
                activity.changeLanguage(5, LANG.IT)
            }

            else -> {
                // This branch covers index 13 and also any out-of-range index, including negative
                // ones.
                activity.changeLanguage(6, LANG.TR)
            }
        }
    }
}
