/*
 * Diff rules for playlist paging: rows match by playlistId, and a matched row is rebound only when
 * the two items differ by equals.
 */
package app.iptv.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zalvevel.remotecontrol.tv.model.castiptv.PlayListIPTV

object PlayListDiffCallback : DiffUtil.ItemCallback<PlayListIPTV>() {
    override fun areItemsTheSame(oldItem: PlayListIPTV, newItem: PlayListIPTV): Boolean {
        return oldItem.playlistId == newItem.playlistId
    }

    override fun areContentsTheSame(
        oldItem: PlayListIPTV,
        newItem: PlayListIPTV
    ): Boolean {
        return oldItem == newItem
    }
}
