package ui.castmedia.adapter

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PhotoBinding

/**
 * One photo of the preview strip. A selected photo shows its overlay (the binding's visible
 * flag); callback redraws that whenever the adapter's selection changes.
 */
class TextViewHolder(val adapter: TextListAdapter, val binding: PhotoBinding) :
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
        binding.setVisible(adapter.selectedPositions.contains(layoutPosition))
    }
}
