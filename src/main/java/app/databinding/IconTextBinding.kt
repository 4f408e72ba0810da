/*
 * Binds a small icon-and-text layout from two fields set through setIconType and setText. Each
 * setter stores its value, marks its bit under the object lock and requests a rebind.
 * executeBindings then picks one of two image resources from the icon type and passes the text to
 * a shared binding adapter.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import adapters.BindingAdapters

class IconTextBinding private constructor(
    root: View,
    bindings: Array<Any?>,
) : ViewDataBinding(null, root, 0) {
    @JvmField
    var iconType: Int? = null

    @JvmField
    var text: String? = null

    @JvmField
    val rootLayout: RelativeLayout = bindings[0] as RelativeLayout

    @JvmField
    val iconView: ImageView = bindings[1] as ImageView

    /**
     * Bits are 0x1 for the icon type, 0x2 for the text and 0x4 for a full invalidate; it starts
     * with all bits set until init's invalidateAll sets 0x4.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val textView: TextView

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 3, null, null))

    init {
        rootLayout.setTag(null)
        iconView.setTag(null)
        textView = bindings[2] as TextView
        textView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    fun setIconType(iconType: Int?) {
        this.iconType = iconType
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(5)
        requestRebind()
    }

    fun setText(text: String?) {
        this.text = text
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(106)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val iconType = this.iconType
        val text = this.text
        val iconTypeFlags = dirtyFlags and 0x5L
        // safeUnbox turns a null icon type into 0, so with no type set the type-0 image is shown;
        // the value is read only when 0x1 or 0x4 is set.
        val iconTypeInt = if (iconTypeFlags != 0L) ViewDataBinding.safeUnbox(iconType) else 0
        val textFlags = dirtyFlags and 0x6L
        if (iconTypeFlags != 0L) {
            // Icon type 0 has its own image, every other type shares one
            if (iconTypeInt == 0) {
                iconView.setImageResource(2131231583)
            } else {
                iconView.setImageResource(2131231601)
            }
        }
        // Runs on a text change or a full invalidate, and a null text is passed to the adapter as
        // it is.
        if (textFlags != 0L) {
            BindingAdapters.setText(textView, text)
        }
    }

    companion object {

        /**
         * Zero matches the local field count passed to the superclass: nothing is observed, so
         * onFieldChange always returns false.
         */
        @JvmField
        val LOCAL_FIELD_COUNT: Int

        init {
            LOCAL_FIELD_COUNT = 0
        }
    }
}
