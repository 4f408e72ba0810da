/*
 * Binds a connect-TV screen to its view model by watching the model's connection-state LiveData
 * and its hasData flag, and from them it decides whether the includedItem layout is shown and
 * whether the search text is cleared. Observers call onFieldChange, which sets a dirty bit under
 * the object lock and requests a rebind. executeBindings later takes all bits and clears them in
 * one step, then touches only the views whose bits are set. The View constructor maps the six
 * layout slots, attaches both includes and runs a first full invalidate. The two included bindings
 * are invalidated, given the lifecycle owner and executed together with this one.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingComponent
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseConnectTVViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.base.StateConnectTV
import devicemap.FocusListener
import androidx.databinding.ViewDataBinding.IncludedLayouts
import net.elvilio.state.ConnectedState

/**
 * Binds the connect-TV screen. Dirty bits: 0x1 connectTV live data, 0x2 requestSearch, 0x4
 * includedLayout, 0x8 includedItem, 0x10 view model, 0x20 full invalidate. Bits 0x40/0x80 and
 * 0x100/0x200 record which branch a pass took.
 */
class ConnectTvBinding2(
    bindingComponent: DataBindingComponent?,
    root: View,
    edSearch: TextInputEditText,
    includedLayout: ImageTextBinding3,
    includedItem: ImageTextBaseBinding,
    recyclerView: RecyclerView,
    inputLayout: TextInputLayout,
) : ConnectTvBinding(bindingComponent, root, edSearch, includedLayout, includedItem, recyclerView, inputLayout) {
    /**
     * Every write in this class happens under synchronized(this), so a setter on another thread
     * and executeBindings never lose each other's bits; it holds zero until the constructor's
     * invalidateAll sets 0x20.
     */
    @JvmField
    var mDirtyFlags: Long = 0L

    /**
     * mapBindings fills six slots from the inflated root, using INCLUDES for the two included
     * layouts and SPARSE_INTS for the one view found by id.
     */
    constructor(root: View) : this(root, mapBindings(null, root, 6, INCLUDES, SPARSE_INTS))

    /**
     * The slot order must match the companion tables: slots 3 and 4 hold the include bindings and
     * slot 5 the list found by id. This body runs only on this path, so calling the primary
     * constructor alone leaves the includes unattached and nothing invalidated.
     */
    private constructor(root: View, bindings: Array<Any?>) : this(
        null, root, bindings[2] as TextInputEditText, bindings[4] as ImageTextBinding3,
        bindings[3] as ImageTextBaseBinding, bindings[5] as RecyclerView, bindings[1] as TextInputLayout,
    ) {
        setContainedBinding(includedLayout)
        setContainedBinding(includedItem)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * The field is stored before 0x10 is set, so the next pass reads the new model; 0x10 lies in
     * both the 0x33 and 0x31 masks, so that pass re-reads both observables and moves their
     * registrations to the new model.
     */
    override fun setViewModel(viewModel: BaseConnectTVViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * Reports pending work when this binding's own bits are non-zero or when either include still
     * has work, so a caller waiting on it also waits for the includes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true
        }
        if (includedItem.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs: 0x20 alone is enough because it lies inside every mask
            // executeBindings tests, and it is the only bit that installs the focus listener.
            mDirtyFlags = 0x20L
        }
        includedLayout.invalidateAll()
        includedItem.invalidateAll()
        super.requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includedLayout.setLifecycleOwner(lifecycleOwner)
        includedItem.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Accepts no variable id, so the view model can only be supplied through setViewModel.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * Local ids follow the registration slots: 0 and 1 are registered in executeBindings, 2 and 3
     * belong to the two includes, and any other id is ignored.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelConnectTV(`object` as LiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelRequestSearch(`object` as ObservableBoolean?, fieldId)
            }
            2 -> {
                return onChangeSearchFound(`object` as ImageTextBinding3?, fieldId)
            }
            3 -> {
                return onChangeNoconnect(`object` as ImageTextBaseBinding?, fieldId)
            }
        }
        return false
    }

    /**
     * Only field id 0, the whole-object change, marks the bit; a change reported for any other
     * property id returns false and requests nothing.
     */
    private fun onChangeViewModelConnectTV(viewModelConnectTV: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelRequestSearch(viewModelRequestSearch: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Bits 0x4 and 0x8 appear in no mask in executeBindings, so an include change only makes a
     * pass run; the includes update themselves through executeBindingsOn at its end.
     */
    private fun onChangeSearchFound(includedLayout: ImageTextBinding3?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeNoconnect(includedItem: ImageTextBaseBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        // Taking the snapshot and clearing the shared bits in one locked step means a change
        // raised during this pass sets fresh bits for the next pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        // 0x33 covers connectTV, requestSearch, a new view model and a full invalidate; an include
        // change alone (0x4 or 0x8) skips all reading.
        val rebindFlags = dirtyFlags and 0x33L
        var noconnectVisibility = View.VISIBLE
        var viewModelConnectTVIsStateConnected: Boolean
        val viewModelRequestSearchNotGet: Boolean
        val viewModelConnectTVValue: StateConnectTV?
        var viewModelConnectTV: LiveData<*>?
        if (rebindFlags != 0L) {
            // The state is read here only when it, the view model or everything changed; the read
            // also moves LiveData slot 0 onto the current object, or clears that slot when the
            // model is null.
            if (dirtyFlags and 0x31L != 0L) {
                viewModelConnectTV = viewModel?.stateConnectTV
                updateLiveDataRegistration(0, viewModelConnectTV)
                viewModelConnectTVValue = viewModelConnectTV?.value as StateConnectTV?
                viewModelConnectTVIsStateConnected = viewModelConnectTVValue is ConnectedState
            } else {
                viewModelConnectTVIsStateConnected = false
                viewModelConnectTVValue = null
                viewModelConnectTV = null
            }
            val viewModelRequestSearch: ObservableBoolean? = viewModel?.hasData
            updateRegistration(1, viewModelRequestSearch)
            // A null model or a null flag counts as false, meaning no search was requested.
            val viewModelRequestSearchGet = viewModelRequestSearch?.get() ?: false
            viewModelRequestSearchNotGet = !viewModelRequestSearchGet
            if (rebindFlags != 0L) {
                // Records which way the flag went, 0x200 for false and 0x100 for true; only 0x200
                // is read below.
                dirtyFlags = if (!viewModelRequestSearchGet) {
                    dirtyFlags or 0x200L
                } else {
                    dirtyFlags or 0x100L
                }
            }
        } else {
            viewModelRequestSearchNotGet = false
            viewModelConnectTVIsStateConnected = false
            viewModelConnectTV = null
            viewModelConnectTVValue = null
        }
        // The connection state is only read again when no search was requested
        if (dirtyFlags and 0x200L != 0L) {
            // When only requestSearch changed (dirty 0x2), the block above skipped the state, so
            // this read is what makes the visibility correct. For example, dirty 0x2 with hasData
            // false and a ConnectedState value hides the include; with a null model the slot is
            // cleared and the state counts as not connected.
            if (viewModel != null) {
                viewModelConnectTV = viewModel.stateConnectTV
            }
            updateLiveDataRegistration(0, viewModelConnectTV)
            viewModelConnectTVIsStateConnected = (if (viewModelConnectTV != null) {
                viewModelConnectTV.value as StateConnectTV?
            } else {
                viewModelConnectTVValue
            }) is ConnectedState
        }
        val visibilityFlags = dirtyFlags and 0x33L
        if (visibilityFlags != 0L) {
            // The includedItem layout (no TV connected) is visible only when no search is requested
            // and the state is not a ConnectedState. For example, requestSearch false with no state
            // gives VISIBLE, and requestSearch true gives GONE whatever the state.
            val showNoconnect = if (viewModelRequestSearchNotGet) !viewModelConnectTVIsStateConnected else false
            if (visibilityFlags != 0L) {
                dirtyFlags = if (showNoconnect) {
                    dirtyFlags or 0x80L
                } else {
                    dirtyFlags or 0x40L
                }
            }
            if (!showNoconnect) {
                noconnectVisibility = View.GONE
            }
        }
        // Only a full invalidate installs the focus listener, so it is set once per invalidateAll
        // and not on every data change.
        if (dirtyFlags and 0x20L != 0L) {
            edSearch.onFocusChangeListener = FocusListener(edSearch, 0)
        }
        if (dirtyFlags and 0x33L != 0L) {
            includedItem.root.visibility = noconnectVisibility
        }
        // Runs when the state, the view model or everything changed; any state that is not a
        // ConnectedState, null included, empties the search field.
        if (dirtyFlags and 0x31L != 0L) {
            if (!viewModelConnectTVIsStateConnected) {
                inputLayout.editText?.text?.clear()
            }
        }
        // Runs the pending bindings of both includes in the same pass, whether or not any of their
        // bits were set here.
        executeBindingsOn(includedLayout)
        executeBindingsOn(includedItem)
    }

    companion object {

        private val INCLUDES: IncludedLayouts

        @JvmField
        val SPARSE_INTS: SparseIntArray

        /**
         * Slot 0, the root, includes two layouts by name into slots 3 and 4, matching the casts in
         * the private constructor; one more view is found by id into slot 5.
         */
        init {
            INCLUDES = IncludedLayouts(6)
            INCLUDES.setIncludes(0, arrayOf("layout_no_connect", "layout_search_found"), intArrayOf(3, 4), intArrayOf(2131558682, 2131558684))
            SPARSE_INTS = SparseIntArray()
            SPARSE_INTS.put(2131363219, 5)
        }
    }
}
