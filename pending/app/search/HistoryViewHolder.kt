package app.search

import Gc.l_2
import app.databinding.IconTextBinding
import androidx.recyclerview.widget.RecyclerView
import com.zalvevel.remotecontrol.tv.model.search_cast.History

/**
 * The row's root view is binding.g; the binding is reused on each bind.
 */
class HistoryViewHolder(
    val binding: IconTextBinding,
    val action: l_2<History?, Unit>
) : RecyclerView.ViewHolder(binding.g) {
}
