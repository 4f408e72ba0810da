/*
 * Suspends while the device repository returns its current device.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

suspend fun CastViewModel.getCurrentDevices() = getDeviceRepository().getCurrentDevice()
