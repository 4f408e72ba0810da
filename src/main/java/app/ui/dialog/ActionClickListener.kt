package app.ui.dialog

import com.zalvevel.remotecontrol.tv.view.dialog.WifiNotConnectDialog

class ActionClickListener(
    val target: WifiNotConnectDialog,
    val mode: Int
) : android.view.View.OnClickListener {

    /**
     * Mode 0 only dismisses. Any other mode calls the callback and leaves the dialog open.
     */
    override fun onClick(v: android.view.View?) {
        when (mode) {
            0 -> {
                val dialogB = target
                dialogB.dismiss()
            }

            else -> {
                val dialogB = target
                dialogB.callback()
            }
        }
    }
}
