/*
 * Shows TV brands in a list with native ad slots placed between them. submitList stores the
 * caller's list, then builds a longer list that adds a BrandTVIR() placeholder before the brands
 * at indexes 2 and 4. getItemViewType gives view type 1 to any item whose tvBrand is null, and
 * type 0 to every other item. onCreateViewHolder then builds a TemplateViewHolder for type 1 and a
 * BrandViewHolder that carries the click callback for type 0. Binding sets a brand's name on its
 * row or loads a native ad into the template.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager
import com.zalvevel.remotecontrol.tv.view.adapter.device_ir.BrandTVIR
import app.databinding.AbstractTemplateBinding
import app.databinding.AbstractTvBrandItemBinding
import prefs.AppPreferences

class BrandListAdapter(private val onItemClick: (Any?) -> Unit) :
    ListAdapter<BrandTVIR, RecyclerView.ViewHolder>(BrandDiffCallback()) {
    /**
     * Holds the list exactly as passed in, without placeholders, so its indexes match adapter
     * positions only up to index 1.
     */
    var items: List<BrandTVIR> = emptyList()

    override fun submitList(list: List<BrandTVIR>?) {
        items = list ?: emptyList()
        // An ad placeholder goes in front of the items at positions 2 and 4.
        val list2 = mutableListOf<BrandTVIR>().apply {
            // With brands A, B, C, D and E, the result is A, B, ad, C, D, ad, E, so the
            // placeholders land at positions 2 and 5. Three brands give only the placeholder at
            // position 2, and a null list or one with two or fewer brands gives none.
            items.forEachIndexed { index, tvBrand ->
                when (index) {
                    2, 4 -> {
                        add(BrandTVIR())
                        add(tvBrand)
                    }

                    else -> {
                        add(tvBrand)
                    }
                }
            }
        }
        super.submitList(list2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = AbstractTvBrandItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BrandViewHolder(binding, onItemClick)
            }

            1 -> {
                val binding = AbstractTemplateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TemplateViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BrandViewHolder) {
            getItem(position).apply brand@{
                holder.binding.also {
                    it.tvBrand = this@brand.tvBrand
                }
            }
        } else if (holder is TemplateViewHolder) {
            holder.binding.apply {
                // The placeholder at position 2 loads with the default settings. Any other
                // template row, which is position 5 after submitList, passes an id read from
                // AppPreferences under the key id_ads_ir.
                if (position == 2) {
                    InterstitialAdManager.loadNativeWithDefaults(template)
                } else InterstitialAdManager.loadNativeWithDefaults(
                    template,
                    AppPreferences.get("", "id_ads_ir")
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {

        val item = getItem(position)

        // The view type depends only on whether tvBrand is null, so a real brand with a null
        // tvBrand would also be shown as an ad template.
        return if (item.tvBrand == null) {
            1
        } else {
            0
        }
    }
}
