/*
 * Compares channel entries for list diffs. The same id marks the same row, and equals decides
 * whether that row's content changed and must be rebound.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseListAppItem

class RokuAppDiffCallback : DiffUtil.ItemCallback<ResponseListAppItem>() {
    override fun areContentsTheSame(
        oldItem: ResponseListAppItem,
        newItem: ResponseListAppItem
    ): Boolean {
        return oldItem.equals(newItem)
    }

    override fun areItemsTheSame(oldItem: ResponseListAppItem, newItem: ResponseListAppItem): Boolean {
        return oldItem.id == newItem.id
    }
}
