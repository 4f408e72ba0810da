/*
 * Index 0 runs the dialog's callback and then dismisses the dialog; any other index only dismisses
 * it.
 */
package app.ui.dialog

import android.view.View
import com.zalvevel.remotecontrol.tv.view.dialog.TwoButtonDialog

class DialogCloseClickListener(val dialog: TwoButtonDialog, val index:Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(index) {
            0 -> {
                dialog.callback.invoke()
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
