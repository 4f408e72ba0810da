package repository

import network.ChannelStoreApi

class ChannelRepository {
    suspend fun getCategories() = ChannelStoreApi.service.getCategories()

    // appName is the channel id the detail screen was opened with
    suspend fun getDetailApp(appName: String) = ChannelStoreApi.service.getDetailApp(appName)
}
