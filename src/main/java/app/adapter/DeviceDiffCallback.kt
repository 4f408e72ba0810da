/*
 * Compares devices for paging diffs. The same id means the same row, and equals decides whether
 * that row must be rebound.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zalvevel.remotecontrol.tv.model.device.Device

class DeviceDiffCallback : DiffUtil.ItemCallback<Device>() {
    override fun areItemsTheSame(oldItem: Device, newItem: Device): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Device, newItem: Device): Boolean {
        return oldItem.equals(newItem)
    }
}
