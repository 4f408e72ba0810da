/*
 * An ItemApp list entry wrapping one DataX value, compared by value.
 */
package app.list.items

import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.ItemApp

data class ItemChild(val dataX: DataX) : ItemApp()
