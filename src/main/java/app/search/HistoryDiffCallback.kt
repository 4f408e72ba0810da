/*
 * Two History entries count as the same row when their text matches. They count as unchanged only
 * when they are equal as a whole.
 */
package app.search

import androidx.recyclerview.widget.DiffUtil
import com.zalvevel.remotecontrol.tv.model.search_cast.History

class HistoryDiffCallback: DiffUtil.ItemCallback<History>() {
    override fun areItemsTheSame(oldItem: History, newItem: History): Boolean {
        return oldItem.text == newItem.text
    }

    override fun areContentsTheSame(oldItem: History, newItem: History): Boolean {
        return oldItem == newItem
    }
}
