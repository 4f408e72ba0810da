/*
 * Click listener for the input bottom sheet whose behavior is fixed by the kind given at
 * construction.
 */
package app.ui.dialog

import android.view.View
import com.zalvevel.remotecontrol.tv.view.dialog.BottomSheetInput

class InputDismissClickListener(
    val input: BottomSheetInput,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any kind other than 0 dismisses the sheet.
        when (kind) {
            // Kind 0 throws on every click and never reaches dismiss.
            0 -> throw NullPointerException()
            else -> input.dismiss()
        }
    }
}
