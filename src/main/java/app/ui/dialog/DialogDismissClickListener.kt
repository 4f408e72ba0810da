package app.ui.dialog

import android.view.View
import com.zalvevel.remotecontrol.tv.view.dialog.ModeDialog

/**
 * Click handler for [ModeDialog] with a no-argument callback; [kind] selects the button.
 */
class DialogDismissClickListener(
    private val owner: ModeDialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Kind 0 skips the callback. Any other kind requires callback to be a () -> Unit, or
            // the cast throws.
            0 -> owner.dismiss()
            else -> {
                (owner.callback as () -> Unit).invoke()
                owner.dismiss()
            }
        }
    }
}
