/*
 * Routes a tapped store list item to the screen that matches its runtime type. A category row
 * opens StoreActivity, an app opens DetailAppActivity, and any other object is ignored.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.channel

import android.content.Intent
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ItemCategoryAndApp
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseCategoriesItem
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseListAppItem
import com.zalvevel.remotecontrol.tv.view.activity.channelstore.DetailAppActivity
import com.zalvevel.remotecontrol.tv.view.activity.channelstore.StoreActivity

class StoreTypeCateItemClick(private val fragment: StoreTypeFragment) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        if (p1 is ItemCategoryAndApp) {
            val context = fragment.requireContext()
            // A missing category is sent as a default ResponseCategoriesItem. lastId is the id of
            // the row's first app, or "" when the row has no apps.
            val item = p1.category ?: ResponseCategoriesItem()
            val lastId = p1.response?.firstOrNull()?.id ?: ""
            val intent = Intent(context, StoreActivity::class.java)
            intent.putExtra("item", item)
            intent.putExtra("lastId", lastId)
            context.startActivity(intent)
        } else if (p1 is ResponseListAppItem) {
            val context = fragment.requireContext()
            val intent = Intent(context, DetailAppActivity::class.java)
            intent.putExtra("item", p1)
            context.startActivity(intent)
        }
    }
}
