/*
 * Turns a button index into a BasicDialog action. Kind 0 passes false and kind 1 passes true to
 * the owner's listener, each before dismissing; any other kind only dismisses.
 */
package app.ui.dialog

import android.view.View
import com.zalvevel.remotecontrol.tv.view.dialog.BasicDialog

/**
 * Click handler for [BasicDialog]; [kind] selects the button.
 */
class DialogToggleClickListener(
    private val owner: BasicDialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                owner.listener.invoke(false)
                owner.dismiss()
            }
            1 -> {
                owner.listener.invoke(true)
                owner.dismiss()
            }
            else -> owner.dismiss()
        }
    }
}
