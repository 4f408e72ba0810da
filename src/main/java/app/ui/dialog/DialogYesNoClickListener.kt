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
                // The no branch dismisses before the callback and the yes branch after it. Mode 1
                // answers through callbackInstall; mode 0 runs callback on yes only.
                owner.dismiss()
                owner.callbackInstall?.invoke(false)
            }
            else -> {
                owner.callbackInstall?.invoke(true) ?: owner.callback?.invoke()
                owner.dismiss()
            }
        }
    }
}
