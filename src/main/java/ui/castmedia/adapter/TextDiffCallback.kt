/*
 * Treats two strings as the same item, and as unchanged, only when they are equal, so an edited
 * string is diffed as a different item.
 */
package ui.castmedia.adapter

import androidx.recyclerview.widget.DiffUtil

class TextDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
