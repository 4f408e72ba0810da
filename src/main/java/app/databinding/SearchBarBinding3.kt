/*
 * Binds a search input and sets the background of its edit text from a Boolean. That Boolean is
 * unboxed from null here, so every full refresh applies the second background resource. Bits start
 * at 0, and only invalidateAll(), which sets 0x2, gives a pass any work. executeBindings() clears
 * the bits under a lock before it uses them.
 */
package app.databinding

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import com.zalvevel.remotecontrol.tv.R

/**
 * Takes views that are already found and passes them to SearchInputBinding. The constructor does
 * not invalidate by itself.
 */
class SearchBarBinding3(
    bindingComponent: DataBindingComponent?,
    viewRoot: View,
    closeView: EditText,
    searchView: View,
    searchText: View
) : SearchInputBinding(
    bindingComponent, viewRoot, closeView, searchView, searchText
) {
    /**
     * Starts at 0, so nothing is pending until invalidateAll() runs.
     */
    @JvmField
    var dirtyFlags: Long = 0L

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // Mask 0x3 includes the full-refresh bit 0x2 set by invalidateAll().
        val isFilled: Boolean = if (dirtyFlags and 0x3L != 0L) {
            // safeUnbox() turns the null Boolean into false, so the else branch below runs.
            safeUnbox(null as Boolean?)
        } else {
            false
        }
        if (dirtyFlags and 0x3L != 0L) {
            if (isFilled) {
                editText.setBackgroundResource(2131231053)
            } else {
                editText.setBackgroundResource(2131231052)
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending bit is replaced by 0x2, which the 0x3 mask
            // covers.
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        @JvmField
        val VIEW_IDS = SparseIntArray()

        init {
            // Maps seven view ids to slots 2 to 8.
            VIEW_IDS.put(R.id.edit_text, 2)
            VIEW_IDS.put(R.id.txt_two, 3)
            VIEW_IDS.put(R.id.input_view, 4)
            VIEW_IDS.put(R.id.layout_nav, 5)
            VIEW_IDS.put(R.id.backButton, 6)
            VIEW_IDS.put(R.id.repeat, 7)
            VIEW_IDS.put(R.id.imageToRepeat, 8)
        }
    }
}
