/*
 * Binds a large settings screen whose only data is a purchase flag: while isPurchased is true, one
 * icon, the included layout and a label are hidden. Most of its 66 slots are just cast and handed
 * to the base binding, and executeBindings touches only a few views. A full invalidate (bit 0x4)
 * sets fixed images, a touch listener and a formatted text. The include is attached as a contained
 * binding, so its changes mark bit 0x1, keep hasPendingBindings true and are flushed by
 * executeBindingsOn at the end of each pass. Bits change only under the object lock.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.databinding.ViewDataBinding
import adapters.BindingAdapters
import com.google.android.material.switchmaterial.SwitchMaterial
import devicemap.BrandTouchListener
import androidx.databinding.ViewDataBinding.IncludedLayouts

/**
 * Settings screen. Bits: 0x1 itemTwelve changed, 0x2 isPurchased, 0x4 full invalidate. Bits 0x8/0x10
 * record the loading branch.
 */
class SettingsFragmentBinding private constructor(
    root: View,
    bindings: Array<Any?>,
) : ActivitySettingBinding(
    null,
    root,
    bindings[2] as ImageView,
    bindings[6] as ImageView,
    bindings[7] as ImageView,
    bindings[5] as ImageView,
    bindings[4] as ImageView,
    bindings[12] as ImageView,
    bindings[9] as ImageView,
    bindings[38] as View,
    bindings[14] as View,
    bindings[19] as View,
    bindings[25] as View,
    bindings[50] as View,
    bindings[32] as View,
    bindings[42] as View,
    bindings[46] as View,
    bindings[55] as View,
    bindings[59] as View,
    bindings[10] as ImageBinding,
    bindings[11] as View,
    bindings[17] as SwitchMaterial,
    bindings[13] as TextView,
    bindings[24] as TextView,
    bindings[30] as TextView,
    bindings[31] as TextView,
    bindings[65] as TextView,
    bindings[3] as TextView,
    bindings[39] as TextView,
    bindings[16] as TextView,
    bindings[21] as TextView,
    bindings[22] as TextView,
    bindings[63] as TextView,
    bindings[27] as TextView,
    bindings[52] as TextView,
    bindings[34] as TextView,
    bindings[44] as TextView,
    bindings[48] as TextView,
    bindings[57] as TextView,
    bindings[64] as TextView,
    bindings[8] as TextView,
    bindings[18] as View,
    bindings[36] as View,
    bindings[37] as View,
    bindings[54] as View,
    bindings[60] as View,
    bindings[29] as View,
    bindings[1] as ConstraintLayout,
) {
    /**
     * Starts with all bits set until init's invalidateAll sets 0x4; after each pass it stays 0
     * until a setter, the include or invalidateAll marks it.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * There are sixty-six slots: slot 10 comes from the include, slots 11 to 65 from the view ids
     * in SPARSE_INTS and the lower ones from layout tags; the primary constructor's casts follow
     * these positions.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 66, INCLUDES, SPARSE_INTS))

    init {
        // Mapped from the layout but not kept by the base binding
        bindings[20] as ImageView
        bindings[41] as ImageView
        bindings[40] as ImageView
        bindings[15] as ImageView
        bindings[26] as ImageView
        bindings[28] as ImageView
        bindings[33] as ImageView
        bindings[35] as ImageView
        bindings[23] as ImageView
        bindings[43] as ImageView
        bindings[45] as ImageView
        bindings[47] as ImageView
        bindings[49] as ImageView
        bindings[56] as ImageView
        bindings[58] as ImageView
        bindings[61] as ImageView
        bindings[62] as ImageView
        bindings[51] as ImageView
        bindings[53] as ImageView
        // Each view that receives a bound value in executeBindings has its mapping tag cleared
        // before the first bind.
        imageView1.setTag(null)
        imageView2.setTag(null)
        imageView3.setTag(null)
        imageView4.setTag(null)
        imageView5.setTag(null)
        separatorView.setTag(null)
        // The include is attached only when its slot was filled, and its changes then reach
        // onFieldChange as local id 0.
        val includes: ViewDataBinding? = itemTwelve
        if (includes != null) {
            setContainedBinding(includes)
        }
        (bindings[0] as ConstraintLayout).setTag(null)
        (bindings[1] as ConstraintLayout).setTag(null)
        labelText.setTag(null)
        textView3.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * The flag is stored before 0x2 is marked, so the pass that follows reads the new value.
     */
    override fun setIsPurchased(isPurchased: Boolean?) {
        this.mIsPurchased = isPurchased
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(66)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (itemTwelve.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Assigns 0x4 rather than ORing it, because 0x4 reaches both blocks of executeBindings; the
     * include is invalidated along with it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        itemTwelve.invalidateAll()
        super.requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        itemTwelve.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * No variable is accepted by id, so the purchase flag must be set through setIsPurchased.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeAdIptv(`object` as ImageBinding?, fieldId)
            else -> false
        }
    }

    /**
     * Only field id 0, the whole-object change, marks the include bit; other ids return false and
     * request no rebind.
     */
    private fun onChangeAdIptv(itemTwelve: ImageBinding?, fieldId: Int): Boolean {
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
        val isLoading = this.mIsPurchased
        val loadingFlags = dirtyFlags and 0x6L
        var isLoadingGone = View.VISIBLE
        if (loadingFlags != 0L) {
            // A null flag unboxes to false. For example, null or false leaves the three views
            // VISIBLE, and true makes them GONE.
            val loading = ViewDataBinding.safeUnbox(isLoading)
            if (loadingFlags != 0L) {
                dirtyFlags = if (loading) {
                    dirtyFlags or 0x10L
                } else {
                    dirtyFlags or 0x8L
                }
            }
            if (loading) {
                isLoadingGone = View.GONE
            }
        }
        if (dirtyFlags and 0x4L != 0L) {
            // These run only on a full invalidate, because none of these views change with data
            // and a plain isPurchased change skips them. Four images share one resource and the
            // fifth uses another.
            BindingAdapters.setImageRes(imageView1, 2131231097)
            BindingAdapters.setImageRes(imageView2, 2131231097)
            BindingAdapters.setImageRes(imageView3, 2131231097)
            BindingAdapters.setImageRes(imageView4, 2131231097)
            BindingAdapters.setImageRes(imageView5, 2131230995)
            BindingAdapters.loadImage(separatorView, 2131231083)
            // The listener is given the two text views and 1, and it is replaced only on the next
            // invalidateAll.
            separatorView.setOnTouchListener(BrandTouchListener(textView1, textView2, 1))
            // The string resource is formatted with a fixed literal argument, read through the
            // view's own resources.
            BindingAdapters.setText(textView3, String.format(textView3.resources.getString(2132017325), "1.5.9"))
        }
        // A change in itemTwelve alone (0x1) does not touch visibility.
        if (dirtyFlags and 0x6L != 0L) {
            // The icon, the include's root and the label get the same visibility, so they hide and
            // show together.
            imageView5.visibility = isLoadingGone
            itemTwelve.root.visibility = isLoadingGone
            labelText.visibility = isLoadingGone
        }
        // Always runs, so pending work in the include is flushed even when only bit 0x1 was set.
        executeBindingsOn(itemTwelve)
    }

    companion object {

        private val INCLUDES: IncludedLayouts

        @JvmField
        val SPARSE_INTS: SparseIntArray

        init {
            INCLUDES = IncludedLayouts(66)
            // Slot 1, the inner ConstraintLayout that is also passed to the base binding, includes
            // one layout by name into slot 10, the ImageBinding passed as itemTwelve.
            INCLUDES.setIncludes(1, arrayOf("layout_ad_iptv"), intArrayOf(10), intArrayOf(2131558670))
            // Each slot from 11 to 65 gets exactly one view id, in order.
            SPARSE_INTS = SparseIntArray()
            SPARSE_INTS.put(2131362765, 11)
            SPARSE_INTS.put(2131362096, 12)
            SPARSE_INTS.put(2131363452, 13)
            SPARSE_INTS.put(2131362147, 14)
            SPARSE_INTS.put(2131362690, 15)
            SPARSE_INTS.put(2131363633, 16)
            SPARSE_INTS.put(2131363355, 17)
            SPARSE_INTS.put(2131363776, 18)
            SPARSE_INTS.put(2131362157, 19)
            SPARSE_INTS.put(2131362594, 20)
            SPARSE_INTS.put(2131363637, 21)
            SPARSE_INTS.put(2131363657, 22)
            SPARSE_INTS.put(2131362713, 23)
            SPARSE_INTS.put(2131363453, 24)
            SPARSE_INTS.put(2131362200, 25)
            SPARSE_INTS.put(2131362709, 26)
            SPARSE_INTS.put(2131363667, 27)
            SPARSE_INTS.put(2131362710, 28)
            SPARSE_INTS.put(2131363781, 29)
            SPARSE_INTS.put(2131363454, 30)
            SPARSE_INTS.put(2131363456, 31)
            SPARSE_INTS.put(2131362206, 32)
            SPARSE_INTS.put(2131362711, 33)
            SPARSE_INTS.put(2131363678, 34)
            SPARSE_INTS.put(2131362712, 35)
            SPARSE_INTS.put(2131363777, 36)
            SPARSE_INTS.put(2131363778, 37)
            SPARSE_INTS.put(2131362138, 38)
            SPARSE_INTS.put(2131363623, 39)
            SPARSE_INTS.put(2131362688, 40)
            SPARSE_INTS.put(2131362687, 41)
            SPARSE_INTS.put(2131362208, 42)
            SPARSE_INTS.put(2131362714, 43)
            SPARSE_INTS.put(2131363679, 44)
            SPARSE_INTS.put(2131362715, 45)
            SPARSE_INTS.put(2131362221, 46)
            SPARSE_INTS.put(2131362717, 47)
            SPARSE_INTS.put(2131363683, 48)
            SPARSE_INTS.put(2131362718, 49)
            SPARSE_INTS.put(2131362203, 50)
            SPARSE_INTS.put(2131363673, 51)
            SPARSE_INTS.put(2131363674, 52)
            SPARSE_INTS.put(2131363675, 53)
            SPARSE_INTS.put(2131363779, 54)
            SPARSE_INTS.put(2131362226, 55)
            SPARSE_INTS.put(2131362720, 56)
            SPARSE_INTS.put(2131363692, 57)
            SPARSE_INTS.put(2131362721, 58)
            SPARSE_INTS.put(2131362233, 59)
            SPARSE_INTS.put(2131363780, 60)
            SPARSE_INTS.put(2131362731, 61)
            SPARSE_INTS.put(2131362732, 62)
            SPARSE_INTS.put(2131363666, 63)
            SPARSE_INTS.put(2131363704, 64)
            SPARSE_INTS.put(2131363463, 65)
        }
    }
}
