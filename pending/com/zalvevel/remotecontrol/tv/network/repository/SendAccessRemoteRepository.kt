package com.zalvevel.remotecontrol.tv.network.repository

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.network.datasource.AccessRemoteDataSource
import analytics.AnalyticsHolder

class SendAccessRemoteRepository {
    private val dataSource = AccessRemoteDataSource()
    suspend fun accessRemote(accessCode: String?,device: Device?):AnalyticsHolder{
        // The data source takes the device first and the code second, the reverse of this method's
        // parameters.
        val response = dataSource.accessRemote(device,accessCode)
        // The response is cached before it is returned, whatever its result.
        dataSource.cache.save(response)
        return response
    }
}
