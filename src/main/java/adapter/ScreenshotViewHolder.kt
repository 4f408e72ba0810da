package adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageItemBinding

// One screenshot of the channel detail screen; ScreenshotsAdapter sets its image URL on each bind
class ScreenshotViewHolder(val binding: ImageItemBinding) : RecyclerView.ViewHolder(binding.root)
