/*
 * Asks the fragment's AndroidViewModel to connect the device, with no result callback passed from
 * here.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.viewmodel.AndroidViewModel

@Suppress("FunctionName")
private fun FragmentDevice.FragmentDeviceConnectDevice7(device: Device){
    (androidViewModel.value as AndroidViewModel).connect(device = device)
}
