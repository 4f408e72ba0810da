package prefs

import android.content.Context
import com.orhanobut.hawk.Hawk

/**
 * The app's key/value store (the code also names it PrefsStore, ConfigStore, KeyValueStore):
 * any value (flags, counters, enums, saved devices) under a string key, kept across starts.
 * Values are written as JSON with their type by Hawk (encrypted with Conceal where the device
 * has its native library), so a read gives back the type that was stored. Calls take the
 * default or the value first and the key last.
 */
object AppPreferences {
    fun init(context: Context) {
        Hawk.init(context.applicationContext).build()
    }

    fun isBuilt(): Boolean = Hawk.isBuilt()

    fun <T> get(key: String): T = Hawk.get(key)

    operator fun <T> get(default: T, key: String): T = Hawk.get(key, default)

    fun <T> put(value: T, key: String) {
        Hawk.put(key, value)
    }

    fun remove(key: String) {
        Hawk.delete(key)
    }

    fun clear() {
        Hawk.deleteAll()
    }
}
