/*
 * Binds a thumbnail item made of a root ConstraintLayout, an icon view and a label. It takes no
 * variables and handles no field changes, so only invalidateAll, called from init with bit 0x8,
 * triggers work. The masks 0x9, 0x8 and 0xa all contain 0x8, so that pass runs a Glide request
 * into the icon at normal priority, sets the root's click listener and sets the label's
 * visibility. Glide.with(iconView) ties that request to the icon view's lifecycle.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Priority
import com.google.android.material.imageview.ShapeableImageView
import androidx.databinding.ViewDataBinding
import callback.ClickHandler
import callback.ClickListener

class ThumbnailBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : ItemThumbnailBinding(
    null, root,
    bindings[1] as ShapeableImageView?,
    bindings[2] as AppCompatTextView?
), ClickHandler {
    // views
    @JvmField
    val mRoot: ConstraintLayout

    // variables
    @JvmField
    val mCallback2: ClickListener

    /**
     * Four slots; sViewsWithIds adds one view found by id, placed in slot 3.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds))

    override fun onClick(i: Int) {
    }

    /**
     * All bits are set at first; init's invalidateAll then replaces them with 0x8.
     */
    @JvmField
    var mDirtyFlags: Long = -1



    override fun executeBindings() {
        var dirtyFlags: Long = 0
        var widgetViewVisibilitySelectedGONEVISIBLE = 0

        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            // the selected state is never set, so it always unboxes to false
            val safeUnboxSelected = ViewDataBinding.safeUnbox(null as Boolean?)
            if ((dirtyFlags and 0xaL) != 0L) {
                if (safeUnboxSelected) {
                    dirtyFlags = dirtyFlags or 0x20L
                } else {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }

            // false sets 8 (GONE); otherwise the value stays 0 (VISIBLE).
            if (!safeUnboxSelected) {
                widgetViewVisibilitySelectedGONEVISIBLE = 0x08
            }
        }
        // dirtyFlags: 0x9L
        if ((dirtyFlags and 0x9L) != 0L) {
            (com.bumptech.glide.Glide.with(iconView)
                .load(null as Any?)
                .priority(Priority.NORMAL) as com.bumptech.glide.RequestBuilder<*>)
                .into(iconView)
        }
        // dirtyFlags: 0x8L
        if ((dirtyFlags and 0x8L) != 0L) {
            // Attaches the callback built in init with id 1.
            mRoot.setOnClickListener(mCallback2)
        }

        // dirtyFlags: 0xaL
        if ((dirtyFlags and 0xaL) != 0L) {
            labelView.setVisibility(widgetViewVisibilitySelectedGONEVISIBLE)
        }
    }

    /**
     * Clears the tags on the three mapped views, registers the root and builds the click callback.
     * invalidateAll comes last, so the first pass finds mRoot and the callback already assigned.
     */
    init {
        iconView.setTag(null)
        mRoot = bindings[0] as ConstraintLayout
        mRoot.setTag(null)
        labelView.setTag(null)
        setRootTag(root)
        mCallback2 = ClickListener(this, 1)
        invalidateAll()
    }
    /**
     * Pending only while dirty bits remain.
     */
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
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * No observables are registered here, so every field change is ignored.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

     companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(2131362539, 3)
        }
    }

}
