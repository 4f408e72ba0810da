/*
 * Binds one row of a device list. It shows or hides the selection background and the check icon
 * from the device's isSelect value, and it hands the name and icon to a shared binding adapter.
 * Clicks on the row container go to the item model's action. Bits are taken and cleared under the
 * object lock in executeBindings, and the click listener is attached only on a full invalidate.
 */
package app.databinding

import app.adapter.DeviceItemViewHolder
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import callback.ClickHandler
import callback.ClickListener
import com.zalvevel.remotecontrol.tv.model.device.Device

class DeviceItemBinding4 private constructor(
    root: View,
    bindings: Array<Any?>,
) : DeviceItemBinding3(
    null,
    root,
    bindings[4] as ImageView,
    bindings[0] as RelativeLayout,
    bindings[2] as TextView,
), ClickHandler {
    /**
     * Starts with all bits set, then init's invalidateAll replaces them with 0x4; after that, 0
     * means nothing is pending.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val selectionBackground: View

    @JvmField
    val checkIcon: ImageView

    @JvmField
    val mCallback2: ClickListener

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 5, null, SPARSE_INTS))

    init {
        container.setTag(null)
        selectionBackground = bindings[1] as View
        selectionBackground.setTag(null)
        checkIcon = bindings[3] as ImageView
        checkIcon.setTag(null)
        nameText.setTag(null)
        setRootTag(root)
        // Created once per binding with source id 1; onClick ignores the id, so every click ends
        // in the same action.
        mCallback2 = ClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val device: Device? = this.device
        // The 0x6 mask covers the full-invalidate bit and bit 0x2. A null device reads as not
        // selected, so both selection views go GONE.
        val selectFlags = dirtyFlags and 0x6L
        var deviceIsSelectVisibility = View.VISIBLE
        if (selectFlags != 0L) {
            val deviceIsSelect = if (device != null) device.isSelect else false
            if (selectFlags != 0L) {
                // Bits 0x10 and 0x8 only record which branch was taken, and nothing later reads
                // them.
                dirtyFlags = if (deviceIsSelect) {
                    dirtyFlags or 0x10L
                } else {
                    dirtyFlags or 0x8L
                }
            }
            if (!deviceIsSelect) {
                deviceIsSelectVisibility = View.GONE
            }
        }
        if (dirtyFlags and 0x4L != 0L) {
            container.setOnClickListener(mCallback2)
        }
        if (dirtyFlags and 0x6L != 0L) {
            selectionBackground.visibility = deviceIsSelectVisibility
            checkIcon.visibility = deviceIsSelectVisibility
            // The name and icon are rebound in the same pass as the selection views, so any 0x2 or
            // 0x4 change refreshes all three.
            adapters.BindingAdapters.bindDevice(nameText, device, iconView, true)
        }
    }

    /**
     * Nothing happens without an item model. With one, device must be non-null, because the
     * non-null assertion throws before the action runs.
     */
    override fun onClick(sourceView: Int) {
        val itemRemoteModelDevice: DeviceItemViewHolder? = itemModel
        val argDevice: Device? = device
        if (itemRemoteModelDevice != null) {
            itemRemoteModelDevice.action.invoke(argDevice!!)
        }
    }

    companion object {

        @JvmField
        val SPARSE_INTS: SparseIntArray = SparseIntArray()

        /**
         * Only one view, the icon in slot 4, is found by id; the other slots come from layout
         * tags.
         */
        init {
            SPARSE_INTS.put(2131362692, 4)
        }
    }
}
