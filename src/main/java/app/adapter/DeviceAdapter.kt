/*
 * Pages Device objects into rows. Each holder gets onItemClick once, when it is created, and
 * binding only swaps the device on the row's binding.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.databinding.DeviceItemBinding3
import com.zalvevel.remotecontrol.tv.model.device.Device

class DeviceAdapter(private val onItemClick:Function1<Device, Unit>) : PagingDataAdapter<Device, DeviceItemViewHolder>(DeviceDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceItemViewHolder {
        return DeviceItemViewHolder(
            DeviceItemBinding3.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            ), onItemClick)
    }

    override fun onBindViewHolder(holder: DeviceItemViewHolder, position: Int) {
        // A null placeholder leaves the previous device in place on a recycled row.
        getItem(position)?.let { holder.binding.device = it }

    }
}
