package devicemap

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Set by the search bindings on their search field: the keyboard opens when [field] gains focus
 * and closes when it loses it, whatever the [mode].
 */
class FocusListener(
    private val field: View,
    private val mode: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val keyboard = field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (hasFocus) {
            keyboard.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
        } else {
            keyboard.hideSoftInputFromWindow(field.windowToken, 0)
        }
    }
}
