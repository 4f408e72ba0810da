package app.ui.dialog

import android.view.View

/**
 * The permission-setting dialog's buttons: kind 0 (detailview) closes it, kind 1 (labelview)
 * runs the dialog's callback (open the app settings) and closes it.
 */
class DialogClickListener(private val dialog: RemoteControlFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 1) dialog.callback?.invoke()
        dialog.dismiss()
    }
}
