/*
 * Binds a card row made of a container, a thumbnail, a title and a subtitle, and it has no data
 * variables. A pass that sees the full-refresh bit 0x10 clears both texts and attaches the click
 * handler to the container. The handler's onClick() does nothing. Bits are swapped out under a
 * lock in executeBindings(), so a bit set while a pass runs is kept for the next pass.
 */
package app.databinding

import androidx.databinding.ViewDataBinding
import adapters.BindingAdapters
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import callback.ClickHandler
import callback.ClickListener
import com.google.android.material.imageview.ShapeableImageView

class CardItemBinding private constructor(viewRoot: View, bindings: Array<out Any?>) :
    ViewDataBinding(null, viewRoot, 0), ClickHandler {

    @JvmField
    val title: TextView = bindings[3] as TextView

    @JvmField
    val subtitle: TextView = bindings[2] as TextView

    /**
     * Overwritten with 0x10 by the invalidateAll() call in init.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val container: LinearLayout

    @JvmField
    val thumbnail: ShapeableImageView

    @JvmField
    val clickHandler: ClickListener

    /**
     * mapBindings() collects four slots with no id map, and the constructor casts slots 0 to 3.
     */
    constructor(viewRoot: View) : this(viewRoot, mapBindings(null, viewRoot, 4, null, null))

    init {
        container = bindings[0] as LinearLayout
        container.setTag(null)
        thumbnail = bindings[1] as ShapeableImageView
        thumbnail.setTag(null)
        title.setTag(null)
        subtitle.setTag(null)
        // tags the root view with this binding
        setRootTag(viewRoot)
        clickHandler = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Clicks on the container arrive here and are dropped.
     */
    override fun onClick(sourceId: Int) {
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        if (dirtyFlags and 0x19L != 0L) {
            // These extra bits go into the local copy only. With just 0x10 set, the local value
            // becomes 0x8b0, and the 0x1140 check below finds none of its bits.
            dirtyFlags = dirtyFlags or 0x8a0L
        }
        // Bit 0x10 from invalidateAll() lies inside 0x19, so the first pass after init clears title and
        // subtitle.
        if (dirtyFlags and 0x1140L != 0L) {
            if (dirtyFlags and 0x1000L != 0L) {
                dirtyFlags = dirtyFlags or 0x400L
            }
        }
        if (dirtyFlags and 0x10L != 0L) {
            // The click handler is attached only on a full refresh (bit 0x10), once per invalidateAll() call.
            container.setOnClickListener(clickHandler)
        }
        if (dirtyFlags and 0x19L != 0L) {
            BindingAdapters.bindText(title, null)
            subtitle.setText(null)
        }
    }

    /**
     * Reads under the same lock as the writers and returns true for any nonzero bit.
     */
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
            // Assigns rather than ORs, so any earlier pending bits give way to the full refresh.
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
}
