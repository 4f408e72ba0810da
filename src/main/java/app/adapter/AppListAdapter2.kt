/*
 * Shows paged app items in a RecyclerView: each row inflates a BaseAppItemBinding held by an
 * AppListViewHolder2 that also gets this adapter, and binding sets the row's item.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView

import android.view.LayoutInflater
import android.view.ViewGroup

import app.databinding.BaseAppItemBinding

import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseListAppItem

class AppListAdapter2(
    val key: Int?,
    val callback: (ResponseListAppItem) -> Unit
) : androidx.paging.PagingDataAdapter<ResponseListAppItem, RecyclerView.ViewHolder>(RokuAppDiffCallback()) {

    val placeholder: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BaseAppItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return AppListViewHolder2(this, binding)
    }

    override fun onBindViewHolder(vHolder: RecyclerView.ViewHolder, position: Int) {
        vHolder as AppListViewHolder2

        // getItem yields null for rows not loaded yet; those rows are left as they are.
        getItem(position)?.let { item ->
            vHolder.binding.mItem = item
            // Marks every binding expression dirty so the new item is applied on the next frame.
            vHolder.binding.invalidateAll()
        }
    }
}
