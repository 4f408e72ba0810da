/*
 * Binds one app entry of a list row: it shows the item's thumbnail and name and passes a tap on
 * the divider view to the listener's host. Pending work is kept as bits in dirtyFlags.
 * invalidateAll() sets the full-refresh bit 0x4 and requests a rebind. executeBindings() then
 * takes and clears the bits under a lock before it touches any view, so a bit set while a pass
 * runs is kept for the next pass.
 */
package app.databinding

import androidx.databinding.ViewDataBinding
import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import callback.ClickHandler
import callback.ClickListener
import app.adapter.ChannelActionListener
import adapters.BindingAdapters
import com.google.android.material.imageview.ShapeableImageView
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseListAppItem

class AppItemBinding private constructor(viewRoot: View, bindings: Array<out Any?>) : ChannelItemBinding2(
    null, viewRoot, bindings[1] as ShapeableImageView, bindings[2] as TextView, bindings[3] as View
), ClickHandler {

    /**
     * Starts with every bit set, but the invalidateAll() call in init replaces it with 0x4 before
     * any pass runs.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val clickHandler: ClickListener

    constructor(viewRoot: View) : this(viewRoot, mapBindings(null, viewRoot, 6, null, VIEW_IDS))

    init {
        thumbnail.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        titleView.setTag(null)
        divider.setTag(null)
        // tags the root view with this binding
        setRootTag(viewRoot)
        // The source id 1 comes back to onClick(), which ignores it.
        clickHandler = ClickListener(this, 1)
        invalidateAll()
    }

    override fun onClick(sourceId: Int) {
        val item: ResponseListAppItem? = this.item
        val listener: ChannelActionListener? = this.listener
        if (listener != null) {
            // Without a listener a tap does nothing. With a listener but no item, the !! throws
            // NullPointerException.
            listener.host.onClick.invoke(item!!)
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val item: ResponseListAppItem? = this.item
        // Mask 0x5 combines the item bit 0x1 with the full-refresh bit 0x4 set by invalidateAll().
        val itemDirty = dirtyFlags and 0x5L
        val thumbnail: String?
        val title: String?
        if (itemDirty != 0L && item != null) {
            thumbnail = item.thumbnail
            title = item.name
        } else {
            thumbnail = null
            title = null
        }
        if (itemDirty != 0L) {
            BindingAdapters.loadImage(this.thumbnail, thumbnail)
            BindingAdapters.bindText(titleView, title)
        }
        // The click listener is attached only on a full refresh, not when just the item bit is
        // set.
        if (dirtyFlags and 0x4L != 0L) {
            divider.setOnClickListener(clickHandler)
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
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Returns false for every id, so nothing is set through this generic path. The item and
     * listener are read straight from the inherited properties.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        @JvmField
        val VIEW_IDS = SparseIntArray()

        init {
            // These ids fill slots 4 and 5 of the six that mapBindings() collects.
            VIEW_IDS.put(R.id.name, 4)
            VIEW_IDS.put(R.id.logo, 5)
        }
    }

}
