/*
 * Shows channel entries in a list diffed by RokuAppDiffCallback. Each ChannelActionListener row is
 * built with this adapter, whose onClick is public, and binding sets only the entry on the row's
 * binding.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ChannelItemBinding2
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseListAppItem

class RokuAppListAdapter(val onClick: Function1<ResponseListAppItem, Unit>) :
    ListAdapter<ResponseListAppItem, ChannelActionListener>(RokuAppDiffCallback()) {
    override fun onBindViewHolder(holder: ChannelActionListener, position: Int) {
        getItem(position)?.let { holder.binding.item = it }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelActionListener {
        return ChannelActionListener(
            this, ChannelItemBinding2.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }
}
