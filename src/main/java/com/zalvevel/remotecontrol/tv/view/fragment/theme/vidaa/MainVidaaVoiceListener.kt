/*
 * Opens the voice bottom sheet for the main VIDAA screen. Text from resultCallback goes to the
 * fragment's voiceControl, and suggestCallback opens payment tagged VOICE_VIDAA.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa

import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.dialog.BottomSheetVoiceControl

class MainVidaaVoiceListener(private val fragment: MainVidaaFragment) : Function0<Unit> {
    override fun invoke() {
        val bottomSheet = BottomSheetVoiceControl().apply {
            resultCallback = { text ->
                fragment.voiceControl(text)
            }
            suggestCallback = {
                fragment.openPayment(ShowPaymentFrom.VOICE_VIDAA)
            }
        }
        // Shown through the activity's fragment manager, not the fragment's child manager, under
        // the tag BottomSheetVoiceControl.
        bottomSheet.show(
            fragment.requireActivity().supportFragmentManager,
            "BottomSheetVoiceControl"
        )
    }
}
