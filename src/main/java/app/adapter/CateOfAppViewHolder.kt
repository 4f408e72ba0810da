package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.LabelBinding

// One category label of the channel detail screen; CateOfAppAdapter sets its text on each bind
class CateOfAppViewHolder(val binding: LabelBinding) : RecyclerView.ViewHolder(binding.root)
