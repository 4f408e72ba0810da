package app.iptv.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlaylistItemBinding

// One playlist row; adapter is the click owner of the row
class PlaylistViewHolder(val adapter: PlayListAdapter, val binding: PlaylistItemBinding) :
    RecyclerView.ViewHolder(binding.root)
