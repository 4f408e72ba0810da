/*
 * Tells DiffUtil how to compare DeviceSave rows for the paging adapter: two rows are the same item
 * only when the objects are equal, and their contents match when their ids match.
 */
package ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave

class DeviceDiffCallback : DiffUtil.ItemCallback<DeviceSave>() {
    override fun areItemsTheSame(oldItem: DeviceSave, newItem: DeviceSave): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: DeviceSave, newItem: DeviceSave): Boolean {
        return oldItem.id == newItem.id
    }
}
