/*
 * Handles clicks on the Android control fragment by action code. Code 0 runs a purchase check,
 * then opens the Android keyboard dialog and counts the use in preferences. Any other code sends a
 * power key through the fragment.
 */
package app.ui.click

import android.view.View
import com.github.kunal52.remote.Remotemessage
import com.zalvevel.remotecontrol.tv.view.dialog.DialogKeyBoardAndroid
import com.zalvevel.remotecontrol.tv.view.fragment.theme.android.ControlAndroidFragment
import prefs.AppPreferences

class ControlClickListener(
    private val control: ControlAndroidFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val localeTier1: Boolean = AppPreferences.get(false, "locale_tier1")
                // limitReached is always true when locale_tier1 is set; otherwise it turns true
                // once free_us reaches 10, so 9 gives false and 10 gives true.
                val limitReached = if (!localeTier1) {
                    val freeUses: Int = AppPreferences.get(0, "free_us")
                    freeUses >= 10
                } else {
                    true
                }
                // free_us is reread and raised by one only when checkPurchase returns true, so a
                // refused check leaves the count unchanged.
                if (control.viewModel.checkPurchase(limitReached)) {
                    val freeUses: Int = AppPreferences.get(0, "free_us")
                    AppPreferences.put(freeUses + 1, "free_us")
                    DialogKeyBoardAndroid().show(control.childFragmentManager, DialogKeyBoardAndroid::class.simpleName.toString())
                }
            }

            else -> {
                control.sendKey(
                    Remotemessage.RemoteKeyCode.KEYCODE_POWER,
                    AppPreferences.get(false, "locale_tier1"),
                    true
                )
            }
        }
    }
}
