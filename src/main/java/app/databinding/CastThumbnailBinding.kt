/*
 * Binds a single thumbnail image in two steps. One block sizes the view in pixels from fixed dp
 * values and sets its stroke. Another starts a low-priority Glide load, with either a circle crop
 * and placeholder or a center crop. No observables are registered and no variables are accepted. A
 * rebind comes from invalidateAll, whose bit 0x8 hits both masks.
 */
package app.databinding

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.google.android.material.imageview.ShapeableImageView

class CastThumbnailBinding : ViewDataBinding {

    @JvmField
    val thumbnail: ShapeableImageView
    @JvmField
    var dirtyFlags: Long

    public override fun executeBindings(): Unit {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // 0x9 and 0xe both contain the rebind bit 0x8.
        val sizeFlags = dirtyFlags and 0x9L
        val itemIsGrid: Boolean = if (sizeFlags != 0L) ViewDataBinding.safeUnbox(null as Boolean?) else false
        val imageFlags = dirtyFlags and 0xeL
        val itemIsVideo: Boolean = if (imageFlags != 0L) ViewDataBinding.safeUnbox(null as Boolean?) else false
        if (sizeFlags != 0L) {
            // The cast requires the thumbnail's parent to be a ConstraintLayout; any other parent
            // throws ClassCastException.
            val params: ViewGroup.MarginLayoutParams = this.thumbnail.getLayoutParams() as ConstraintLayout.LayoutParams
            if (itemIsGrid) {
                // Dp values become pixels through the system display density and are truncated. At
                // density 2.625, 40 by 48 dp becomes 105 by 126 px.
                params.width = (48 * Resources.getSystem().displayMetrics.density).toInt()
                params.height = (54 * Resources.getSystem().displayMetrics.density).toInt()
                this.thumbnail.setStrokeWidth((5 * Resources.getSystem().displayMetrics.density).toInt().toFloat())
            } else {
                params.width = (40 * Resources.getSystem().displayMetrics.density).toInt()
                params.height = (48 * Resources.getSystem().displayMetrics.density).toInt()
                this.thumbnail.setStrokeWidth((0 * Resources.getSystem().displayMetrics.density).toInt().toFloat())
            }
            // Setting the params back makes the view lay out again with the new size.
            this.thumbnail.setLayoutParams(params)
        }
        if (imageFlags != 0L) {
            val requestManager = Glide.with(this.thumbnail.getContext())
            // Glide uses this priority to order this request against other pending loads.
            val priority = Priority.LOW
            if (itemIsVideo) {
                val request = (requestManager.load(null as Any?).priority(priority) as RequestBuilder<*>).placeholder(2131231765) as RequestBuilder<*>
                (request.circleCrop() as RequestBuilder<*>).into(this.thumbnail)
            } else {
                val request = requestManager.load(null as Any?).priority(priority) as RequestBuilder<*>
                (request.centerCrop() as RequestBuilder<*>).into(this.thumbnail)
            }
        }
    }
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    public override fun invalidateAll(): Unit {
        synchronized(this) {
                dirtyFlags = 0x8L
        }
        requestRebind()
    }
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Two slots: 0 is the root layout and 1 the thumbnail.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 2, null, null))

    private constructor(root: View, bindings: Array<Any?>) : super(null, root, 0) {
        thumbnail = bindings[1] as ShapeableImageView
        dirtyFlags = -0x1
        thumbnail.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        // Replaces the all-ones initial flags with 0x8 and schedules the first bind.
        invalidateAll()
    }
}
