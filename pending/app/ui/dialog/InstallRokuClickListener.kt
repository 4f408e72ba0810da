/*
 * Maps a button index to a DialogInstallRoku action. Kind 0 passes false and kind 1 passes true to
 * onCompleted. Every kind, other values included, ends by calling h(false, false).
 */
package app.ui.dialog

import android.view.View
import com.zalvevel.remotecontrol.tv.view.dialog.DialogInstallRoku

/**
 * Click handler for [DialogInstallRoku]; [kind] selects the button.
 */
class InstallRokuClickListener(
    private val owner: DialogInstallRoku,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                owner.onCompleted.invoke(false)
                owner.h(false, false)
            }
            1 -> {
                owner.onCompleted.invoke(true)
                owner.h(false, false)
            }
            else -> owner.h(false, false)
        }
    }
}
