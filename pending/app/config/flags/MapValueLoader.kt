/*
 * Supplies per-package values to a BoundedCache created with capacity argument 20 by overriding
 * load(). For a package whose stored config has a non-zero o(), load() has the event store load or
 * apply that config. It then reads the package's entry from a locked snapshot of the store's
 * cache.
 */
package app.config.flags

import android.text.TextUtils
import app.cache.BoundedCache
import app.util.Checks
import com.google.android.gms.internal.measurement.I0_2
import com.google.android.gms.internal.measurement.v_2
import java.util.LinkedHashMap

class MapValueLoader(storage: EventStore) : BoundedCache(20) {
    val store: EventStore = storage

    /**
     * Returns null when the package has no stored config or its o() is 0. The key must be a
     * non-empty String, or the cast or Checks.notEmpty fails.
     */
    override fun load(packageName: Any?): Any? {
        val packageName_ = packageName as String
        Checks.notEmpty(packageName_)
        store.let {
            // Must be called on the store's worker thread.
            it.checkOnWorkerThread()
            Checks.notEmpty(packageName_)
            if (!TextUtils.isEmpty(packageName_)) {
                val map = it.configs
                val config = map[packageName_] as I0_2?
                if (config != null && config.o() != 0) {
                    if (!it.configs.containsKey(packageName_) || it.configs[packageName_] == null) {
                        it.loadConfig(packageName_)
                    } else {
                        it.applyConfig(
                            packageName_,
                            it.configs[packageName_] as I0_2
                        )
                    }
                    val cache = it.cache
                    val snapshot = LinkedHashMap<Any?, Any?>()
                    // Copy the entries under the cache lock before reading the value.
                    synchronized(cache.lock) {
                        val entries = (cache.backing.map as LinkedHashMap<*, *>).entries
                        for (entry in entries) {
                            snapshot[entry.key] = entry.value
                        }
                    }
                    // If the store's cache has no entry for the package, the result is null even
                    // though a config was applied.
                    return snapshot[packageName_] as v_2?
                }
            }
            return null
        }
    }

}
