package app.data.repository

import android.app.Application
import app.utils.AppUtils
import com.zalvevel.remotecontrol.tv.MyApp
import storage.HistoryDao

/**
 * Hands out the dao of the image search history (table history) from the shared database,
 * opening it on first use; it runs no queries itself.
 */
class HistoryRepository(application: Application) {
    @JvmField
    val historyDao: HistoryDao = AppUtils.getDatabase(application as MyApp).getHistoryDao()

    companion object {
        @JvmField
        var instance: HistoryRepository? = null
    }
}
