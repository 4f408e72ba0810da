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

    /**
     * What the binding calls on a tap: a connected device comes as Pair("Disconnect", device),
     * others as the device; either way onClick gets the device.
     */
    val action: Function1<Any, Unit> = { onClick((if (it is Pair<*, *>) it.second else it) as Device) }
}
