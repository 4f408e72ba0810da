package ui.castmedia.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CameraPreviewBinding

/** The camera cell at position 0 of the chooser grid. */
class CameraPreviewHolder(val adapter: MediaPagingAdapter, val binding: CameraPreviewBinding) :
    RecyclerView.ViewHolder(binding.root)
