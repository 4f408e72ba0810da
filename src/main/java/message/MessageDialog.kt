package message

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** A plain dialog that shows one message with an OK button that closes it. */
class MessageDialog(message: String, context: Context) : AlertDialog(context) {
    init {
        setMessage(message)
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok)) { dialog, _ ->
            dialog.dismiss()
        }
    }
}
