/*
 * Tells DiffUtil how to compare BrandTVIR entries: two entries are the same item only when they
 * are fully equal, and their contents match when their tvBrand values are equal.
 */
package ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zalvevel.remotecontrol.tv.view.adapter.device_ir.BrandTVIR

class BrandDiffCallback : DiffUtil.ItemCallback<BrandTVIR>() {
    override fun areItemsTheSame(oldItem: BrandTVIR, newItem: BrandTVIR): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: BrandTVIR, newItem: BrandTVIR): Boolean {
        return oldItem.tvBrand == newItem.tvBrand
    }
}
