/*
 * Binds paged DeviceSave rows into DeviceItemBinding2 layouts, and every row uses the one
 * DeviceViewHolder type, which carries the onItemClick callback. On each bind, the row's views get
 * fresh click listeners. DeviceClickListener passes DeviceSaveClick events to the callback, while
 * BoolClickListener only sets the binding's selected flag.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalvevel.remotecontrol.tv.model.device.DeviceLocation
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import app.databinding.DeviceItemBinding2

class DeviceListAdapter(private val onItemClick: (Any?) -> Unit) :
    PagingDataAdapter<DeviceSave, RecyclerView.ViewHolder>(DeviceDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DeviceItemBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DeviceViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for a row that paging has not loaded yet, and such a row is left
        // unbound.
        getItem(position)?.let {
            if (holder is DeviceViewHolder) holder.binding.apply {
                deviceSave = it
                // When fistItem is set, the spacer shows a fixed string resource instead of the
                // device name.
                it.apply { spacer.text = if (fistItem) root.context.getString(2132017236) else name }
                // Each of the five listed locations has its own string resource, and any other
                // value falls back to a shared resource.
                labelThird.text = when (it.location) {
                    DeviceLocation.DINNING -> root.context.getString(2132017515)
                    DeviceLocation.LIVING -> root.context.getString(2132017728)
                    DeviceLocation.BED -> root.context.getString(2132017345)
                    DeviceLocation.OFFICE -> root.context.getString(2132017959)
                    DeviceLocation.MEDIA -> root.context.getString(2132017816)
                    else -> root.context.getString(2132017199)
                }
                divider.setOnClickListener(IndexedClickListener(0))
                // imageBrand reports click code 0 without touching selected. labelFirst reports
                // code 2 and labelSecond reports code 1, and both clear selected before reporting.
                imageBrand.setOnClickListener(
                    DeviceClickListener(
                        holder,
                        it,
                        0
                    )
                )
                // imageMenu sets selected to true and imageIcon sets it to false, and neither
                // reports anything to the callback.
                imageMenu.setOnClickListener(BoolClickListener(holder, 0))
                imageIcon.setOnClickListener(BoolClickListener(holder, 1))
                labelFirst.setOnClickListener(DeviceClickListener(holder, it, 1))
                labelSecond.setOnClickListener(DeviceClickListener(holder, it, 2))
            }
        }
    }

}
