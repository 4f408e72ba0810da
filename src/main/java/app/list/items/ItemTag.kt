/*
 * An ItemApp list entry holding one required text value, compared by value.
 */
package app.list.items

import com.zalvevel.remotecontrol.tv.model.list_app.samsung.ItemApp

data class ItemTag(val txt: String) : ItemApp()
