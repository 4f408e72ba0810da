/*
 * For paging diffs, items are the same when their ids match and unchanged when MediaModel's equals
 * holds.
 */
package app.media

import androidx.recyclerview.widget.DiffUtil
import com.zalvevel.remotecontrol.tv.model.MediaModel

class MediaDiffCallback : DiffUtil.ItemCallback<MediaModel>() {

    override fun areItemsTheSame(oldItem: MediaModel, newItem: MediaModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: MediaModel, newItem: MediaModel): Boolean {
        return oldItem == newItem
    }
}
