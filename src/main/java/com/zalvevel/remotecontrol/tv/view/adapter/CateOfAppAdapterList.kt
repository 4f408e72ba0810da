/*
 * Supplies a new empty ArrayList of CategoriesItem, used as CateOfAppAdapter's lazy list
 * initializer.
 */
package com.zalvevel.remotecontrol.tv.view.adapter

import com.zalvevel.remotecontrol.tv.network.model.channel_roku.CategoriesItem

object CateOfAppAdapterList : Function0<ArrayList<CategoriesItem>> {
    override fun invoke(): ArrayList<CategoriesItem> {
        return ArrayList()
    }
}
