/*
 * Runs the voice-control button. It dismisses the spotlight hint and checks voice access, then
 * either opens the voice sheet behind a microphone permission check or sends the user to the
 * speech engine's store page.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import android.content.Intent
import android.net.Uri
import com.zalvevel.remotecontrol.tv.view.dialog.BottomSheetVoiceControl
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import prefs.AppPreferences

// Opens voice control when the TTS engine is available, otherwise its store page
internal class SpotlightAction(private val fragment: MainSamsungFragment) : () -> Unit {
    override fun invoke() {
        // The hint is cleared and show_spot_ss is stored before the purchase check, so it stays
        // dismissed even when the check fails.
        fragment.samSungViewModel.showSpotlight.set(false)
        AppPreferences.put(true, "show_spot_ss")
        if (fragment.samSungViewModel.checkPurchase(false, isVoice = true)) {
            if (fragment.isTtsInstalled()) {
                // The sheet is only built inside checkRecordAudioPermission's block.
                fragment.checkRecordAudioPermission {
                    // Recognised text goes to onVoiceResult, and the sheet's suggestion opens
                    // payment tagged VOICE_SS. The sheet is shown on the activity's fragment
                    // manager, not the fragment's child manager.
                    BottomSheetVoiceControl().apply {
                        resultCallback = { fragment.onVoiceResult(it) }
                        suggestCallback = {
                            fragment.openPayment(ShowPaymentFrom.VOICE_SS)
                        }
                    }.show(fragment.requireActivity().supportFragmentManager, "BottomSheetVoiceControl")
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
