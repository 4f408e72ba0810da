package app.search

import Gc.l_2
import app.databinding.IconTextBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * The row's root view is binding.g; the binding is reused on each bind.
 */
class StringViewHolder(
    val binding: IconTextBinding,
    val action: l_2<String?, Unit>
) : RecyclerView.ViewHolder(binding.g) {
}
