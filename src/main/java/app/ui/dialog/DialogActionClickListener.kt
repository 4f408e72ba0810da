/*
 * Maps a button index to a TwoButtonDialog action. Kind 0 only dismisses, and any other kind runs
 * the owner's callback first, then dismisses.
 */
package app.ui.dialog

import android.view.View
import com.zalvevel.remotecontrol.tv.view.dialog.TwoButtonDialog

/**
 * Click handler for [TwoButtonDialog]; [kind] selects the button.
 */
class DialogActionClickListener(
    private val owner: TwoButtonDialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> owner.dismiss()
            else -> {
                owner.callback.invoke()
                owner.dismiss()
            }
        }
    }
}
