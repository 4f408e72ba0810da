package com.zalvevel.remotecontrol.tv.viewmodel

import com.zalvevel.remotecontrol.tv.model.device.TypeDevices

/**
 * Saves the list in appRepository, tagged with the VIDAA device type.
 */
fun VidaaViewModel.saveAppList(list: ArrayList<Any>) {
    appRepository.saveApps(list, TypeDevices.VIDAA)
}
