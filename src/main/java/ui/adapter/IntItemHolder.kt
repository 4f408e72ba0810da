package ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShapeableImageBinding

// One image row of IntItemAdapter; adapter is the click owner of the row
class IntItemHolder(val adapter: IntItemAdapter, val binding: ShapeableImageBinding) :
    RecyclerView.ViewHolder(binding.root)
