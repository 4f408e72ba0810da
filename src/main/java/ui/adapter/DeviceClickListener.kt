package ui.adapter

import android.view.View
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.view.adapter.device_ir.DeviceSaveClick

class DeviceClickListener(
    private val holder: DeviceViewHolder,
    private val deviceSave: DeviceSave,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The click type maps to the DeviceSaveClick code as 0→0, 1→2 and anything else→1. The
        // last two reset selected (the more panel) before reporting.
        when (clickType) {
            0 -> {
                holder.action(DeviceSaveClick(deviceSave, 0))
            }

            1 -> {
                holder.binding.selected = false
                holder.action(DeviceSaveClick(deviceSave, 2))
            }

            else -> {
                holder.binding.selected = false
                holder.action(DeviceSaveClick(deviceSave, 1))
            }

        }
    }
}
