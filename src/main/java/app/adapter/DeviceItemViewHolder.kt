/*
 * Holds a device row and exposes itself to its binding as itemModel, so the layout can reach
 * action.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DeviceItemBinding3
import com.zalvevel.remotecontrol.tv.model.device.Device

class DeviceItemViewHolder(
    val binding: DeviceItemBinding3,
    val action: Function1<Device, Unit>
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.itemModel = this

    }
}
