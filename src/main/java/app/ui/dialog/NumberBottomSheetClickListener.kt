/*
 * Maps a button index to a BottomSheetNumberClassic action. Kind 0 dismisses the sheet, and kinds
 * 1 to 9 share one body with any other value.
 */
package app.ui.dialog

import android.view.View
import com.zalvevel.remotecontrol.tv.view.dialog.BottomSheetNumberClassic
import com.zalvevel.remotecontrol.tv.view.dialog.NumberKey

/**
 * Click handler for the number bottom sheet; [kind] selects the button.
 */
class NumberBottomSheetClickListener(
    private val owner: BottomSheetNumberClassic,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> owner.dismiss()
            // Number keys are not handled and fail with a NullPointerException.
            1 -> {
                // Every non-zero branch, else included, evaluates NumberKey.KEY_1 as a bare
                // expression before the throw, so the index does not change what runs.
                NumberKey.KEY_1
                throw NullPointerException()
            }
            2 -> {
                NumberKey.KEY_1
                throw NullPointerException()
            }
            3 -> {
                NumberKey.KEY_1
                throw NullPointerException()
            }
            4 -> {
                NumberKey.KEY_1
                throw NullPointerException()
            }
            5 -> {
                NumberKey.KEY_1
                throw NullPointerException()
            }
            6 -> {
                NumberKey.KEY_1
                throw NullPointerException()
            }
            7 -> {
                NumberKey.KEY_1
                throw NullPointerException()
            }
            8 -> {
                NumberKey.KEY_1
                throw NullPointerException()
            }
            9 -> {
                NumberKey.KEY_1
                throw NullPointerException()
            }
            else -> {
                NumberKey.KEY_1
                throw NullPointerException()
            }
        }
    }
}
