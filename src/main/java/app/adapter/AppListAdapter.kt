/*
 * Pages a mixed list of app items into holders chosen by kind. getItemViewType maps ads to 2,
 * child items and not-yet-loaded placeholders to 1, and any other item, such as a tag, to 0.
 * onCreateViewHolder builds the holder for each type, and onBindViewHolder fills a holder only
 * when the item's kind matches it. Each app card receives the action passed in here, and the cards
 * read spanCount to size their thumbnails.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalvevel.remotecontrol.tv.R
import app.databinding.AdBinding
import app.databinding.AppItemBindingBase
import app.databinding.TextOnlyBinding
import app.list.items.ItemAds
import app.list.items.ItemChild
import app.list.items.ItemTag
import prefs.AppPreferences
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.ItemApp

class AppListAdapter(private val action: Function1<Any, Unit>) :
    PagingDataAdapter<ItemApp, RecyclerView.ViewHolder>(AppItemDiffCallback()) {

    /**
     * AppCardViewHolder divides the usable screen width by this value to get each thumbnail's
     * height.
     */
    val spanCount = 3

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ItemAds -> {
                2
            }
            is ItemChild -> {
                1
            }
            // A null item is a paging placeholder; it gets an app card that onBindViewHolder
            // leaves unbound until the item is loaded.
            null -> {
                1
            }
            else -> {
                0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let { it ->
            when (holder) {
                is TitleViewHolder -> {
                    if (it is ItemTag)
                        with(holder.binding) {
                            // Only the "favourite" tag has its own label; every other tag text,
                            // including unknown ones, shows the "all" string.
                            label.text =  when(it.txt){
                                "all" -> root.context.getString(R.string.all)
                                "favourite" -> root.context.getString(R.string.favorite)
                                else -> root.context.getString(R.string.all)
                            }
                        }
                }
                is AppCardViewHolder -> {
                    if (it is ItemChild) {
                        holder.binding.selectedItem = it.dataX
                        // invalidateAll marks every binding expression dirty, so the whole card
                        // refreshes for the new item.
                        holder.binding.invalidateAll()
                    }
                }
                is AdViewHolder ->{
                    // Ads load only while the purchase flag reads false; otherwise the ad row is
                    // bound to nothing.
                    if(AppPreferences.get(false, "is_purchase").not()){
                        InterstitialAdManager.loadNativeWithDefaults(holder.binding.templateView)
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = TextOnlyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )

                // TitleViewHolder is built from the root view alone, so the binding is attached
                // afterwards for onBindViewHolder to use.
                TitleViewHolder(binding.root).also { holder -> holder.binding = binding }
            }
            2 -> {
                AdViewHolder(
                    AdBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
            else -> {
                // This branch covers type 1 and any unknown type. The card receives this adapter
                // so that it can read spanCount.
                AppCardViewHolder(
                    this,
                    AppItemBindingBase.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    ),
                    action
                )
            }
        }


    }

}
