/*
 * Wraps one Device as an ItemDevice entry; equality follows that device.
 */
package com.zalvevel.remotecontrol.tv.model.device

data class ItemChild(val device: Device) : ItemDevice()
