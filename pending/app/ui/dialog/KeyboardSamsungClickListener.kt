/*
 * Maps a button index to a DialogFragmentKeyBoardSamSung action. Kind 0 calls h(false, false). Any
 * other kind reads the current searchInput text as a string and hands it to onResult, with no h
 * call after it.
 */
package app.ui.dialog

import android.view.View
import com.zalvevel.remotecontrol.tv.view.dialog.DialogFragmentKeyBoardSamSung

/**
 * Click handler for [DialogFragmentKeyBoardSamSung]; [kind] selects the button.
 */
class KeyboardSamsungClickListener(
    private val owner: DialogFragmentKeyBoardSamSung,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> owner.h(false, false)
            else -> {
                val input = owner.getBinding().searchInput.text.toString()
                owner.onResult.invoke(input)
            }
        }
    }
}
