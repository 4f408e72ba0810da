package channel

import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseListApp
import network.ChannelService

/**
 * Loads one page of a store category's apps. pageStart is the index of the page's first app
 * (1, 25, 49, ...) and nextId the id of the last app of the page before, or null for the first
 * page; categoryUrl is the category's browse page, sent as the referring page. Null when the
 * store answers with an error.
 */
suspend fun fetchAppPage(
    channelService: ChannelService,
    categoryUrl: String,
    categoryId: String,
    pageStart: Int,
    nextId: String?,
    categoryType: String
): ResponseListApp? =
    channelService.getCategoryApps(categoryUrl, categoryId, categoryType, pageStart, nextId).body()
