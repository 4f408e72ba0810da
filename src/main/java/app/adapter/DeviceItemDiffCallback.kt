/*
 * Compares device list entries for paging diffs. Device rows are matched by ip and connection
 * state, and their contents also by device type. Header tags are matched by their text.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zalvevel.remotecontrol.tv.model.device.ItemChild
import com.zalvevel.remotecontrol.tv.model.device.ItemTag
import com.zalvevel.remotecontrol.tv.model.device.ItemDevice

class DeviceItemDiffCallback :
    DiffUtil.ItemCallback<ItemDevice>() {

    override fun areContentsTheSame(oldItem: ItemDevice, newItem: ItemDevice): Boolean {
        return when (oldItem) {
            is ItemChild -> {
                // A change of device type alone keeps the row's identity but counts as changed
                // content, so the row is rebound in place.
                newItem is ItemChild && (oldItem.device.ip == newItem.device.ip && oldItem.device.isConnect == newItem.device.isConnect && oldItem.device.typeDevices == newItem.device.typeDevices)
            }
            is ItemTag -> {
                newItem is ItemTag && oldItem.text == newItem.text
            }
            else -> {
                false
            }
        }
    }

    // A child or tag item matches only an item of its own kind here.
    override fun areItemsTheSame(oldItem: ItemDevice, newItem: ItemDevice): Boolean {
        return when (oldItem) {
            is ItemChild -> {
                // Connection state is part of identity, so connecting or disconnecting a device
                // counts as removing one row and inserting another.
                newItem is ItemChild && (oldItem.device.ip == newItem.device.ip && oldItem.device.isConnect == newItem.device.isConnect)
            }
            is ItemTag -> {
                newItem is ItemTag && oldItem.text == newItem.text
            }
            else -> {
                // Any other old item matches any new item, even a child or a tag, while
                // areContentsTheSame never reports its contents as equal.
                true
            }
        }
    }
}
