package callback

import android.view.View

/** A view's click listener inside a binding: a click goes to the handler with this view's id. */
class ClickListener(
    private val handler: ClickHandler,
    private val sourceId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        handler.onClick(sourceId)
    }
}
