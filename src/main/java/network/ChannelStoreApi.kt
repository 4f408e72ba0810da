package network

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The store's address is the system property "channelstore.url" when set (a local stand-in), else
 * the store itself. Built once, on first access to this object, then shared by all callers.
 */
object ChannelStoreApi {

    @JvmField
    val service: ChannelService = Retrofit.Builder()
        .baseUrl(System.getProperty("channelstore.url", "https://channelstore.roku.com/"))
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .client(OkHttpClient.Builder().build())
        .build()
        .create(ChannelService::class.java)
}
