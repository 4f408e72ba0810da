/*
 * Creates a new empty list whose elements are device lists, fresh on every call.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import com.zalvevel.remotecontrol.tv.model.device.Device

object ListDevicesFactory : () -> Any? {
    override fun invoke(): Any? {
        return ArrayList<List<Device>>()
    }
}
