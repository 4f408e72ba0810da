/*
 * Deletes the saved device with the matching id through its DAO.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

suspend fun DeviceViewModel.deleteDeviceSave(id: Int) {
    deviceSaveRepository.deviceSaveDao.deleteById(id)
}
