/*
 * Treats two MediaModel entries as the same item when their ids match, and as unchanged when
 * oldItem == newItem.
 */
package ui.castmedia.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zalvevel.remotecontrol.tv.model.castmedia.MediaModel

internal class MediaDiffCallback : DiffUtil.ItemCallback<MediaModel>() {
    override fun areItemsTheSame(oldItem: MediaModel, newItem: MediaModel): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: MediaModel, newItem: MediaModel): Boolean =
        oldItem == newItem
}
