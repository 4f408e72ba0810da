/*
 * Binds a title string and an enabled flag to a text view inside a RelativeLayout. Each setter
 * stores its value, ORs in its bit (0x1 enabled, 0x2 text), notifies property observers and
 * requests a rebind. executeBindings applies the text under mask 0x6 and a background tint under
 * mask 0x5, so invalidateAll's 0x4 applies both.
 */
package app.databinding

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import adapters.BindingAdapters
import androidx.databinding.ViewDataBinding
import androidx.core.content.ContextCompat

class TextBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : ViewDataBinding(null, root, 0) {
    // variables
    @JvmField
    var mText: String? = null
    @JvmField
    var mEnabled: Boolean? = null

    // views
    @JvmField
    val layoutItem: RelativeLayout = bindings[0] as RelativeLayout

    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val mTitleView: TextView

    /**
     * Two slots and no include or id tables: slot 0 is the root layout and slot 1 the title view.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 2, null, null))

    init {
        layoutItem.setTag(null)
        mTitleView = bindings[1] as TextView
        mTitleView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    fun setEnabled(enabled: Boolean?) {
        mEnabled = enabled
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(26)
        super.requestRebind()
    }

    fun setText(text: String?) {
        mText = text
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(85)
        super.requestRebind()
    }


    /**
     * The flags are copied and cleared under the lock, so a setter called during the pass is kept
     * for the next one.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val _enabledValue = mEnabled
        val _text = mText
        val enabledChanged = dirtyFlags and 0x5
        val _enabled = if (enabledChanged != 0L) ViewDataBinding.safeUnbox(_enabledValue) else false
        // dirtyFlags: 0x6L
        if ((dirtyFlags and 0x6) != 0L) {
            BindingAdapters.setText(mTitleView, _text)
        }
        // dirtyFlags: 0x5L
        if (enabledChanged != 0L) {
            // background tint
            val view: View = mTitleView
            // true picks the first color state list; false or null, unboxed to false, picks the
            // second. Example: setEnabled(null) sets 0x1, 0x1 and 0x5 is non-zero, and the second
            // tint is applied.
            if (_enabled) {
                view.backgroundTintList = ContextCompat.getColorStateList(view.context, 2131099774)
            } else {
                view.backgroundTintList = ContextCompat.getColorStateList(view.context, 2131099777)
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces the flags with 0x4, which both masks contain.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
}
