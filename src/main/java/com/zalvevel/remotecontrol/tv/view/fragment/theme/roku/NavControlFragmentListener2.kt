/*
 * Power-icon action that opens the voice bottom sheet on the activity's fragment manager, passing
 * text from resultCallback to handleVoiceCommand and routing the suggestion callback to the Roku
 * voice payment screen.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.roku

import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.dialog.BottomSheetVoiceControl

internal class NavControlFragmentListener2(private val fragment: NavControlFragment) : Function0<Unit> {
    override fun invoke() {
        // Both callbacks are set inside apply, before show is called.
        val bottomVoice = BottomSheetVoiceControl().apply {
            resultCallback = { spokenText ->
                fragment.handleVoiceCommand(spokenText)
            }
            suggestCallback = {
                fragment.openPayment(ShowPaymentFrom.VOICE_ROKU)
            }
        }
        bottomVoice.show(
            fragment.requireActivity().supportFragmentManager,
            "BottomSheetVoiceControl"
        )
    }
}
