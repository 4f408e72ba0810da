package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DeviceItemBinding5
import com.zalvevel.remotecontrol.tv.model.device.Device

class DeviceStatusViewHolder(
    val binding: DeviceItemBinding5,
    val onClick: Function1<Device, Unit>
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The layout's clickHandler is this holder, which exposes onClick to its bindings.
     */
    init {
        binding.clickHandler = this
    }
}
