package network

import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseCategoriesItem
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseDetailApp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

// The Roku channel store's JSON API (base https://channelstore.roku.com/, see ChannelStoreApi)
interface ChannelService {
    @GET("api/v6/channels/categories")
    suspend fun getCategories(): Response<List<ResponseCategoriesItem>>

    // id is the channel's id from the store lists
    @GET("api/v6/channels/detailsunion/{id}")
    suspend fun getDetailApp(@Path("id") id: String): Response<ResponseDetailApp>
}
