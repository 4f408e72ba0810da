/*
 * Maps a button index to a BottomSheetVoiceControl action. Kind 0 calls stopVoice and then g. Kind
 * 1 calls refresh on requireBinding(). Other kinds gate onVoiceClick behind the is_purchase
 * preference and the stored count_click_voice.
 */
package app.ui.dialog

import android.view.View
import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.view.dialog.BottomSheetVoiceControl

/**
 * Click handler for the voice control bottom sheet; [kind] selects the button.
 */
class VoiceControlClickListener(
    private val owner: BottomSheetVoiceControl,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                owner.stopVoice()
                owner.g()
            }
            1 -> owner.requireBinding().refresh()
            else -> {
                // Non-purchasers are sent to payment once the voice click count reaches the limit.
                if (AppPreferences.get(false, "is_purchase")) {
                    owner.onVoiceClick()
                } else if (AppPreferences.get(false, "locale_tier1")) {
                    // With locale_tier1 set the limit is 5, so a count of 5 calls g and shows
                    // payment. Without it the limit is 10, and the same count of 5 still starts
                    // voice.
                    if (AppPreferences.get(0, "count_click_voice") >= 5) {
                        owner.g()
                        owner.onShowPayment()
                    } else {
                        owner.onVoiceClick()
                    }
                } else {
                    if (AppPreferences.get(0, "count_click_voice") >= 10) {
                        owner.g()
                        owner.onShowPayment()
                    } else {
                        owner.onVoiceClick()
                    }
                }
            }
        }
    }
}
