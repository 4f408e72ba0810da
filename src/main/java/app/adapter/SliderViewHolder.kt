package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SliderIapBinding

// One slide of the purchase screen's slider; SliderAdapter fills binding on each bind
class SliderViewHolder(val binding: SliderIapBinding) : RecyclerView.ViewHolder(binding.root)
