/*
 * Turns a button index into an AdsOrPremiumDialog action. Kind 0 only dismisses. Kind 1 passes
 * true to the owner's listener, and any other kind passes false; both then dismiss.
 */
package app.ui.dialog

import android.view.View
import com.zalvevel.remotecontrol.tv.view.dialog.AdsOrPremiumDialog

/**
 * Click handler for [AdsOrPremiumDialog]; [kind] selects the button.
 */
class DialogConfirmClickListener(
    private val owner: AdsOrPremiumDialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> owner.dismiss()
            1 -> {
                owner.listener.invoke(true)
                owner.dismiss()
            }
            else -> {
                owner.listener.invoke(false)
                owner.dismiss()
            }
        }
    }
}
