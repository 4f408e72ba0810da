/*
 * Maps a button index to a ConnectDialog action. Kind 0 only dismisses. Kind 1 passes false and
 * any other kind passes true to the owner's listener; both then dismiss.
 */
package app.ui.dialog

import android.view.View
import com.zalvevel.remotecontrol.tv.view.dialog.ConnectDialog

/**
 * Click handler for [ConnectDialog]; [kind] selects the button.
 */
class DialogChoiceClickListener(
    private val owner: ConnectDialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> owner.dismiss()
            1 -> {
                owner.listener.invoke(false)
                owner.dismiss()
            }
            else -> {
                owner.listener.invoke(true)
                owner.dismiss()
            }
        }
    }
}
