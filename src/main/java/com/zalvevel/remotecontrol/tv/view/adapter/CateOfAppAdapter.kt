/*
 * Shows category names in a RecyclerView, one label view per CategoriesItem, reading from a list
 * that starts empty and is filled by callers.
 */
package com.zalvevel.remotecontrol.tv.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CateOfAppViewHolder
import app.databinding.LabelBinding

class CateOfAppAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Built empty on first access by CateOfAppAdapterList; nothing here notifies the adapter, so
     * code that changes this list must do so itself.
     */
    val list by lazy(CateOfAppAdapterList)

    override fun getItemCount() = list.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LabelBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CateOfAppViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns a CateOfAppViewHolder in every case.
        holder as CateOfAppViewHolder
        // A position past the end, such as 5 in a 3-item list, returns early and leaves the
        // holder's old text showing.
        val item = list.getOrNull(position) ?: return
        holder.binding.apply {
            text = item.name
        }
    }
}
