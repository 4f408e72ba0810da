/*
 * Starts Android speech recognition for the Fire TV remote, behind the same "locale_tier1" /
 * "free_us" gate as the keyboard action. It passes a free-form language model, the default locale
 * and a prompt string, and the result comes back to the fragment under request code 100. If no
 * recognizer activity exists, it sends the user to the Google search app's store listing, first
 * through a market: link and then through the https page.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv

import app.analytics.AnalyticsLogger
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.speech.RecognizerIntent
import android.util.Log
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.device.Device
import prefs.AppPreferences
import java.util.Locale

class VoiceSearchAction(private val fragment: MainFireTvFragment) : () -> Unit {
    override fun invoke() {
        // With "locale_tier1" unset, a count of 9 gives false and 10 gives true. This action and
        // KeyboardAction read and increment the same "free_us" counter.
        val allowAccess = if (AppPreferences.get(false, "locale_tier1")) {
            true
        } else {
            AppPreferences.get(0, "free_us") >= 10
        }
        if (fragment.viewModel.checkPurchase(allowAccess)) {
            // The counter grows on every tap that passes the check, even when no recognizer is
            // found below.
            AppPreferences.put(AppPreferences.get(0, "free_us") + 1, "free_us")
            AnalyticsLogger.logTapRemote(AppPreferences.get<Device>("device"), "voice_search")
            val voiceSearchIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                // toLanguageTag yields a BCP 47 tag such as en-US, the form EXTRA_LANGUAGE takes.
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
                putExtra(
                    RecognizerIntent.EXTRA_PROMPT, fragment.getString(R.string.give_speech_free)
                )
            }
            try {
                fragment.startActivityForResult(voiceSearchIntent, 100)
            } catch (e: ActivityNotFoundException) {
                Log.d("MainFireTvFragment", e.toString())
                try {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.google.android.googlequicksearchbox")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    // Used when no installed app handles market: links, so the https store page
                    // opens instead.
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox")
                        )
                    )
                }
            }
        }
    }
}
