/*
 * Serves channel store data to the UI through a lazily created ChannelRepository and
 * ChannelStoreApi.service. Category and app-detail requests are wrapped as LiveData that emits
 * loading and then success or error. Category browsing returns a paged Flow whose items are
 * filtered by name against filterText and cached in viewModelScope.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import network.ChannelStoreApi
import channel.fetchAppPage
import com.zalvevel.remotecontrol.tv.datasource.AppItemSource
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseCategoriesItem
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseListAppItem
import com.zalvevel.remotecontrol.tv.utils.Constant
import com.zalvevel.remotecontrol.tv.utils.equalsIgnoreDiacritics
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import repository.ChannelRepository
import resource.Resource

class ChannelViewModel(application: Application) :
    BaseViewModel(application, SavedStateHandle()) {

    val filterText: String = ""

    private val channelRepository by lazy {
        ChannelRepository()
    }

    val listenerCookie by lazy {
        MutableLiveData<Any?>()
    }

    /**
     * Resolves on first access to the same MutableLiveData instance as listenerCookie, so a value
     * posted through either one reaches observers of both.
     */
    private val eventCookie: MutableLiveData<Any?> by lazy {
        listenerCookie
    }

    /**
     * Each call creates a new LiveData, so each call starts its own request on Dispatchers.IO. Any
     * exception becomes an error carrying its message, or the literal text "null" when the message
     * is missing.
     */
    fun getCategories() = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val response = channelRepository.getCategories()
            emit(Resource.success(response))
        } catch (e: Exception) {
            emit(Resource.error(e.message ?: "null"))
        }
    }

    /**
     * Follows the same loading, success and error sequence as getCategories.
     */
    fun getDetailApp(appName: String) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val response = channelRepository.getDetailApp(appName)
            emit(Resource.success(response))
        } catch (e: Exception) {
            emit(Resource.error(e.message ?: "null"))
        }
    }

    // Builds the channel store browse path from the category name: '&' becomes "and", spaces become '-'.
    suspend fun fetchCategoryChannels(item: ResponseCategoriesItem) = fetchAppPage(
        ChannelStoreApi.service,
        "https://channelstore.roku.com/en-ot/browse/" + item.name.let { name ->
            if (name.isNotEmpty() && !name.isBlank()) name.replace("&", "and").replace(" ", "-") else ""
        },
        item.id,
        0,
        null,
        item.categoryType
    )

    /**
     * Paging calls the factory again on each invalidation, giving a fresh AppItemSource. The
     * filter is applied before cachedIn, so the pages kept in viewModelScope are already filtered.
     */
    fun listData(response: ResponseCategoriesItem, keyword: String?): kotlinx.coroutines.flow.Flow<PagingData<ResponseListAppItem>> {
        return Pager(Constant.PAGE_CONFIG) {
            AppItemSource(ChannelStoreApi.service, response, keyword)
        }.flow.map { pagingData ->
            pagingData.filter {
                // An item with a null name is dropped; any other item is kept only when its name
                // matches filterText under equalsIgnoreDiacritics.
                it.name?.equalsIgnoreDiacritics(filterText) ?: false
            }
        }.cachedIn(viewModelScope)
    }
}
