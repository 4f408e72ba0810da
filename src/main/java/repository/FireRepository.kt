package repository

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.POST

class FireRepository {
    // DIAL launch of the TV's remote app (url is "http://<ip>:8009"), so that its REST API answers
    fun openFireTV(url: String): Call<Unit> =
        Retrofit.Builder().baseUrl("$url/").build().create(DialApi::class.java).launchRemoteApp()

    interface DialApi {
        @POST("apps/FireTVRemote")
        fun launchRemoteApp(): Call<Unit>
    }
}
