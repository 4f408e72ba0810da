/*
 * Binds a device info panel that has no variables and observes no fields, so each pass that runs
 * writes the same values. It sets the description text, GONE for three views and null text for
 * three more, and sets text colors only when a color is nonzero. The constructor fills nineteen
 * view slots through mapBindings and the static id table, and init checks their types, clears tags
 * and raises bit 2. invalidateAll() is the only method here that raises a bit, and
 * executeBindings() clears the bits under the lock before writing.
 */
package app.databinding

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvevel.remotecontrol.tv.R
import androidx.databinding.ViewDataBinding
import androidx.core.content.ContextCompat

class DeviceInfoBinding private constructor(root: View, bindings: Array<Any?>) : InfoPanelBinding(null, root, bindings[11] as TextView, bindings[2] as TextView, bindings[3] as TextView, bindings[4] as TextView, bindings[1] as TextView, bindings[8] as TextView, bindings[9] as TextView, bindings[10] as TextView, bindings[5] as TextView, bindings[6] as TextView, bindings[7] as TextView) {
    /**
     * -1 sets every bit until the invalidateAll() call in init replaces it with 2.
     */
    var dirtyFlags: Long = -1L

    // The layout's view ids for InfoPanelBinding's labels, which the base takes in this order.
    private val tvAbout: TextView get() = labelOne
    private val tvCapableType: TextView get() = labelTwo
    private val tvCapableValue: TextView get() = labelThree
    private val tvChipType: TextView get() = labelFour
    private val tvDescription: TextView get() = labelFive
    private val tvDeviceId: TextView get() = labelSix
    private val tvDeviceInfo: TextView get() = labelSeven
    private val tvFirmware: TextView get() = labelEight
    private val tvInternal: TextView get() = labelNine
    private val tvIpAddress: TextView get() = labelTen
    private val tvLanguage: TextView get() = labelEleven

    /**
     * Nineteen slots: slot 0 is the root ConstraintLayout, and slots 1 to 11 become
     * InfoPanelBinding's labels in the order the constructor passes them.
     */
    constructor(view: View) : this(view, mapBindings(null, view, 19, null, sViewsWithIds))

    init {
        // Views without a field of their own are still type-checked
        bindings[17] as CheckBox
        bindings[12] as ImageView
        bindings[13] as TextView
        bindings[18] as TextView
        bindings[14] as TextView
        bindings[15] as TextView
        bindings[16] as TextView
        this.tvAbout.tag = null
        this.tvCapableType.tag = null
        this.tvCapableValue.tag = null
        this.tvChipType.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.tvDescription.tag = null
        this.tvDeviceId.tag = null
        this.tvDeviceInfo.tag = null
        this.tvFirmware.tag = null
        this.tvInternal.tag = null
        this.tvIpAddress.tag = null
        this.tvLanguage.tag = null
        setRootTag(root)
        // invalidateAll() runs last, so the full-rebind bits are raised only after every tag is cleared and
        // root is passed to x.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 2 is inside mask 3, the only mask that executeBindings() tests before writing
            // views.
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Accepts no variable and reacts to no field change, so the panel's content never depends on
     * outside data.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            // Copying and zeroing under the lock keeps a bit raised during this pass for the next
            // one.
            this.dirtyFlags = 0L
        }
        // Example: after invalidateAll() the value is 2, and 2 and 3 gives 2, so the branch runs
        // and the three visibility views get GONE.
        val boundFlags = dirtyFlags and 3L
        val deviceIdVisibility: Int
        val textColor: Int
        val description: String?
        val deviceInfoVisibility: Int
        val firmwareVisibility: Int
        if (boundFlags != 0L) {
            // safeUnbox turns the null Int into 0.
            textColor = safeUnbox(null as Int?)
            // The resource string is formatted with a single null argument.
            description = tvDescription.resources.getString(2132017656, *arrayOf<Any?>(null))
            if (boundFlags != 0L) {
                dirtyFlags = dirtyFlags or 8L
            }
            if (dirtyFlags and 3L != 0L) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            if (dirtyFlags and 3L != 0L) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            deviceIdVisibility = View.GONE
            deviceInfoVisibility = View.GONE
            firmwareVisibility = View.GONE
        } else {
            // These defaults are never written, since the writes below use the same mask 3 that
            // selects the branch above.
            deviceInfoVisibility = View.VISIBLE
            description = null
            deviceIdVisibility = View.VISIBLE
            firmwareVisibility = View.VISIBLE
            textColor = 0
        }
        if (dirtyFlags and 3L != 0L) {
            // A textColor of 0 skips every color write, so the labels keep their current colors.
            if (textColor != 0) {
                adapters.BindingAdapters.setTextColorRes(textColor, tvAbout)
                adapters.BindingAdapters.setTextColorRes(textColor, tvCapableType)
                adapters.BindingAdapters.setTextColorRes(textColor, tvCapableValue)
                adapters.BindingAdapters.setTextColorRes(textColor, tvChipType)
                val linkView = tvDescription
                linkView.setLinkTextColor(ColorStateList.valueOf(ContextCompat.getColor(linkView.context, textColor)))
            }
            // The description is written whether or not colors were set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvDescription, description)
            tvDeviceId.visibility = deviceIdVisibility
            tvDeviceInfo.visibility = deviceInfoVisibility
            tvFirmware.visibility = firmwareVisibility
            // The three text views are cleared with null text on every pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvInternal, null)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvIpAddress, null)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvLanguage, null)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // These seven ids fill slots 12 to 18, which init casts to their view types without
            // storing them.
            sViewsWithIds.put(R.id.rightAlignment, 12)
            sViewsWithIds.put(R.id.space_2, 13)
            sViewsWithIds.put(R.id.tv_ipAddress_title_top, 14)
            sViewsWithIds.put(R.id.tv_locale_title_top, 15)
            sViewsWithIds.put(R.id.tv_deviceId_title_top, 16)
            sViewsWithIds.put(R.id.tv_dashToken, 17)
            sViewsWithIds.put(R.id.view_divider, 18)
        }
    }
}
