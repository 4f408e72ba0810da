/*
 * Diff rules for channel paging: rows match by channelId, and a matched row is rebound only when
 * the two items differ by equals.
 */
package app.iptv.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zalvevel.remotecontrol.tv.model.castiptv.ChannelIPTV

object ChannelDiffCallback : DiffUtil.ItemCallback<ChannelIPTV>() {
    override fun areItemsTheSame(oldItem: ChannelIPTV, newItem: ChannelIPTV): Boolean {
        return oldItem.channelId == newItem.channelId
    }

    override fun areContentsTheSame(
        oldItem: ChannelIPTV,
        newItem: ChannelIPTV
    ): Boolean {
        return oldItem == newItem
    }
}
