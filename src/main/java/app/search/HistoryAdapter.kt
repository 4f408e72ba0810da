/*
 * Shows paged History entries as icon-and-text rows and reports a tapped entry through
 * onItemClick. onCreateViewHolder inflates the row binding into a HistoryViewHolder, and
 * onBindViewHolder sets icon type 0, the text and the click listener.
 */
package app.search

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.databinding.IconTextBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalvevel.remotecontrol.tv.model.search_cast.History

class HistoryAdapter(val onItemClick: Function1<History?, Unit>) :
    PagingDataAdapter<History, RecyclerView.ViewHolder>(
        HistoryDiffCallback()
    ) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // getItem gives null for a placeholder whose page is not loaded yet. Such rows, and
        // holders of another type, keep whatever they last showed.
        if (item != null) {
            if (holder !is HistoryViewHolder) return
            holder.binding.setIconType(0)
            holder.binding.setText(item.text)
            // The listener is replaced on each bind, so a click reports the item now at this
            // position.
            holder.binding.rootLayout.setOnClickListener(
                {
                    onItemClick.invoke(item)
                },
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Icon and text row layout
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            2131558648,
            parent,
            false
        ) as IconTextBinding
        return HistoryViewHolder(binding, onItemClick)
    }
}
