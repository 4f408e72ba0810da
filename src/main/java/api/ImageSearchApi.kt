package api

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The image search client, built on first use and shared. Its host is the system property
 * "imagesearch.api.url" (default https://pixabay.com/).
 */
object ImageSearchApi {
    @JvmField
    val instance: ImageSearchService = Retrofit.Builder()
        .baseUrl(System.getProperty("imagesearch.api.url", "https://pixabay.com/"))
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .client(OkHttpClient.Builder().build())
        .build()
        .create(ImageSearchService::class.java)
}
