package app.search

import app.databinding.IconTextBinding
import androidx.recyclerview.widget.RecyclerView
import com.zalvevel.remotecontrol.tv.model.search_cast.History

/**
 * The row's root view is binding.root; the binding is reused on each bind.
 */
class HistoryViewHolder(
    val binding: IconTextBinding,
    val action: Function1<History?, Unit>
) : RecyclerView.ViewHolder(binding.root) {
}
