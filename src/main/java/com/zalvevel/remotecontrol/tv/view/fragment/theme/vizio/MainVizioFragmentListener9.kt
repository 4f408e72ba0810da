/*
 * Opens the voice control bottom sheet when invoked. Results go to the fragment's
 * handleVoiceCommand, and the suggestion callback opens payment with VOICE_VIZIO. The sheet is
 * shown on the activity's fragment manager under a tag that findFragmentByTag can look up.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio

import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.dialog.BottomSheetVoiceControl

class MainVizioFragmentListener9(private val fragment: MainVizioFragment) :
    Function0<Unit> {
    override fun invoke() {
        val bottomSheetVoiceControl = BottomSheetVoiceControl()
        bottomSheetVoiceControl.resultCallback = { voiceResult ->
            fragment.handleVoiceCommand(voiceResult)
        }
        bottomSheetVoiceControl.suggestCallback = {
            fragment.openPayment(ShowPaymentFrom.VOICE_VIZIO)
        }
        bottomSheetVoiceControl.show(fragment.requireActivity().supportFragmentManager, "BottomSheetVoiceControl")
    }
}
