/*
 * Turns a click into a remote-control action chosen by the index fixed at construction. Each
 * branch runs inside the fragment's runWhenDeviceReady. The voice branches then need a purchase
 * check with isVoice set and the record-audio permission check before a BottomSheetVoiceControl is
 * shown; the other branch checks purchase with true and shows the keyboard.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.sony

import android.view.View
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.dialog.BottomSheetVoiceControl

// Indexes 0 and 1 open the voice control sheet, any other index opens the keyboard.
class MainSonyClickListener(
    private val fragment: MainSonyFragment,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 ->
                fragment.runWhenDeviceReady {
                    // If this check returns false, the click does nothing.
                    if (fragment.viewModel.checkPurchase(false, isVoice = true)) {
                        // The sheet is built only inside the callback passed to the permission
                        // check.
                        fragment.checkRecordAudioPermission {
                            val bottomVoice =
                                BottomSheetVoiceControl().apply {
                                    // Voice results are ignored here, while a suggestion opens
                                    // payment tagged VOICE_ANDROID.
                                    resultCallback = { }
                                    suggestCallback = {
                                        fragment.openPayment(ShowPaymentFrom.VOICE_ANDROID)
                                    }
                                }
                            // Shown on the activity's fragment manager, not the fragment's child
                            // manager, under a fixed tag.
                            bottomVoice.show(
                                fragment.requireActivity().supportFragmentManager,
                                "BottomSheetVoiceControl",
                            )
                        }
                    }
                }

            // Same as index 0, so two views share the voice sheet.
            1 ->
                fragment.runWhenDeviceReady {
                    if (fragment.viewModel.checkPurchase(false, isVoice = true)) {
                        fragment.checkRecordAudioPermission {
                            val bottomVoice =
                                BottomSheetVoiceControl().apply {
                                    resultCallback = { }
                                    suggestCallback = {
                                        fragment.openPayment(ShowPaymentFrom.VOICE_ANDROID)
                                    }
                                }
                            bottomVoice.show(
                                fragment.requireActivity().supportFragmentManager,
                                "BottomSheetVoiceControl",
                            )
                        }
                    }
                }

            else ->
                fragment.runWhenDeviceReady {
                    // The keyboard passes true and leaves isVoice unset, unlike the voice
                    // branches.
                    if (fragment.viewModel.checkPurchase(true)) {
                        fragment.showKeyBoardAndroid()
                    }
                }
        }
    }
}
