/*
 * Binds a selectable label made of an icon, a text and an indicator view, driven by three nullable
 * fields set through setImageRes(), setSelected() and setTextRes(). Each setter stores its value,
 * sets its own bit (0x1, 0x2 or 0x4), notifies a property id and requests a rebind.
 * executeBindings() then swaps out the bits under a lock and updates only the views those bits
 * cover. invalidateAll() sets 0x8, which lies in every mask, so a full refresh reapplies all three
 * fields.
 */
package app.databinding

import androidx.databinding.ViewDataBinding
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import adapters.BindingAdapters

class TextStateBinding private constructor(viewRoot: View, bindings: Array<out Any?>) :
    ViewDataBinding(null, viewRoot, 0) {

    @JvmField
    val icon: ImageView = bindings[2] as ImageView

    @JvmField
    val label: TextView = bindings[3] as TextView

    /**
     * Starts with every bit set, but the invalidateAll() call in init replaces this with 8 before any executeBindings()
     * pass.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val container: View

    /**
     * A null value unboxes to 0 in executeBindings().
     */
    @JvmField
    var imageRes: Int? = null

    @JvmField
    var selected: Boolean? = null

    /**
     * When this is null, the label keeps whatever text it already had.
     */
    @JvmField
    var textRes: Int? = null

    constructor(viewRoot: View) : this(viewRoot, mapBindings(null, viewRoot, 4, null, null))

    init {
        icon.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        container = bindings[1] as View
        container.setTag(null)
        label.setTag(null)
        // tags the root view with this binding
        setRootTag(viewRoot)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirty: Long
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        val imageRes = this.imageRes
        val selected = this.selected
        val textRes = this.textRes
        var colorRes = 0
        // Bit 0x1 is imageRes and 0x8 is the full-refresh bit from invalidateAll(). The image is applied only
        // when one of them is set.
        val imageResLocal = if (dirty and 0x9L != 0L) safeUnbox(imageRes) else 0
        // 0xa is the selected bit 0x2 plus the full-refresh bit 0x8.
        val selectedDirty = dirty and 0xaL
        val textColor: Int
        val visibility: Int
        if (selectedDirty != 0L) {
            val isSelected = safeUnbox(selected)
            // These bits go into the local copy only: true adds 672 (0x2a0) and false adds 336
            // (0x150).
            dirty = dirty or if (isSelected) 672L else 336L
            // One color is used for both the label and the icon tint. A null selected counts as
            // false, so the indicator becomes INVISIBLE, which keeps its space, unlike GONE.
            textColor = if (isSelected) label.context.getColor(2131100663) else label.context.getColor(2131099857)
            visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            // colorRes keeps the resource id for setTintRes(), while textColor holds the resolved
            // color for setTextColor().
            colorRes = if (isSelected) 2131100663 else 2131099857
        } else {
            visibility = 0
            textColor = 0
        }
        if (dirty and 0x9L != 0L) {
            BindingAdapters.setImageRes(icon, imageResLocal)
        }
        if (dirty and 0xaL != 0L) {
            BindingAdapters.setTintRes(icon, colorRes)
            container.setVisibility(visibility)
            label.setTextColor(textColor)
        }
        // 0xc is the textRes bit 0x4 plus the full-refresh bit.
        if (dirty and 0xcL != 0L) {
            if (textRes != null) {
                label.setText(textRes.toInt())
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
            dirtyFlags = 8L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    fun setImageRes(imageRes: Int?) {
        this.imageRes = imageRes
        synchronized(this) {
            // The bit is ORed in, so pending bits from the other setters survive until the next
            // pass.
            dirtyFlags = dirtyFlags or 0x1L
        }
        // notifies the bound property id
        notifyPropertyChanged(55)
        requestRebind()
    }

    fun setSelected(selected: Boolean?) {
        this.selected = selected
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        // Each setter notifies its own property id: 55 for the image, 103 here and 106 for the
        // text.
        notifyPropertyChanged(103)
        requestRebind()
    }

    fun setTextRes(textRes: Int?) {
        this.textRes = textRes
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(106)
        requestRebind()
    }
}
