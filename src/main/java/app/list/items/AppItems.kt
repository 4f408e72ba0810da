package app.list.items

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.ItemApp
import prefs.AppPreferences

/**
 * The rows of the app lists (AppListAdapter) for the view-models' apps: each app as an ItemChild,
 * a title before the first one ("favourite" or "all") and where favourite status changes between
 * neighbours, and otherwise, for a user who has not purchased, an ads row before an app marked
 * isShowAds.
 */
fun PagingData<DataX>.toAppItems(): PagingData<ItemApp> =
    map<DataX, ItemApp> { ItemChild(it) }.insertSeparators { before, after ->
        val current = (after as ItemChild?)?.dataX ?: return@insertSeparators null
        val previous = (before as ItemChild?)?.dataX
        when {
            previous == null -> ItemTag(if (current.isFavorite) "favourite" else "all")
            previous.isFavorite != current.isFavorite -> ItemTag("all")
            !AppPreferences.get(false, "is_purchase") && current.isShowAds -> ItemAds()
            else -> null
        }
    }
