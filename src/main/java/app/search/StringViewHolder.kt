package app.search

import app.databinding.IconTextBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * The row's root view is binding.root; the binding is reused on each bind.
 */
class StringViewHolder(
    val binding: IconTextBinding,
    val action: Function1<String?, Unit>
) : RecyclerView.ViewHolder(binding.root) {
}
