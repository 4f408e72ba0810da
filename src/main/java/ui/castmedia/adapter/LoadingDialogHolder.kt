package ui.castmedia.adapter

import android.content.Context
import android.widget.PopupWindow

/**
 * Holds the album list popup of the media chooser. callbackWhenDismiss is told (with false, the
 * popup no longer showing) whenever the popup closes.
 */
class LoadingDialogHolder(context: Context) {
    val popup = PopupWindow(context)
    var callbackWhenDismiss: ((Boolean) -> Unit)? = null

    init {
        popup.setOnDismissListener { callbackWhenDismiss?.invoke(false) }
    }
}
