/*
 * Pages the app list of one channel store category. Each load builds the category's browse URL
 * from its name and asks fetchAppPage for a page, passing the page number and the id of the last
 * item seen. The new last id is then stored in nextId for the following load. Because nextId is
 * mutable state shared between loads, they must run in order.
 */
package com.zalvevel.remotecontrol.tv.datasource

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import channel.fetchAppPage
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseCategoriesItem
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseListAppItem
import network.ChannelService

class AppItemSource (
    private val channelService: ChannelService,
    private val response: ResponseCategoriesItem,
    private var nextId: String?
) : PagingSource<Int, ResponseListAppItem>() {

    /**
     * Returning null makes every refresh restart at page 1 with whatever nextId was last stored.
     */
    override fun getRefreshKey(state: PagingState<Int, ResponseListAppItem>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ResponseListAppItem> {
        return try {
            val pageNumber = params.key ?: 1 // Trang hiện tại

            // Ampersands become "and" and spaces become hyphens, e.g. "Movies & TV" becomes
            // "Movies-and-TV"; a blank name leaves the bare browse URL.
            val categoryUrl = "https://channelstore.roku.com/en-ot/browse/" +
                    if (response.name.isNotEmpty() && response.name.isNotBlank()) {
                        response.name.replace("&", "and").replace(" ", "-")
                    } else {
                        ""
                    }

            val categoryId = response.id
            val categoryType = response.categoryType

            // Gọi API với pageNumber và nextId
            val response = fetchAppPage(
                channelService,
                categoryUrl,
                categoryId,
                pageNumber,
                nextId, // Truyền nextId vào API
                categoryType
            )
            Log.e("TAG:::", "load: $response" )

            // From here response is the fetch result, shadowing the category property; a null
            // result yields an empty page.
            val data = mutableListOf<ResponseListAppItem>().apply {
                addAll(response?.responseListApp ?: emptyList())
            }

            // Tính toán prevKey và nextKey
            val prevKey = if (pageNumber == 1) null else pageNumber - 1
            // An empty page stores an empty string rather than null for the next call.
            nextId = data.lastOrNull()?.id ?: ""
            // Keys advance by 24, e.g. 1, 25, 49; an empty page ends paging.
            val nextKey = if (data.isEmpty()) null else pageNumber + 24

            LoadResult.Page(
                data = data,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
