package api

import com.zalvevel.remotecontrol.tv.model.search_cast.ImageSearch
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The web image search (a Pixabay-style API: a page of hits with previewURL and largeImageURL).
 * The host and the account key are not in the tree, so requests are sent without a key.
 */
interface ImageSearchService {
    // page counts from 1
    @GET("api/")
    fun search(@Query("q") key: String, @Query("page") page: Int): Call<ImageSearch>
}
