/*
 * Handles clicks on setting rows: index 0 opens the rating dialog, and every other index opens the
 * language picker. In the picker's callback, the stored language becomes the default locale and
 * the activity's resource configuration. Then every label on the settings screen is reassigned by
 * hand, because the activity is not recreated. The callback also sets
 * `SettingActivity.languageChanged`, which `handleBack` later reports to the caller.
 */
package com.zalvevel.remotecontrol.tv.view.activity.setting

import android.view.View
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.bus.Rating
import com.zalvevel.remotecontrol.tv.bus.TypeShowIAP
import com.zalvevel.remotecontrol.tv.utils.LANG
import com.zalvevel.remotecontrol.tv.view.activity.RatingFeedBackActivity
import com.zalvevel.remotecontrol.tv.view.dialog.ModeDialog
import prefs.AppPreferences
import strings.formatVersion
import java.util.Locale

class SettingClickListener(
    private val activity: SettingActivity,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {

            // Rate app
            0 -> {
                // The callback gets a nullable Boolean: true opens `RatingFeedBackActivity`, null
                // calls `requestReview`, and false does nothing.
                ModeDialog(activity, Rating(TypeShowIAP.SETTINGS, true)) {
                    when (it) {
                        true -> activity.openActivity(RatingFeedBackActivity::class.java)
                        null -> activity.requestReview()
                        else -> {}
                    }
                }.show()
            }

            else -> {
                ModeDialog(2, {
                    activity.apply {
                        // Set first, so `handleBack` reports 9898 whenever this callback has run.
                        languageChanged = true
                        // Reads the stored `LANG` from preferences instead of taking a value from
                        // the dialog.
                        val current: LANG = AppPreferences.get("language")
                        // The LANG constant's language code becomes the locale's language, so
                        // resources match it.
                        val locale = Locale(current.language)
                        // `setDefault` changes the locale used for default formatting, and
                        // `updateConfiguration` makes the `getString` calls below resolve to the
                        // new language.
                        Locale.setDefault(locale)
                        val configuration = resources.configuration
                        configuration.setLocale(locale)
                        resources.updateConfiguration(configuration, resources.displayMetrics)

                        // Each visible label is reloaded here; a label that is added to the layout
                        // but not listed here keeps the old language until the screen is rebuilt.
                        binding.apply {
                            labelRate.text = getString(R.string.rate_app)
                            labelVibrator.text = getString(R.string.label_vibrator)
                            labelShare.text = getString(R.string.label_share)
                            labelContact.text = getString(R.string.label_contact_us)
                            labelMoreApps.text = getString(R.string.more_app)
                            labelTerms.text = getString(R.string.terms_of_service)
                            labelPrivacy.text = getString(R.string.privacy)
                            labelPolicy.text = getString(R.string.txt_privacy_policy)
                            labelAbout.text = getString(R.string.about)
                            versionValue.text = getString(R.string.version_value)
                                .formatVersion("1.5.9")
                            // Both feedback labels take the same string.
                            labelFeedback.text = getString(R.string.txt_feedback)
                            labelFeedbackBody.text = getString(R.string.txt_feedback)
                            labelPurchase.text = getString(R.string.label_purchase)
                            labelTheme.text = getString(R.string.label_theme)
                            labelThemeMode.text = getString(R.string.label_theme_mode)
                            labelNotification.text = getString(R.string.label_notification)
                            labelVersion.text = getString(R.string.label_version)

                            // Runs after the locale switch, so the language row shows the new
                            // language's name from the new resources.
                            updateLanguageLabel()
                        }
                    }
                }, activity).show()
            }
        }
    }
}
