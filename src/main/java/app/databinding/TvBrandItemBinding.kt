/*
 * Binds one brand tile: a TVBrand selects a fixed label and icon, and a click passes that brand to
 * the holder's action. setTvBrand stores the brand and requests a rebind through bit 1, while
 * setBrandIconHolder only stores the holder, which onClick reads at click time. executeBindings
 * clears the flags under the lock. It attaches the click and touch listeners on a full rebind, and
 * sets the label and icon when the brand bit or the full bit is set.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import callback.ClickHandler
import callback.ClickListener
import com.zalvevel.remotecontrol.tv.model.device.TVBrand
import devicemap.BrandTouchListener
import ui.adapter.BrandViewHolder

class TvBrandItemBinding private constructor(view: View, bindings: Array<Any?>) : AbstractTvBrandItemBinding(
  null,
  view,
  bindings[2] as ImageView,
  bindings[0] as RelativeLayout,
  bindings[1] as TextView
), ClickHandler {

    /**
     * Bit 1 is the brand and bit 4 the full rebind. -1 lasts only until init calls invalidateAll.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val clickListener: ClickListener

    /**
     * Three slots: 0 container, 1 name, 2 icon. The icon is found through sViewsWithIds, and init
     * clears tags only on the container and the name.
     */
    constructor(view: View) : this(view, mapBindings(null, view, 3, null, sViewsWithIds))

    init {
        this.brandContainer.setTag(null)
        this.brandName.setTag(null)
        this.setRootTag(view)
        // Forwards clicks with source id 1 to onClick. The full-rebind pass attaches it to the
        // container.
        this.clickListener = ClickListener(this, 1)
        this.invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigned, not or-ed: bit 4 is in both masks that executeBindings tests, so a pending
            // brand bit is covered by it.
            this.dirtyFlags = 4L
        }

        this.requestRebind()
    }

    /**
     * There are no children, so any set flag means a rebind is pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * A null brand is stored too, and it later matches no case in executeBindings.
     */
    override fun setTvBrand(tvBrand: TVBrand?) {
        this.mTvBrand = tvBrand
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1L
        }
        this.requestRebind()
    }

    /**
     * Sets no dirty bit and requests no rebind, because nothing bound to the views depends on the
     * holder.
     */
    override fun setBrandIconHolder(brandIconHolder: BrandViewHolder?) {
        this.mBrandIconHolder = brandIconHolder
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Does nothing when there is no holder; otherwise the current brand is passed on, even when it
     * is null.
     */
    override fun onClick(sourceId: Int) {
        val brand = this.mTvBrand
        val holder = this.mBrandIconHolder
        if (holder != null) {
            holder.action.invoke(brand)
        }
    }

    override fun executeBindings() {
        // Read and cleared in one locked step. No extra bits are derived here, so the snapshot
        // stays fixed.
        val dirty: Long
        synchronized(this) {
            dirty = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val brand = this.mTvBrand
        // Mask 5 is brand plus full rebind.
        val brandDirty: Long = 5L and dirty
        if ((dirty and 4L) != 0L) {
            this.brandContainer.setOnClickListener(this.clickListener)
            // The touch listener is given the icon and the name. Both listeners are replaced only
            // on a full rebind.
            this.brandContainer.setOnTouchListener(BrandTouchListener(this.brandIcon, this.brandName, 0))
        }

        if (brandDirty != 0L) {
            val name: TextView = this.brandName
            val ivIcon: ImageView = this.brandIcon
            // Labels are literals, not enum names, so renaming a TVBrand constant changes no text.
            // A new constant needs its own case here, or it falls to the else branch.
            when (brand) {
                TVBrand.Acer -> {
                    name.setText("Acer")
                    ivIcon.setImageResource(2131231878)
                }
                TVBrand.Asus -> {
                    name.setText("Asus")
                    ivIcon.setImageResource(2131231881)
                }
                TVBrand.BBK -> {
                    name.setText("BBK")
                    ivIcon.setImageResource(2131231882)
                }
                TVBrand.Beko -> {
                    name.setText("Beko")
                    ivIcon.setImageResource(2131231883)
                }
                TVBrand.Challenger -> {
                    name.setText("Challenger")
                    ivIcon.setImageResource(2131231884)
                }
                TVBrand.Comcast -> {
                    name.setText("Comcast")
                    ivIcon.setImageResource(2131231885)
                }
                TVBrand.Dell -> {
                    name.setText("Dell")
                    ivIcon.setImageResource(2131231886)
                }
                TVBrand.Dexp -> {
                    name.setText("Dexp")
                    ivIcon.setImageResource(2131231887)
                }
                TVBrand.Element -> {
                    name.setText("Element")
                    ivIcon.setImageResource(2131231889)
                }
                TVBrand.Fujitsu -> {
                    name.setText("Fujitsu")
                    ivIcon.setImageResource(2131231893)
                }
                TVBrand.Hisense -> {
                    name.setText("Hisense")
                    ivIcon.setImageResource(2131231894)
                }
                TVBrand.Hitachi -> {
                    name.setText("Hitachi")
                    ivIcon.setImageResource(2131231895)
                }
                TVBrand.Insignia -> {
                    name.setText("Insignia")
                    ivIcon.setImageResource(2131231898)
                }
                TVBrand.LG -> {
                    name.setText("LG")
                    ivIcon.setImageResource(2131231901)
                }
                TVBrand.Panasonic -> {
                    name.setText("Panasonic")
                    ivIcon.setImageResource(2131231910)
                }
                TVBrand.Philco -> {
                    name.setText("Philco")
                    ivIcon.setImageResource(2131231911)
                }
                TVBrand.Philips -> {
                    name.setText("Philips")
                    ivIcon.setImageResource(2131231912)
                }
                TVBrand.RCA -> {
                    name.setText("RCA")
                    ivIcon.setImageResource(2131231913)
                }
                TVBrand.Rubin -> {
                    name.setText("Rubin")
                    ivIcon.setImageResource(2131231917)
                }
                TVBrand.Samsung -> {
                    name.setText("Samsung")
                    ivIcon.setImageResource(2131231918)
                }
                TVBrand.Sanyo -> {
                    name.setText("Sanyo")
                    ivIcon.setImageResource(2131231919)
                }
                TVBrand.Sharp -> {
                    name.setText("Sharp")
                    ivIcon.setImageResource(2131231921)
                }
                TVBrand.Sony -> {
                    name.setText("Sony")
                    ivIcon.setImageResource(2131231922)
                }
                TVBrand.TCL -> {
                    name.setText("TCL")
                    ivIcon.setImageResource(2131231927)
                }
                TVBrand.Telefunken -> {
                    name.setText("Telefunken")
                    ivIcon.setImageResource(2131231928)
                }
                TVBrand.Toshiba -> {
                    name.setText("Toshiba")
                    ivIcon.setImageResource(2131231931)
                }
                TVBrand.Veon -> {
                    name.setText("Veon")
                    ivIcon.setImageResource(2131231934)
                }
                TVBrand.Vizio -> {
                    name.setText("Vizio")
                    ivIcon.setImageResource(2131231936)
                }
                TVBrand.Vidaa -> {
                    name.setText("Vidaa")
                    ivIcon.setImageResource(2131231935)
                }
                TVBrand.Roku -> {
                    name.setText("Roku")
                    ivIcon.setImageResource(2131231914)
                }
                TVBrand.Fire -> {
                    name.setText("Fire")
                    ivIcon.setImageResource(2131231890)
                }
                TVBrand.AndroidTV -> {
                    name.setText("AndroidTV")
                    ivIcon.setImageResource(2131231880)
                }
                // Other has its own label and icon. A null brand, or any constant without a case,
                // falls to the empty else and leaves the text and image from the previous bind.
                TVBrand.Other -> {
                    name.setText("Other")
                    ivIcon.setImageResource(2131231907)
                }
                else -> {
                }
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Maps this view id to slot 2, the brand icon, so mapBindings finds that view by its
            // id.
            sViewsWithIds.put(2131362692, 2)
        }
    }
}
