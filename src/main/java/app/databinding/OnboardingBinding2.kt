/*
 * Binds the onboarding screen's title, logo, pager and dot indicator views and applies two fixed
 * resources: a background on the title and an image on the logo. It holds no data variables. The
 * invalidateAll() call in init sets bit 0x1 and requests a rebind, and executeBindings() clears
 * the bits under a lock before applying them.
 */
package app.databinding

import androidx.databinding.ViewDataBinding
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import adapters.BindingAdapters
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import com.zalvevel.remotecontrol.tv.R

/**
 * Slots 2 to 5 go to OnboardingBinding. Slot 0 is the root layout and slot 1 the logo, and init
 * handles both.
 */
class OnboardingBinding2 private constructor(viewRoot: View, bindings: Array<out Any?>) : OnboardingBinding(
    null,
    viewRoot,
    bindings[2] as TextView,
    bindings[5] as WormDotsIndicator,
    bindings[3] as ImageView,
    bindings[4] as ViewPager2
) {

    /**
     * Starts with every bit set, but the invalidateAll() call in init narrows it to 0x1.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val logo: ImageView

    constructor(viewRoot: View) : this(viewRoot, mapBindings(null, viewRoot, 6, null, VIEW_IDS))

    init {
        titleText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        logo = bindings[1] as ImageView
        logo.setTag(null)
        // tags the root view with this binding
        setRootTag(viewRoot)
        invalidateAll()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // Only fixed resources are bound, under the full-refresh bit 0x1. After the first pass executeBindings()
        // changes nothing until invalidateAll() is called again.
        if (dirtyFlags and 0x1L != 0L) {
            titleText.setBackgroundResource(2131231022)
            BindingAdapters.setImageRes(logo, 2131231852)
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
            dirtyFlags = 0x1L
        }
        requestRebind()
    }

    /**
     * Returns false for every id, because this binding reads no variables.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        @JvmField
        val VIEW_IDS = SparseIntArray()

        init {
            // These ids fill slots 3, 4 and 5, which match the ImageView, ViewPager2 and
            // WormDotsIndicator casts in the constructor.
            VIEW_IDS.put(R.id.onboarding, 3)
            VIEW_IDS.put(R.id.text_view, 4)
            VIEW_IDS.put(R.id.ht, 5)
        }
    }

}
