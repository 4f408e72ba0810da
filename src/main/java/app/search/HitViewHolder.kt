package app.search

import android.view.View
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchHitBindingBase

/**
 * One image of the search grid. A selected image shows its place in the selection (1 for the
 * first one picked) in titleText; selectionCallback redraws that whenever the selection changes.
 */
class HitViewHolder(val adapter: HitAdapter, val binding: SearchHitBindingBase) :
    RecyclerView.ViewHolder(binding.root) {

    val selectionCallback = object : ObservableList.OnListChangedCallback<ObservableList<Int>>() {
        override fun onChanged(sender: ObservableList<Int>?) = bindSelection()

        override fun onItemRangeChanged(sender: ObservableList<Int>?, positionStart: Int, itemCount: Int) =
            bindSelection()

        override fun onItemRangeInserted(sender: ObservableList<Int>?, positionStart: Int, itemCount: Int) =
            bindSelection()

        override fun onItemRangeMoved(sender: ObservableList<Int>?, fromPosition: Int, toPosition: Int, itemCount: Int) =
            bindSelection()

        override fun onItemRangeRemoved(sender: ObservableList<Int>?, positionStart: Int, itemCount: Int) =
            bindSelection()
    }

    fun bindSelection() {
        val index = adapter.selected.indexOf(layoutPosition)
        if (index >= 0) {
            binding.titleText.text = (index + 1).toString()
            binding.titleText.visibility = View.VISIBLE
        } else {
            binding.titleText.visibility = View.GONE
        }
    }
}
