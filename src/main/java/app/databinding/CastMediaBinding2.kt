/*
 * Binds a cast-media screen to its view model: six observable fields on the view model drive text,
 * an image and visibility on views held by CastMediaBinding, and two included bindings get their
 * own passes. When an observed field changes, onFieldChange ORs one bit into mDirtyFlags.
 * executeBindings then takes the flags under the lock, re-reads only the fields whose masks match,
 * registers each observable again and applies the results. invalidateAll sets bit 0x200, which
 * every mask contains, so the next pass reads and applies everything.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast
import adapters.BindingAdapters
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.databinding.BindingTables.Includes

class CastMediaBinding2(
    bindingComponent: DataBindingComponent?, root: View,
    back: View,
    backLayout: AppCompatImageView,
    border: View,
    include: CastMediaBinding3,
    include1: CastItemBinding,
    listDevice: RecyclerView,
    nameText: TextView,
    textView6: TextView,
    titleView: TextView,
    header: View,
    rightIcon: View
) : CastMediaBinding(
    bindingComponent, root,
    back, backLayout, border, include, include1, listDevice, nameText,
    textView6, titleView, header, rightIcon
) {

    /**
     * Pending-change bits. Local field id n sets 1 shl n, from 0x1 (device name) up to 0x80 (the
     * bottom include), and invalidateAll sets 0x200. Every read mask also carries 0x200 and 0x100;
     * for example, the device-name mask is 0x301. The field is only written and cleared inside
     * synchronized(this) blocks.
     */
    @JvmField
    var mDirtyFlags: Long = 0

    // The base's views under the names this binding's expressions use: the two includes are
    // layout_empty_cast (empty, slot 7) and layout_bottom_cast_photo (bottomTable, slot 8).
    private val back: View get() = backgroundView
    private val backLayout: AppCompatImageView get() = btnBack
    private val empty: CastItemBinding get() = listAdapter
    private val bottomTable: CastMediaBinding3 get() = toolbar
    private val listDevice: RecyclerView get() = recyclerView
    private val nameText: TextView get() = subtitleText
    private val titleView: TextView get() = tvWifiConnection
    private val rightIcon: View get() = dividerView
    private val mediaViewModel get() = viewModel

    // The same views under their slot numbers, as the app mapper clears their tags.
    @JvmField val view6: View = backgroundView
    @JvmField val appCompatImageView1: AppCompatImageView = btnBack
    @JvmField val castItem7: CastItemBinding = listAdapter
    @JvmField val chooseMediaInclude8: CastMediaBinding3 = toolbar
    @JvmField val recyclerView3: RecyclerView = recyclerView
    @JvmField val textView2: TextView = subtitleText
    @JvmField val textView4: TextView = titleText
    @JvmField val view5: View = dividerView

    /**
     * Copies and zeroes the flags in one locked step, so a change that arrives during the pass
     * sets a fresh bit for the next pass. Example: after invalidateAll the snapshot is 0x200, and
     * 0x200 and 0x301 is non-zero, so the device name is read; the same holds for every other read
     * block.
     */
    protected override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // The view model may be null. Each read goes through ?. and safeUnbox, so a null model or
        // a null field value leaves null text, false or 0 in the locals below.
        val viewModel = mediaViewModel
        var viewModelDeviceNameGet: String? = null
        var viewModelTypeCastGet: TypeCast? = null
        var viewModelNumberPhoto = 0
        var viewModelNumberPhotoGreaterZeroVISIBLEGONE = 0
        var viewModelListMediaEmptyGONEVISIBLE = 0
        var viewModelListMediaEmptyVISIBLEGONE = 0
        var androidxDatabindingViewDataBindingSafeUnboxViewModelIsMusic = false
        var viewModelShowControlsVISIBLEGONE = 0
        // 0x35f is the union of the six field masks. It leaves out 0x20 and 0x80, the bits the two
        // includes raise, so an include change re-reads nothing here; the includes are refreshed
        // by the executeBindingsOn calls at the end, which run on every pass.
        if ((dirtyFlags and 0x35fL) != 0L) {
            // read viewModel.deviceName
            if ((dirtyFlags and 0x301L) != 0L) {
                val viewModelDeviceName = viewModel?.deviceName
                // Registers this observable under local id 0, so its later changes come back
                // through onFieldChange with id 0 and set bit 0x1.
                updateRegistration(0, viewModelDeviceName)
                viewModelDeviceNameGet = viewModelDeviceName?.get()
            }
            // read viewModel.typeCast
            if ((dirtyFlags and 0x302L) != 0L) {
                val viewModelTypeCast = viewModel?.typeCast
                updateRegistration(1, viewModelTypeCast)
                viewModelTypeCastGet = viewModelTypeCast?.get()
            }
            // read viewModel.isMusic
            if ((dirtyFlags and 0x304L) != 0L) {
                val viewModelIsMusic = viewModel?.isMusic
                updateRegistration(2, viewModelIsMusic)
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsMusic =
                    ViewDataBinding.safeUnbox(viewModelIsMusic?.get())
            }
            // read viewModel.numberPhoto > 0
            if ((dirtyFlags and 0x308L) != 0L) {
                val viewModelNumberPhotoField = viewModel?.numberPhoto
                updateRegistration(3, viewModelNumberPhotoField)
                viewModelNumberPhoto = ViewDataBinding.safeUnbox(viewModelNumberPhotoField?.get())
                // Example: numberPhoto 3 gives true and visibility 0 (VISIBLE); 0, a negative
                // count or a null field (unboxed to 0) gives 8 (GONE).
                val viewModelNumberPhotoGreaterZero = viewModelNumberPhoto > 0
                if ((dirtyFlags and 0x308L) != 0L) {
                    if (viewModelNumberPhotoGreaterZero) {
                        dirtyFlags = dirtyFlags or 0x8000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x4000L
                    }
                }
                viewModelNumberPhotoGreaterZeroVISIBLEGONE = if (viewModelNumberPhotoGreaterZero) 0 else 8
            }
            // read viewModel.listMediaEmpty
            if ((dirtyFlags and 0x310L) != 0L) {
                val viewModelListMediaEmpty = viewModel?.listMediaEmpty
                updateRegistration(4, viewModelListMediaEmpty)
                val listMediaEmpty = ViewDataBinding.safeUnbox(viewModelListMediaEmpty?.get())
                if ((dirtyFlags and 0x310L) != 0L) {
                    if (listMediaEmpty) {
                        dirtyFlags = dirtyFlags or 0x2800L
                    } else {
                        dirtyFlags = dirtyFlags or 0x1400L
                    }
                }
                // The two values are always opposite. An empty list shows the empty view (0) and
                // hides the list (8); a null field unboxes to false, so the list shows and the
                // empty view hides.
                viewModelListMediaEmptyGONEVISIBLE = if (listMediaEmpty) 8 else 0
                viewModelListMediaEmptyVISIBLEGONE = if (listMediaEmpty) 0 else 8
            }
            // read viewModel.showControls
            if ((dirtyFlags and 0x340L) != 0L) {
                val viewModelShowControls = viewModel?.showControls
                updateRegistration(6, viewModelShowControls)
                val showControls = ViewDataBinding.safeUnbox(viewModelShowControls?.get())
                if ((dirtyFlags and 0x340L) != 0L) {
                    if (showControls) {
                        dirtyFlags = dirtyFlags or 0x20000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x10000L
                    }
                }
                // true makes back and rightIcon visible (0); false or null hides both (8).
                viewModelShowControlsVISIBLEGONE = if (showControls) 0 else 8
            }
        }
        if ((dirtyFlags and 0x340L) != 0L) {
            back.setVisibility(viewModelShowControlsVISIBLEGONE)
            rightIcon.setVisibility(viewModelShowControlsVISIBLEGONE)
        }
        if ((dirtyFlags and 0x308L) != 0L) {
            // The photo count picks one of two drawable ids and, through the visibility computed
            // above, shows titleView only when the count is above 0.
            backLayout.setImageResource(if (viewModelNumberPhoto > 0) 2131231534 else 2131230987)
            titleView.setVisibility(viewModelNumberPhotoGreaterZeroVISIBLEGONE)
        }
        if ((dirtyFlags and 0x302L) != 0L) {
            // Hands the cast type to the empty-state include; that include's own pass at the end
            // of this method applies it.
            empty.cast = viewModelTypeCastGet
        }
        if ((dirtyFlags and 0x310L) != 0L) {
            empty.root.setVisibility(viewModelListMediaEmptyVISIBLEGONE)
            listDevice.setVisibility(viewModelListMediaEmptyGONEVISIBLE)
        }
        if ((dirtyFlags and 0x301L) != 0L) {
            // nameText gets the device name, null included, whenever bit 0x1 or a full pass is
            // pending.
            BindingAdapters.setText(nameText, viewModelDeviceNameGet)
        }
        if ((dirtyFlags and 0x304L) != 0L) {
            // The text comes from one of two string resources chosen by isMusic and is looked up
            // through the view's context each time this block runs.
            val view: TextView = titleView
            val textRes = if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsMusic) 2132017507 else 2132018078
            view.setText(view.getContext().getString(textRes))
        }
        // The child passes run after this binding's own updates on every pass, whatever the flags
        // were, so the cast value set above is applied in the same call.
        executeBindingsOn(empty)
        executeBindingsOn(bottomTable)
    }
    /**
     * Reports pending work if this binding has unapplied bits or either include does.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (empty.hasPendingBindings()) {
            return true
        }
        if (bottomTable.hasPendingBindings()) {
            return true
        }
        return false
    }
    /**
     * Replaces the flags with 0x200 rather than ORing it in. Because every read mask contains
     * 0x200, the next pass refreshes everything. Both includes are invalidated before the rebind
     * is scheduled.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L
        }
        empty.invalidateAll()
        bottomTable.invalidateAll()
        requestRebind()
    }
    /**
     * Always false: this binding takes no variables through this path and reads its model from the
     * base class.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * Routes each registration id to its handler; ids 5 and 7 are the two includes, and any other
     * id returns false.
     */
    protected override fun onFieldChange(localFieldId: Int, variable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeMediaViewModelDeviceName(variable, fieldId)
            1 -> return onChangeMediaViewModelTypeCast(variable, fieldId)
            2 -> return onChangeMediaViewModelIsMusic(variable, fieldId)
            3 -> return onChangeMediaViewModelNumberPhoto(variable, fieldId)
            4 -> return onChangeMediaViewModelListMediaEmpty(variable, fieldId)
            5 -> return onChangeEmpty(variable, fieldId)
            6 -> return onChangeMediaViewModelShowControls(variable, fieldId)
            7 -> return onChangeBottomTable(variable, fieldId)
        }
        return false
    }
    /**
     * Only fieldId 0, which data binding uses for a change of the whole observable, marks the
     * field dirty. Returning true makes the framework schedule a rebind. The handlers below follow
     * the same rule with bits 0x2 through 0x80.
     */
    private fun onChangeMediaViewModelDeviceName(mediaViewModelDeviceName: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }
    private fun onChangeMediaViewModelTypeCast(mediaViewModelTypeCast: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            return true
        }
        return false
    }
    private fun onChangeMediaViewModelIsMusic(mediaViewModelIsMusic: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4
            }
            return true
        }
        return false
    }
    private fun onChangeMediaViewModelNumberPhoto(mediaViewModelNumberPhoto: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8
            }
            return true
        }
        return false
    }
    private fun onChangeMediaViewModelListMediaEmpty(mediaViewModelListMediaEmpty: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10
            }
            return true
        }
        return false
    }
    private fun onChangeEmpty(empty: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20
            }
            return true
        }
        return false
    }
    private fun onChangeMediaViewModelShowControls(mediaViewModelShowControls: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40
            }
            return true
        }
        return false
    }
    private fun onChangeBottomTable(bottomTable: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80
            }
            return true
        }
        return false
    }
    /**
     * Also passes the owner to both includes, so they observe with the same lifecycle.
     */
    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        empty.setLifecycleOwner(lifecycleOwner)
        bottomTable.setLifecycleOwner(lifecycleOwner)
    }
    companion object {
        /**
         * The include table is sized for 12 binding slots: the root (index 0) includes two
         * layouts, placed in slots 7 and 8 with their layout resource ids.
         */
        @JvmField
        val INCLUDES = Includes(12)
        @JvmField
        val VIEW_IDS = SparseIntArray()
        /** The tables under the names the app mapper reads. */
        @JvmField
        val includes = INCLUDES
        @JvmField
        val viewsWithIds = VIEW_IDS
        init {
            INCLUDES.setIncludes(
                0, arrayOf<String?>("layout_empty_cast", "layout_bottom_cast_photo"),
                intArrayOf(7, 8),
                intArrayOf(
                    2131558679,
                    2131558673
                ))
            // Views located by id rather than by tag go to slots 9, 10 and 11.
            VIEW_IDS.put(2131362118, 9)
            VIEW_IDS.put(2131363769, 10)
            VIEW_IDS.put(2131363709, 11)
        }
    }
}
