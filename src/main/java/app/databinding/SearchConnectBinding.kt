/*
 * Binds a search screen whose included results layout is shown only while loading is true.
 * setLoading stores the value, marks bit 0x2 and requests a rebind. executeBindings then sets the
 * include's visibility, installs the search field's focus listener on a full invalidate and runs
 * the include's own pending bindings. The include is attached as a contained binding, so its
 * changes also mark this binding dirty and are reported by hasPendingBindings.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.ViewDataBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import devicemap.FocusListener
import androidx.databinding.ViewDataBinding.IncludedLayouts

class SearchConnectBinding private constructor(
    root: View,
    bindings: Array<Any?>,
) : ProgressListBinding(
    null,
    root,
    bindings[1] as TextInputEditText,
    bindings[2] as ImageTextBinding3,
    bindings[5] as ProgressBar,
    bindings[3] as RecyclerView,
) {
    /**
     * Starts with all bits set, but init replaces them with 0x4. Bits: 0x1 includedLayout changed,
     * 0x2 loading, 0x4 full invalidate.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * Maps six slots: slot 2 from the named include, slots 3 to 5 by view id, and the rest from
     * layout tags; the private constructor's casts rely on this order.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 6, INCLUDES, SPARSE_INTS))

    init {
        // Mapped from the layout but not kept by the base binding
        bindings[4] as TextInputLayout
        edSearch.setTag(null)
        val includes: ViewDataBinding? = includedLayout
        if (includes != null) {
            setContainedBinding(includes)
        }
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun setLoading(loading: Boolean?) {
        this.loading = loading
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(61)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Assigns 0x4 instead of ORing it, since 0x4 alone reaches every branch of executeBindings;
     * the include is invalidated too, so both rebind together.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        includedLayout.invalidateAll()
        super.requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includedLayout.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * Only local id 0, the include, is observed.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeSearchFound(`object` as ImageTextBinding3?, fieldId)
            else -> false
        }
    }

    /**
     * Only field id 0, the whole-object change, sets 0x1; that bit makes a pass run so that
     * executeBindingsOn reaches the include.
     */
    private fun onChangeSearchFound(includedLayout: ImageTextBinding3?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val loading = this.loading
        val loadingFlags = dirtyFlags and 0x6L
        var loadingGone = View.VISIBLE
        if (loadingFlags != 0L) {
            // A null loading value unboxes to false. For example, null or false gives GONE and
            // true leaves the include VISIBLE; bits 0x10 and 0x8 only record that choice.
            val loadingI = ViewDataBinding.safeUnbox(loading)
            if (loadingFlags != 0L) {
                dirtyFlags = if (loadingI) {
                    dirtyFlags or 0x10L
                } else {
                    dirtyFlags or 0x8L
                }
            }
            if (!loadingI) {
                loadingGone = View.GONE
            }
        }
        if (dirtyFlags and 0x4L != 0L) {
            // Set only on a full invalidate, so a loading change never replaces the listener.
            edSearch.onFocusChangeListener = FocusListener(edSearch, 0)
        }
        // 0x6 covers a loading change and a full invalidate. A change in includedLayout alone (0x1)
        // leaves its visibility as it is.
        if (dirtyFlags and 0x6L != 0L) {
            includedLayout.root.visibility = loadingGone
        }
        executeBindingsOn(includedLayout)
    }

    companion object {

        private val INCLUDES: IncludedLayouts

        @JvmField
        val SPARSE_INTS: SparseIntArray

        init {
            INCLUDES = IncludedLayouts(6)
            // Slot 0 includes one layout by name into slot 2, and the three ids map to the list,
            // the input layout and the progress bar in slots 3, 4 and 5.
            INCLUDES.setIncludes(0, arrayOf("layout_search_found"), intArrayOf(2), intArrayOf(2131558684))
            SPARSE_INTS = SparseIntArray()
            SPARSE_INTS.put(2131363227, 3)
            SPARSE_INTS.put(2131363377, 4)
            SPARSE_INTS.put(2131363204, 5)
        }
    }
}
