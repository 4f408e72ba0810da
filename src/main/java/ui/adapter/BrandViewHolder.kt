/*
 * Holds a brand row's binding and click callback. In init it casts the binding to
 * TvBrandItemBinding and sets itself as the binding's brandIconHolder variable.
 */
package ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractTvBrandItemBinding
import app.databinding.TvBrandItemBinding

class BrandViewHolder(
    val binding: AbstractTvBrandItemBinding,
    val action: (Any?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        (binding as TvBrandItemBinding).brandIconHolder = this
    }
}
