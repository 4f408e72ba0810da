/*
 * Forwards each tapped app item to the owning CategoryAdapter's onItemClick, so every row's app
 * list reports taps through one callback.
 */
package com.zalvevel.remotecontrol.tv.view.adapter

import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseListAppItem

class AppItemClickListener(private val adapter: CategoryAdapter) : Function1<ResponseListAppItem, Unit> {
    override fun invoke(it: ResponseListAppItem) {
        adapter.onItemClick.invoke(it)
    }
}
