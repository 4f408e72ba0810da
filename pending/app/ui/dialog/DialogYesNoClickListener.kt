package app.ui.dialog

import android.view.View
import com.zalvevel.remotecontrol.tv.view.dialog.ModeDialog

/**
 * Click handler for [ModeDialog] with a yes/no callback; [kind] selects the button.
 */
class DialogYesNoClickListener(
    private val owner: ModeDialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The no branch dismisses before the callback and the yes branch after it. Either
                // way, callback must be a (Boolean) -> Unit.
                owner.dismiss()
                (owner.callback as (Boolean) -> Unit).invoke(false)
            }
            else -> {
                (owner.callback as (Boolean) -> Unit).invoke(true)
                owner.dismiss()
            }
        }
    }
}
