/*
 * Hands the fetched app list to the repository for syncing, tagged as VIDAA.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX

fun VidaaViewModel.saveAppList(list: ArrayList<DataX>) {
    appRepository.syncApps(list, TypeDevices.VIDAA)
}
