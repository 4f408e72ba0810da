/*
 * Binds one row of a device list, where a device and a selected flag drive an icon, a badge, the
 * name and status texts, their alpha and a selection overlay. The device and selected setters
 * store the value, set a dirty bit and request a rebind, while clickHandler is read only when a
 * click happens. executeBindings takes and clears the bits and recomputes only the affected groups
 * of views. A click on the row goes through clickListener to onClick, which hands the device to
 * the holder's action.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import adapters.BindingAdapters
import app.adapter.DeviceStatusViewHolder
import callback.ClickHandler
import callback.ClickListener
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.device.Device
import devicemap.ItemTouchListener

class DeviceItemBinding5 private constructor(view: View, bindings: Array<Any?>) : ViewDataBinding(null as DataBindingComponent?, view, 0), ClickHandler {

    /**
     * Bit 4. A null value counts as not selected.
     */
    var selected: Boolean? = null
        set(value) {
            field = value
            synchronized(this) { dirtyFlags = dirtyFlags or 4L }
            requestRebind()
        }

    /**
     * Bit 1. A null device binds as disconnected and hidden, with no name.
     */
    var device: Device? = null
        set(value) {
            field = value
            synchronized(this) { dirtyFlags = dirtyFlags or 1L }
            requestRebind()
        }

    /**
     * Has no dirty bit and triggers no rebind, because onClick reads it only at click time.
     */
    @JvmField
    var clickHandler: DeviceStatusViewHolder? = null

    @JvmField
    val icon: ImageView = bindings[5] as ImageView

    @JvmField
    val statusIcon: ImageView = bindings[1] as ImageView

    @JvmField
    val container: RelativeLayout = bindings[0] as RelativeLayout

    @JvmField
    val nameText: TextView = bindings[3] as TextView

    @JvmField
    val statusText: TextView = bindings[2] as TextView

    @JvmField
    val selectedOverlay: View = bindings[4] as View

    /**
     * Bit 8 is the full rebind set by invalidateAll; -1 is replaced once init calls it.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val badge: ImageView

    @JvmField
    val clickListener: ClickListener

    /**
     * Seven slots, none included and none found by id: 0 container, 1 statusIcon, 2 statusText, 3
     * nameText, 4 selectedOverlay, 5 icon, 6 badge.
     */
    constructor(view: View) : this(view, mapBindings(null, view, 7, null, null))

    init {
        this.icon.setTag(null)
        this.statusIcon.setTag(null)
        this.badge = bindings[6] as ImageView
        this.badge.setTag(null)
        this.container.setTag(null)
        this.nameText.setTag(null)
        this.statusText.setTag(null)
        this.selectedOverlay.setTag(null)
        this.setRootTag(view)
        // Forwards clicks with source id 1 to onClick. The full-rebind pass attaches it to the
        // container.
        this.clickListener = ClickListener(this, 1)
        this.invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L
        }

        this.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return false
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Does nothing when there is no holder. With a holder, device must be non-null or the !!
     * throws. A connected device is sent as a Pair tagged "Disconnect"; any other device is sent
     * alone.
     */
    override fun onClick(sourceId: Int) {
        val holder: DeviceStatusViewHolder? = this.clickHandler
        val device: Device? = this.device
        if (holder != null) {
            val connected: Boolean = device!!.isConnect
            val action = holder.action
            if (connected) {
                action.invoke(Pair("Disconnect", device))
            } else {
                action.invoke(device)
            }
        }
    }

    override fun executeBindings() {
        var dirty: Long
        // Reading and zeroing happen in one locked step, so setter calls made meanwhile land in
        // the next pass.
        synchronized(this) {
            dirty = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val device: Device? = this.device
        val selected: Boolean? = this.selected
        var name: String? = null
        val connect: Boolean
        val visible: Boolean
        val badgeVisibility: Int
        val iconVisibility: Int
        // Mask 9 is device plus full rebind, so everything derived from the device is recomputed
        // together.
        if ((dirty and 9L) != 0L) {
            if (device != null) {
                name = device.name
                connect = device.isConnect
                visible = device.isVisible
            } else {
                connect = false
                visible = false
            }

            if ((dirty and 0x40L) != 0L) {
                dirty = dirty or (if (connect) 32L else 16L)
            }

            if ((dirty and 9L) != 0L) {
                dirty = dirty or (if (connect) 8192L else 4096L)
            }

            if ((dirty and 9L) != 0L) {
                // Bit 0x40 marks a hidden device for this pass, and dimmedAlpha below reads it.
                if (visible) {
                    dirty = dirty or 0x80L
                } else {
                    dirty = dirty or 0x40L
                }
            }

            // Exactly one of icon and badge shows: the icon is VISIBLE and the badge GONE when
            // connected, and the reverse otherwise.
            iconVisibility = if (connect) 0 else 8
            if ((dirty and 9L) != 0L) {
                dirty = dirty or (if (!connect) 2048L else 1024L)
            }
            badgeVisibility = if (!connect) 0 else 8
        } else {
            connect = false
            // These defaults are never applied, because every write that would read them also
            // tests mask 9.
            iconVisibility = 0
            visible = false
            badgeVisibility = 0
        }

        val selectedDirty: Long = dirty and 0xCL
        val overlayVisibility: Int
        if (selectedDirty != 0L) {
            val isSelected: Boolean = safeUnbox(selected)
            if (selectedDirty != 0L) {
                dirty = dirty or (if (isSelected) 512L else 256L)
            }
            if (!isSelected) {
                // INVISIBLE rather than GONE, so the overlay keeps its space whether the row is
                // selected or not.
                overlayVisibility = 4
            } else {
                overlayVisibility = 0
            }
        } else {
            overlayVisibility = 0
        }

        var alpha = 0.0F
        // Hidden devices are dimmed, connected ones less than disconnected ones.
        val dimmedAlpha: Float = if ((0x40L and dirty) != 0L) (if (connect) 0.8F else 0.5F) else 0.0F
        val deviceDirty: Long = 9L and dirty
        // Example: a visible device gets alpha 1.0; a hidden, connected one gets 0.8; a hidden,
        // disconnected one gets 0.5. The value goes to statusIcon, nameText and statusText.
        if (deviceDirty != 0L) {
            if (visible) {
                alpha = 1.0F
            } else {
                alpha = dimmedAlpha
            }
        }

        if (deviceDirty != 0L) {
            this.icon.setVisibility(iconVisibility)
            this.badge.setVisibility(badgeVisibility)
            // name, which is null for a null device, goes to statusText through setText.
            BindingAdapters.bindDevice(this.nameText, device, this.statusIcon, false)
            BindingAdapters.setText(this.statusText, name)
            if (getBuildSdkInt() >= 11) {
                this.statusIcon.setAlpha(alpha)
                this.nameText.setAlpha(alpha)
                this.statusText.setAlpha(alpha)
            }
        }

        if ((8L and dirty) != 0L) {
            this.container.setOnClickListener(this.clickListener)
            // Both listeners are attached only on a full rebind, once per invalidateAll.
            this.container.setOnTouchListener(ItemTouchListener(this.statusIcon, this.statusText, this.nameText, 0))
        }

        if ((dirty and 0xCL) != 0L) {
            this.selectedOverlay.setVisibility(overlayVisibility)
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DeviceItemBinding5 {
            // Inflated without attaching. When attachToParent is true, parent must be non-null or
            // the !! throws.
            val view = inflater.inflate(R.layout.item_list_device, parent, false)
            if (attachToParent) {
                parent!!.addView(view)
            }
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): DeviceItemBinding5 = DeviceItemBinding5(view)
    }
}
