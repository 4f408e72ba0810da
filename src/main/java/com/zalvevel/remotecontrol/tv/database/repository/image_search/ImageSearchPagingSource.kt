/*
 * Loads image search results page by page for Paging. Each load calls the search service with the
 * fixed query key and a 1-based page number, running the blocking call on the IO dispatcher. The
 * hits are wrapped in a page whose next key is one higher, until a page comes back empty. Every
 * failure, thrown or HTTP, becomes LoadResult.Error instead of propagating.
 */
package com.zalvevel.remotecontrol.tv.database.repository.image_search

import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.ImageSearchService
import com.zalvevel.remotecontrol.tv.model.search_cast.ImageSearch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class ImageSearchPagingSource(
    private val apiSearchImageService: ImageSearchService,
    private val key: String
) : PagingSource<Int, Any>() {

    /**
     * Steps the closest page's next key back one, e.g. nextKey 4 gives refresh key 3; the last
     * page has no next key, so refresh falls back to page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            // Xác định trang hiện tại
            val currentPage = params.key ?: 1

            // Gọi API
            val response: Response<ImageSearch> = withContext(Dispatchers.IO) {
                apiSearchImageService.search(key, currentPage).execute()
            }

            if (response.isSuccessful) {
                response.body()?.let { responseBody ->
                    // Luôn xử lý khi dữ liệu trả về không null, kể cả khi hits rỗng
                    LoadResult.Page(
                        data = responseBody.hits,
                        prevKey = null,  // Không cần tham chiếu trang trước
                        nextKey = if (responseBody.hits.isNotEmpty()) currentPage + 1 else null
                    )
                } ?: LoadResult.Error(Exception("Response body is null"))
            } else {
                val errorMsg = response.errorBody()?.string()
                LoadResult.Error(Exception("Error: ${response.code()} $errorMsg"))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
