/*
 * Binds one device row, filling brand art, labels, a menu icon and a connection indicator from a
 * DeviceSave, and showing or hiding four views from a selected flag. Each input marks its own
 * dirty bit: deviceSave sets 0x1, selected sets 0x2 and invalidateAll() sets 0x4. requestRebind()
 * later runs executeBindings(), which takes the bits under the lock and redoes only the blocks
 * whose masks they hit. Mask 0x5 covers the device content, 0x6 the selected visibility, and 0x4
 * alone the one-time press effect and image setup. The brand block picks the first match in a
 * fixed order and sets background, logo and menu tint together.
 */
package app.databinding

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TVBrand
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import androidx.databinding.ViewDataBinding
import androidx.core.content.ContextCompat

class DeviceItemBinding2 private constructor(view: View, bindings: Array<Any?>) : ViewDataBinding(null, view, 0) {

    var dirtyFlags: Long = -1

    companion object {
        /**
         * Property id passed to notifyPropertyChanged by the selected setter. The deviceSave
         * setter sends no such notice.
         */
        private const val BR_selected = 93
        /**
         * 0 is View.VISIBLE, so every visibility starts as shown unless a block below changes it.
         */
        const val defaultFlag = 0

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DeviceItemBinding2 {
            // Inflates without attaching, so the layout params still come from parent. The view is
            // then added only when attachToParent is true and parent is not null.
            val view = inflater.inflate(R.layout.item_device_ir, parent, false)
            if (attachToParent) parent?.addView(view)
            return DeviceItemBinding2(view)
        }
    }

    var deviceSave: DeviceSave? = null
        set(value) {
            field = value
            // ORing bit 0x1 keeps any pending 0x2 or 0x4. Unlike selected, this setter notifies no
            // property change.
            synchronized(this) { dirtyFlags = dirtyFlags.or(0x1L) }
            requestRebind()
        }

    /**
     * A null value reads as false in executeBindings through safeUnbox.
     */
    var selected: Boolean? = null
        set(value) {
            field = value
            // Bit 0x2 is set under the lock before notifyPropertyChanged(BR_selected) and requestRebind() are called.
            synchronized(this) { dirtyFlags = dirtyFlags.or(0x2L) }
            notifyPropertyChanged(BR_selected)
            requestRebind()
        }

    /**
     * These ten views are taken from fixed slots of the mapped array in init. Index 0, the root
     * RelativeLayout, is only untagged.
     */
    val imageIcon: ImageView
    val labelFirst: TextView
    val labelSecond: TextView
    val imageMenu: ImageView
    val imageBrand: ImageView
    val brandCard: ShapeableImageView
    val labelThird: TextView
    val spacer: TextView
    val connectIndicator: View
    val divider: View

    init {
        this.imageIcon = bindings[5] as ImageView
        this.labelFirst = bindings[4] as TextView
        this.labelSecond = bindings[3] as TextView
        this.imageMenu = bindings[1] as ImageView
        this.imageBrand = bindings[7] as ImageView
        this.brandCard = bindings[8] as ShapeableImageView
        this.labelThird = bindings[10] as TextView
        this.spacer = bindings[9] as TextView
        this.connectIndicator = bindings[6] as View
        this.divider = bindings[2] as View
        // The flags are reset to all bits, then invalidateAll() narrows them to 0x4.
        dirtyFlags = -1L
        this.imageIcon.setTag(null)
        this.labelFirst.setTag(null)
        this.labelSecond.setTag(null)
        this.imageMenu.setTag(null)
        this.imageBrand.setTag(null)
        this.brandCard.setTag(null)
            (bindings[0] as RelativeLayout).setTag(null)
            this.connectIndicator.setTag(null)
            this.labelThird.setTag(null)
            this.spacer.setTag(null)
            this.divider.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * mapBindings fills eleven slots, indices 0 to 10, matching the casts in init.
     */
    constructor(view: View) : this(view, mapBindings(null, view, 11, null, null))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) return false
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns 0x4 outright, dropping any 0x1 or 0x2 already set. Both the 0x5 and 0x6
            // masks contain 0x4, so the next pass redoes every block anyway.
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Returns false for every id, so deviceSave and selected can only be set through their
     * properties.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(fieldId: Int, value: Any?, flag: Int) = false

    override fun executeBindings() {
        val dirtyFlags: Long
        // Taking and clearing the bits in one locked step means a setter that runs during this
        // pass sets new bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val device = deviceSave
        var deviceFlag = dirtyFlags
        var state = defaultFlag
        // With a null device both stay false, so the menu and third label are shown, the margin is
        // 2 dp and the indicator is hidden.
        var isSelected = false
        var isConnect = false
        var visibility = defaultFlag
        var connectVisible = defaultFlag
        var textTopMargin = 0f

        // Mask 0x5 rebinds device content on bit 0x1 or on the initial 0x4 from invalidateAll(). Mask 0x6
        // below does the same for selected, which sets 0x2.
        if ((deviceFlag and 0x5L) != 0L) {
            if (device != null) {
                isSelected = device.fistItem
                isConnect = device.isConnect
            }
            if ((deviceFlag and 0x5L) != 0L) deviceFlag = deviceFlag.or(if (isSelected) 0x410L else 0x208L)
            if ((deviceFlag and 0x5L) != 0L) deviceFlag = deviceFlag.or(if (isConnect) 0x100L else 0x80L)
            // With fistItem true, the menu and third label get 8 (GONE) and the spacer margin is 9
            // dp; with false they get 0 (VISIBLE) and 2 dp. isConnect true shows the indicator,
            // and false hides it.
            visibility = if (isSelected) 8 else 0
            textTopMargin = if (isSelected) 9f else 2f
            connectVisible = if (isConnect) 0 else 8
        }

        if ((deviceFlag and 0x6L) != 0L) {
            // safeUnbox turns a null selected into false, so an unset flag hides the icon, the
            // first two labels and the divider.
            val isSelectedState = safeUnbox(selected)
            if ((deviceFlag and 0x6L) != 0L) deviceFlag = deviceFlag.or(if (isSelectedState) 0x40L else 0x20L)
            state = if (isSelectedState) 0 else 8
        }

        // These two Glide calls run only with bit 0x4, that is on passes requested by invalidateAll(), never
        // on a selected change alone.
        if ((deviceFlag and 0x4L) != 0L) {
            adapters.BindingAdapters.addPressEffect(this.imageIcon)
            adapters.BindingAdapters.loadImage(this.imageBrand, R.drawable.img_g)
        }

        if ((deviceFlag and 0x6L) != 0L) {
            this.imageIcon.visibility = state
            this.labelFirst.visibility = state
            this.labelSecond.visibility = state
            this.divider.visibility = state
        }

        if ((deviceFlag and 0x5L) != 0L) {
            // The menu is hidden for the first item, which is also the only branch below that sets
            // no menu tint.
            this.imageMenu.visibility = visibility

            val brandCard = this.brandCard
            val menu = this.imageMenu
            val hubContext = brandCard.context

            // brand background, logo and menu tint
            when {
                // device!! throws if deviceSave is null on a pass with bit 0x1 or 0x4, even though
                // the block at the top tolerates null. deviceSave must be assigned before the
                // first pass requested by invalidateAll().
                device!!.fistItem -> {
                    // The first-item look takes precedence over any brand, because when takes the
                    // first true branch.
                    brandCard.setBackgroundColor(ContextCompat.getColor(hubContext, R.color.cl_bgr_add_device))
                    Glide.with(hubContext).load(R.drawable.ic_add_device).into(brandCard)
                }

                // Each brand branch matches on either typeDevice or typeTVBrand, and the order
                // settles overlaps. For example, a device with typeDevice LG and typeTVBrand
                // Samsung gets the LG branch because LG is tested first.
                device.typeDevice == TypeDevices.ROKU || device.typeTVBrand == TVBrand.Roku -> {
                    Glide.with(brandCard.context).load(R.drawable.ic_brand_roku).into(brandCard)
                    brandCard.setBackgroundColor(Color.parseColor("#452262"))
                    menu.setColorFilter(Color.parseColor("#FFFFFF"))
                }

                device.typeDevice == TypeDevices.LG || device.typeTVBrand == TVBrand.LG -> {
                    Glide.with(brandCard.context).load(R.drawable.ic_brand_lg).into(brandCard)
                    brandCard.setBackgroundColor(ContextCompat.getColor(brandCard.context, R.color.cl_bgr))
                    menu.setColorFilter(Color.parseColor("#242479"))
                }

                device.typeDevice == TypeDevices.VIZIO || device.typeTVBrand == TVBrand.Vizio -> {
                    Glide.with(brandCard.context).load(R.drawable.ic_brand_vidio).into(brandCard)
                    brandCard.setBackgroundColor(Color.parseColor("#000000"))
                    menu.setColorFilter(Color.parseColor("#FFFFFF"))
                }

                // TCL is matched only by typeTVBrand, as is Hisense further down.
                device.typeTVBrand == TVBrand.TCL -> {
                    brandCard.setBackgroundColor(Color.parseColor("#ED1C24"))
                    Glide.with(brandCard.context).load(R.drawable.ic_brand_tlc).into(brandCard)
                    menu.setColorFilter(Color.parseColor("#FFFFFF"))
                }

                device.typeDevice == TypeDevices.SAMSUNG || device.typeTVBrand == TVBrand.Samsung -> {
                    brandCard.setBackgroundColor(
                        ContextCompat.getColor(
                            brandCard.context,
                            R.color.cl_bgr
                        )
                    )
                    Glide.with(brandCard.context).load(R.drawable.ic_brand_samsung).into(brandCard)
                    menu.setColorFilter(Color.parseColor("#242479"))
                }

                device.typeDevice == TypeDevices.SONY || device.typeTVBrand == TVBrand.Sony -> {
                    brandCard.setBackgroundColor(Color.parseColor("#000000"))
                    Glide.with(brandCard.context).load(R.drawable.ic_brand_sony).into(brandCard)
                    menu.setColorFilter(Color.parseColor("#FFFFFF"))
                }

                device.typeDevice == TypeDevices.ANDROID_TV || device.typeTVBrand == TVBrand.AndroidTV -> {
                    brandCard.setBackgroundColor(
                        ContextCompat.getColor(
                            brandCard.context,
                            R.color.cl_bgr
                        )
                    )
                    Glide.with(brandCard.context).load(R.drawable.ic_brand_android_tv).into(brandCard)
                    menu.setColorFilter(Color.parseColor("#242479"))
                }

                device.typeDevice == TypeDevices.FIRE || device.typeTVBrand == TVBrand.Fire -> {
                    brandCard.setBackgroundColor(Color.parseColor("#FF4A03"))
                    Glide.with(brandCard.context).load(R.drawable.ic_brand_fire).into(brandCard)
                    menu.setColorFilter(Color.parseColor("#FFFFFF"))
                }

                device.typeDevice == TypeDevices.VIDAA || device.typeTVBrand == TVBrand.Vidaa -> {
                    brandCard.setBackgroundColor(
                        ContextCompat.getColor(
                            brandCard.context,
                            R.color.cl_bgr
                        )
                    )
                    Glide.with(brandCard.context).load(R.drawable.ic_brand_vidaa).into(brandCard)
                    menu.setColorFilter(Color.parseColor("#242479"))
                }

                device.typeTVBrand == TVBrand.Hisense -> {
                    brandCard.setBackgroundColor(
                        ContextCompat.getColor(
                            brandCard.context,
                            R.color.cl_bgr
                        )
                    )
                    Glide.with(brandCard.context).load(R.drawable.ic_brand_hisense).into(brandCard)
                    menu.setColorFilter(Color.parseColor("#00A69C"))
                }

                else -> {
                    // A device that matches no branch above gets this fixed background, the
                    // ic_brand_mi logo and a tint from the same string as the Roku branch.
                    brandCard.setBackgroundColor(Color.parseColor("#AF89FF"))
                    Glide.with(brandCard.context).load(R.drawable.ic_brand_mi).into(brandCard)
                    menu.setColorFilter(Color.parseColor("#FFFFFF"))
                }
            }

            this.connectIndicator.visibility = connectVisible
            // The third label shares the menu's visibility, so both disappear for the first item.
            this.labelThird.visibility = visibility
            val layoutParams = this.spacer.layoutParams as ViewGroup.MarginLayoutParams
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the margin is in dp and is converted with
            // this view's display metrics. For example, 9 dp at density 2.5 is 22.5, which toInt()
            // truncates to 22.
            layoutParams.topMargin = TypedValue.applyDimension(
                1, textTopMargin,
                this.spacer.resources.displayMetrics
            ).toInt()
            // Assigning the params back goes through setLayoutParams, which requests a new layout.
            // Changing topMargin alone on the existing object would not.
            this.spacer.layoutParams = layoutParams
        }
    }
}
