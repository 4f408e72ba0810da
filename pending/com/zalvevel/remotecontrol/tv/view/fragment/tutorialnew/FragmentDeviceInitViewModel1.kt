/*
 * Loads devices for the current device's id, or for an empty id when there is no current device.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

internal fun fragmentDeviceInitViewModel1(fragment: FragmentDevice) {
    fragment.deviceViewModel().loadDevices(fragment.deviceViewModel().currentDevice()?.id ?: "")
}
