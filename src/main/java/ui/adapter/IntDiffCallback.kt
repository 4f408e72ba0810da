package ui.adapter

import androidx.recyclerview.widget.DiffUtil

class IntDiffCallback : DiffUtil.ItemCallback<Int>() {

    /**
     * An Int is its own identity, so both checks are plain equality.
     */
    override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
        return oldItem == newItem
    }
}
