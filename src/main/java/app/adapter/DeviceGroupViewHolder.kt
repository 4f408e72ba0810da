/*
 * Holds a device group header binding together with its owning adapter, whose showHeader flag
 * DeviceListAdapter binds into the header.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.LottieTextBinding
import com.zalvevel.remotecontrol.tv.model.device.Device

class DeviceGroupViewHolder(
    val adapter: DeviceListAdapter,
    val binding: LottieTextBinding,
    onClick: Function1<Device, Unit>
) : RecyclerView.ViewHolder(binding.root) {

}
