package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChannelItemBinding2

/**
 * Row holder of RokuAppListAdapter. Its binding reaches the adapter (host) through it: a tap on a
 * row passes the row's app to the adapter's onClick.
 */
class ChannelActionListener(val host: RokuAppListAdapter, val binding: ChannelItemBinding2) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.listener = this
    }
}
