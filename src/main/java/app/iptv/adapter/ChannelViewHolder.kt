package app.iptv.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChannelItemBinding

// One channel row; adapter is the click owner of the row
class ChannelViewHolder(val adapter: ChannelAdapter, val binding: ChannelItemBinding) :
    RecyclerView.ViewHolder(binding.root)
