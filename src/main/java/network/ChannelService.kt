package network

import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseCategoriesItem
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseDetailApp
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseListApp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

// The Roku channel store's JSON API (base https://channelstore.roku.com/, see ChannelStoreApi)
interface ChannelService {
    @GET("api/v6/channels/categories")
    suspend fun getCategories(): Response<List<ResponseCategoriesItem>>

    // id is the channel's id from the store lists
    @GET("api/v6/channels/detailsunion/{id}")
    suspend fun getDetailApp(@Path("id") id: String): Response<ResponseDetailApp>

    // One page of a category's apps (24 a page), from pageStart on, after the app nextId
    @GET("api/v6/channels")
    suspend fun getCategoryApps(
        @Header("Referer") categoryUrl: String,
        @Query("category") categoryId: String,
        @Query("categoryType") categoryType: String,
        @Query("pagestart") pageStart: Int,
        @Query("lastid") nextId: String?
    ): Response<ResponseListApp>
}
