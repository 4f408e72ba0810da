package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseAppItemBinding

/**
 * Row of AppListAdapter2; keeps its adapter, and so the adapter's key and callback.
 */
class AppListViewHolder2(val adapter: AppListAdapter2, val binding: BaseAppItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        // The row's tap reaches the adapter's callback through the binding
        binding.viewModel = adapter
    }
}
