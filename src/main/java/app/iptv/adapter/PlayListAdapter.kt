/*
 * Paged RecyclerView adapter for PlayListIPTV rows, built like ChannelAdapter but with
 * PlaylistItemBinding and click id 1.
 */
package app.iptv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlaylistItemBinding
import com.zalvevel.remotecontrol.tv.model.castiptv.PlayListIPTV

class PlayListAdapter() : PagingDataAdapter<PlayListIPTV,RecyclerView.ViewHolder>(
    PlayListDiffCallback
) {

    var onItemClick: ((PlayListIPTV) -> Unit)? =null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h =  holder as PlaylistViewHolder
        getItem(position)?.let { current ->
            h.binding.playlist = current
            // invalidateAll marks every binding expression dirty, so the row re-evaluates all of
            // them at the next binding pass, not only those tied to playlist.
            h.binding.invalidateAll()
            // Id 1 makes ClickListener treat h.adapter as a PlayListAdapter and pass current to
            // onItemClick.
            h.binding.root.setOnClickListener(ClickListener(h.adapter,1,current))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return PlaylistViewHolder(
            this,
            PlaylistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
