/*
 * Sends an access code for a device through the data source, posts the result to the data source's
 * state, and also returns it.
 */
package com.zalvevel.remotecontrol.tv.network.repository

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.network.datasource.SendAccessRemoteDataSource
import result.ResultState

class SendAccessRemoteRepository {
    val dataSource = SendAccessRemoteDataSource()
    suspend fun accessRemote(accessCode: String, device: Device): ResultState<*> {
        // The data source takes the device first and the code second.
        val response = dataSource.accessRemote(device,accessCode)
        dataSource.state.postValue(response)
        return response
    }
}
