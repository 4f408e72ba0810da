/*
 * Reacts to edits in the M3U link dialog's fields: which 0 marks the name field, and any other
 * value marks the URL field.
 */
package app.ui.iptv

import android.text.Editable
import android.text.TextWatcher
import com.zalvevel.remotecontrol.tv.view.dialog.castiptv.DialogM3uUrlLink

class M3uUrlTextWatcher(
    private val dialog: DialogM3uUrlLink,
    private val which: Int,
) : TextWatcher {
    private fun ignoreChange(i: Int, i2: Int, i3: Int, charSequence: CharSequence?) {
    }

    /**
     * Every edit first calls f(false) on that field's error holder. Only the name field is then
     * checked, with trimmed text and only when it is non-empty, so the URL is not validated while
     * typing. A null charSequence throws at the !! check.
     */
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        when (this.which) {
            0 -> {
                dialog.viewModel.nameError().f(false)
                if (charSequence!!.length > 0) {
                    dialog.viewModel.checkName(charSequence.toString().trim())
                }
            }

            else -> {
                dialog.viewModel.urlError().f(false)
            }
        }
    }

    private fun ignoreEditable(editable: Editable?) {
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        val i4 = this.which
    }

    override fun afterTextChanged(editable: Editable?) {
        val i = this.which
    }
}
