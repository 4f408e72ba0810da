package com.zalvevel.remotecontrol.tv.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CategoryAppHandler
import app.adapter.CategoryDiffCallback
import app.adapter.RokuAppListAdapter
import app.databinding.AppCategoryBinding
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ItemCategoryAndApp
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseListAppItem

/**
 * Each item is a category row. A tap on an app in any row reaches onItemClick through
 * AppItemClickListener; a tap on a row's title reaches onCategoryClick.
 */
class CategoryAdapter (val onItemClick: (ResponseListAppItem) -> Unit, val onCategoryClick: (ItemCategoryAndApp?) -> Unit = {}) :
    ListAdapter<ItemCategoryAndApp, RecyclerView.ViewHolder>(CategoryDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AppCategoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CategoryAppHandler(this,binding)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CategoryAppHandler
        // With no item the method returns early, and the row keeps whatever it last showed.
        val item = getItem(position) ?: return
        holder.binding.apply {
            selectedItem = item
        }
        // Each row gets its own horizontal list of apps
        val itemAdapter = RokuAppListAdapter(AppItemClickListener(this))
        holder.binding.listView.apply {
            adapter = itemAdapter
            // Every bind creates a fresh adapter, so the diff always runs against an empty list.
            itemAdapter.submitList(item.response)
            // Apps in a row scroll sideways. The layout manager is replaced on every bind, and it
            // uses the row's own context.
            layoutManager = LinearLayoutManager(holder.binding.titleView.context, LinearLayoutManager.HORIZONTAL, false)
        }
    }
}
