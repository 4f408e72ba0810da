/*
 * Runs on each tap of the voice control. It always hides the spotlight and stores "show_spot_fire"
 * as true before the checkPurchase gate, so the hint is dismissed even when the check fails. When
 * the check passes and a TTS engine is installed, it requests record-audio permission and then
 * shows BottomSheetVoiceControl. Otherwise it opens the Play Store page for Google's
 * text-to-speech app.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv

import android.content.Intent
import android.net.Uri
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.dialog.BottomSheetVoiceControl
import prefs.AppPreferences

class SpotVoiceAction(private val fragment: MainFireTvFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.showSpotlight.set(false)
        AppPreferences.put(true, "show_spot_fire")
        if (fragment.viewModel.checkPurchase(
                false, isVoice = true
            )
        ) {
            if (fragment.isTtsInstalled()) {
                fragment.checkRecordAudioPermission {
                    val bottomVoice = BottomSheetVoiceControl()
                    // Recognized text goes to fragment.voiceControl, and the suggestion callback
                    // opens the payment screen tagged VOICE_FIRE.
                    bottomVoice.resultCallback = {
                        fragment.voiceControl(it)
                    }
                    bottomVoice.suggestCallback = {
                        fragment.openPayment(
                            ShowPaymentFrom.VOICE_FIRE
                        )
                    }
                    // Shown on the activity's fragment manager, not the fragment's child manager
                    // that the keyboard dialog uses.
                    bottomVoice.show(fragment.requireActivity().supportFragmentManager, "BottomSheetVoiceControl")
                }

            } else {
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.tts")
                    )
                )
            }
        }
    }
}
