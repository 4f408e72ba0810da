package ui.castmedia.adapter

import android.view.View
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MediaItemBinding3

/**
 * One media cell of the chooser grid. A selected cell shows its place in the selection (1 for the
 * first one picked) in titleText; callback redraws that whenever the adapter's selection changes.
 */
class MediaViewHolder(val adapter: MediaPagingAdapter, val binding: MediaItemBinding3) :
    RecyclerView.ViewHolder(binding.root) {

    val callback = object : ObservableList.OnListChangedCallback<ObservableList<Int>>() {
        override fun onChanged(sender: ObservableList<Int>?) = updateSelection()

        override fun onItemRangeChanged(sender: ObservableList<Int>?, positionStart: Int, itemCount: Int) =
            updateSelection()

        override fun onItemRangeInserted(sender: ObservableList<Int>?, positionStart: Int, itemCount: Int) =
            updateSelection()

        override fun onItemRangeMoved(sender: ObservableList<Int>?, fromPosition: Int, toPosition: Int, itemCount: Int) =
            updateSelection()

        override fun onItemRangeRemoved(sender: ObservableList<Int>?, positionStart: Int, itemCount: Int) =
            updateSelection()
    }

    fun updateSelection() {
        val index = adapter.selectedPositions.indexOf(layoutPosition)
        if (index >= 0) {
            binding.titleText.text = (index + 1).toString()
            binding.titleText.visibility = View.VISIBLE
        } else {
            binding.titleText.visibility = View.GONE
        }
    }
}
