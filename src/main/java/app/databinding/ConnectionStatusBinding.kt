/*
 * Binds an input screen whose title, subtitle, input field and action text come from the
 * superclass, plus a progress bar and an overlay kept in this class. Three nullable flags
 * (focused, has-text and has-error) are stored by their setters, each of which sets a dirty bit
 * and requests a rebind. executeBindings takes and clears the bits and updates only the views
 * those bits affect. No observables are registered, so changes arrive only through these setters.
 */
package app.databinding

import android.util.SparseIntArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import devicemap.BackgroundTouchListener

/**
 * Binding for a layout with title, subtitle, input field, action text, progress bar and overlay.
 * Dirty bits are 1 isFocused, 2 hasText, 4 hasError and 8 full rebind.
 */
class ConnectionStatusBinding private constructor(view: View, bindings: Array<Any?>) : InputDialogBinding(
  null,
  view,
  bindings[6] as TextView,
  bindings[3] as TextView,
  bindings[1] as EditText,
  bindings[2] as TextView
) {

    /**
     * Holds -1 only until the init block calls invalidateAll, which replaces it with 8.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * Filled from slot 4 in init; overlay comes from slot 5.
     */
    val progressBar: ProgressBar

    val overlay: View

    /**
     * Eight slots and no includes. sViewsWithIds adds slot 7, which is found by view id. Slots 6,
     * 3, 1 and 2 go to the superclass constructor.
     */
    constructor(view: View) : this(view, mapBindings(null, view, 8, null, sViewsWithIds))

    /**
     * Runs after dirtyFlags gets its initial value, because Kotlin runs initializers and init
     * blocks in declaration order.
     */
    init {
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)
        this.edInputCode.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.progressBar = bindings[4] as ProgressBar
        this.progressBar.setTag(null)
        this.overlay = bindings[5] as View
        this.overlay.setTag(null)
        this.actionText.setTag(null)
        this.setRootTag(view)
        this.invalidateAll()
    }

    /**
     * Stores the value, marks bit 4 and notifies property observers before scheduling a rebind.
     * setFocused takes the same steps with bit 1.
     */
    override fun setHasError(hasError: Boolean?) {
        this.mHasError = hasError
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 4L
        }

        this.notifyPropertyChanged(62)
        this.requestRebind()
    }

    override fun setFocused(isFocused: Boolean?) {
        this.mFocused = isFocused
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1L
        }

        this.notifyPropertyChanged(98)
        this.requestRebind()
    }

    /**
     * Unlike the other two setters, this one sends no property notification; it only sets bit 2
     * and requests a rebind.
     */
    override fun setHasText(hasText: Boolean?) {
        this.mHasText = hasText
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 2L
        }
        this.requestRebind()
    }

    override fun executeBindings() {
        var dirty: Long
        // Read and zeroed in one locked step so that setter calls made meanwhile land in the next
        // pass.
        synchronized(this) {
            dirty = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val isFocused: Boolean? = this.mFocused
        val hasText: Boolean? = this.mHasText
        val hasError: Boolean? = this.mHasError
        // Mask 9 is isFocused plus full rebind.
        val progressDirty: Long = dirty and 9L
        var actionVisibility = 8
        var errorBackground = false
        val progressVisibility: Int
        if (progressDirty != 0L) {
            val showProgress: Boolean = safeUnbox(isFocused)
            if (progressDirty != 0L) {
                dirty = dirty or (if (showProgress) 32L else 16L)
            }
            // Progress bar and overlay show only while isFocused. A null focus unboxes to false and
            // hides both.
            if (!showProgress) {
                progressVisibility = 8
            } else {
                progressVisibility = 0
            }
        } else {
            progressVisibility = 0
        }

        // Mask 0xA is hasText plus full rebind. Example: hasText true makes actionText VISIBLE
        // with a 12 dp subtitle margin; false or null makes it GONE with a 24 dp margin.
        val textDirty: Long = dirty and 0xAL
        val topMarginDp: Int
        if (textDirty != 0L) {
            val showAction: Boolean = safeUnbox(hasText)
            if (textDirty != 0L) {
                dirty = dirty or (if (showAction) 512L else 256L)
            }
            if (showAction) {
                actionVisibility = 0
            }
            if ((dirty and 0xAL) != 0L) {
                dirty = dirty or (if (!showAction) 128L else 64L)
            }
            topMarginDp = if (!showAction) 24 else 12
        } else {
            // These values are never applied, because the margin and visibility writes test the
            // same mask.
            topMarginDp = 0
            actionVisibility = 0
        }

        val errorDirty: Long = 0xCL and dirty
        if (errorDirty != 0L) {
            // A null hasError unboxes to false and selects the second background.
            errorBackground = safeUnbox(hasError)
        }

        // Touch listeners are attached only on a full rebind. Each is built from two drawables
        // loaded from the view's own context.
        if ((8L and dirty) != 0L) {
            val titleBg1 = ContextCompat.getDrawable(this.titleText.getContext(), 2131231012)
            val titleBg2 = ContextCompat.getDrawable(this.titleText.getContext(), 2131231013)
            this.titleText.setOnTouchListener(BackgroundTouchListener(titleBg2, 1, titleBg1))
            val subtitleBg1 = ContextCompat.getDrawable(this.subtitleText.getContext(), 2131231005)
            val subtitleBg2 = ContextCompat.getDrawable(this.subtitleText.getContext(), 2131231006)
            this.subtitleText.setOnTouchListener(BackgroundTouchListener(subtitleBg2, 1, subtitleBg1))
        }

        if ((dirty and 0xAL) != 0L) {
            val params = this.subtitleText.getLayoutParams() as ViewGroup.MarginLayoutParams
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the margin is scaled by display density
            // and truncated. For example, 12 at density 2.625 gives 31.5, which is set as 31 px.
            params.topMargin = TypedValue.applyDimension(
                1,
                topMarginDp.toFloat(),
                this.subtitleText.getContext().getResources().getDisplayMetrics()
            ).toInt()
            this.actionText.setVisibility(actionVisibility)
        }

        if (errorDirty != 0L) {
            if (errorBackground) {
                this.edInputCode.setBackgroundResource(2131231053)
            } else {
                this.edInputCode.setBackgroundResource(2131231052)
            }
        }

        if ((dirty and 9L) != 0L) {
            this.progressBar.setVisibility(progressVisibility)
            this.overlay.setVisibility(progressVisibility)
        }
    }

    /**
     * There are no child bindings, so a pending state just means a non-zero flag word.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L
        }

        this.requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * Nothing is registered, so no field change can dirty this binding.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        /**
         * Lets mapBindings find the view with this id and store it in slot 7.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131363699, 7)
        }
    }
}
