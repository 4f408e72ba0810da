/*
 * Tells the paging adapter how app list items compare. Child items are matched by app id and
 * favourite flag, and tag items by their text.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import app.list.items.ItemChild
import app.list.items.ItemTag
import app.list.items.ItemAds
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.ItemApp

class AppItemDiffCallback : DiffUtil.ItemCallback<ItemApp>() {
    /**
     * Ads and any other kind of item never have equal contents, so after a diff they are always
     * rebound.
     */
    override fun areContentsTheSame(oldItem: ItemApp, newItem: ItemApp): Boolean {
        return when (oldItem) {
            is ItemChild -> {
                newItem is ItemChild && (oldItem.dataX.appId == newItem.dataX.appId && oldItem.dataX.isFavorite == newItem.dataX.isFavorite)
            }
            is ItemTag -> {
                newItem is ItemTag && oldItem.txt == newItem.txt
            }
            else -> {
                false
            }
        }
    }

    // Items of different kinds are never treated as the same item here.
    override fun areItemsTheSame(oldItem: ItemApp, newItem: ItemApp): Boolean {
        return when (oldItem) {
            is ItemChild -> {
                // isFavorite is part of identity, so toggling a favourite counts as removing the
                // row and inserting a new one, not as changing it.
                newItem is ItemChild && (oldItem.dataX.appId == newItem.dataX.appId && oldItem.dataX.isFavorite == newItem.dataX.isFavorite)
            }
            is ItemTag -> {
                newItem is ItemTag && oldItem.txt == newItem.txt
            }
            else -> {
                // An old item that is neither a child nor a tag matches any new ItemAds, so an ad
                // row keeps its identity while areContentsTheSame still reports it as changed.
                newItem is ItemAds
            }
        }
    }
}
