/*
 * A kept data class pairing a DeviceSave with an Int value named checkClick.
 */
package com.zalvevel.remotecontrol.tv.view.adapter.device_ir

import androidx.annotation.Keep

import com.zalvevel.remotecontrol.tv.model.device.DeviceSave

@Keep
data class DeviceSaveClick(
    val deviceSave: DeviceSave,
    val checkClick: Int
)
