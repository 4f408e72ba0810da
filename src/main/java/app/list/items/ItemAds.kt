/*
 * An ItemApp list entry carrying one text value, compared by value.
 */
package app.list.items

import com.zalvevel.remotecontrol.tv.model.list_app.samsung.ItemApp

data class ItemAds(val txt: String = "") : ItemApp()
