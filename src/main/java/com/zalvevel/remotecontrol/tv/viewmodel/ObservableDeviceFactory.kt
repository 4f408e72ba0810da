/*
 * Creates a new ObservableField for a device, holding null until set, for data binding.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import androidx.databinding.ObservableField
import com.zalvevel.remotecontrol.tv.model.device.Device

object ObservableDeviceFactory : () -> Any? {
    override fun invoke(): Any? {
        return ObservableField<Device>()
    }
}
