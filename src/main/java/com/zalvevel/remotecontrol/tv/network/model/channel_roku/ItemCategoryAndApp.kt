/*
 * Pairs one category with its list of apps; either may be null.
 */
package com.zalvevel.remotecontrol.tv.network.model.channel_roku

data class ItemCategoryAndApp(
    val response: List<ResponseListAppItem>? = null,
    val category: ResponseCategoriesItem? = null
)
