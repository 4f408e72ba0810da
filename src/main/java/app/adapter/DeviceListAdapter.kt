/*
 * Pages device entries into two kinds of row. ItemChild becomes type 1 and is shown by
 * DeviceStatusViewHolder. ItemTag, any other item and null placeholders become type 0 and get a
 * DeviceGroupViewHolder header. Each holder receives onClick when it is created. Binding then
 * copies either the tag text or the device and its connection state into the row's binding.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DeviceItemBinding5
import app.databinding.LottieTextBinding
import com.zalvevel.remotecontrol.tv.model.device.ItemChild
import com.zalvevel.remotecontrol.tv.model.device.ItemTag
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.ItemDevice

class DeviceListAdapter(
    private val onClick: Function1<Device, Unit>
) : PagingDataAdapter<ItemDevice, RecyclerView.ViewHolder>(DeviceItemDiffCallback()) {
    /**
     * Every header is bound to this one observable, so calling set on it updates all bound headers
     * at once without rebinding them. Reassigning the field instead would leave headers that are
     * already bound on the old instance.
     */
    var showHeader: ObservableBoolean = ObservableBoolean(false)
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ItemChild -> {
                1
            }
            is ItemTag -> {
                0
            }
            else -> {
                // Null placeholders also get type 0, so an unloaded position is created as a
                // header row.
                0
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {
            when (holder) {
                is DeviceGroupViewHolder -> {
                    if (it is ItemTag) {
                        with(holder.binding) {
                            this.mText = it.text
                        }
                        // The header is handed the adapter's shared observable itself, not a copy
                        // of its current value.
                        holder.binding.enabledState = holder.adapter.showHeader


                    }
                }
                is DeviceStatusViewHolder -> {
                    if (it is ItemChild) {
                        // selected is taken straight from isConnect, so it changes only when the
                        // device's connection state does.
                        holder.binding.selected = it.device.isConnect
                        holder.binding.device = it.device
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            0 -> {
                val binding = LottieTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )

                DeviceGroupViewHolder(this, binding, onClick)
            }
            else -> {
                val binding = DeviceItemBinding5.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )

                DeviceStatusViewHolder(binding, onClick)
            }
        }
    }
}
