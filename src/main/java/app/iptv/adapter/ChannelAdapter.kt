/*
 * Paged RecyclerView adapter that binds each ChannelIPTV into a ChannelItemBinding row and reports
 * row taps through onItemClick.
 */
package app.iptv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChannelItemBinding
import com.zalvevel.remotecontrol.tv.model.castiptv.ChannelIPTV

class ChannelAdapter() : PagingDataAdapter<ChannelIPTV,RecyclerView.ViewHolder>(ChannelDiffCallback) {
    /**
     * Set by the caller; while it is null, taps on rows do nothing.
     */
    var onItemClick: ((ChannelIPTV) -> Unit)? =null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h =  holder as ChannelViewHolder
        getItem(position)?.let { current ->
            h.binding.channel = current
            // Id 0 makes ClickListener cast h.adapter to ChannelAdapter and pass current to
            // onItemClick; a null placeholder item gets no binding or listener.
            h.binding.root.setOnClickListener(ClickListener(h.adapter,0,current))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ChannelViewHolder(this,
            ChannelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

}
