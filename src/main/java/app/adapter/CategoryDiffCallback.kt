/*
 * Tells list diffing that two entries are the same row, with unchanged content, whenever their
 * category names match; null on both sides also matches.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil

import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ItemCategoryAndApp

class CategoryDiffCallback : DiffUtil.ItemCallback<ItemCategoryAndApp>() {
    override fun areItemsTheSame(oldItem: ItemCategoryAndApp, newItem: ItemCategoryAndApp): Boolean {
        return oldItem.category?.name == newItem.category?.name
    }

    override fun areContentsTheSame(oldItem: ItemCategoryAndApp, newItem: ItemCategoryAndApp): Boolean {
        return oldItem.category?.name == newItem.category?.name
    }
}
