/*
 * Static helpers kept in one companion: Hilt component unwrapping, main-thread checks, OkHttp
 * protocol parsing, conversion of JSON into plain collections, moving WorkManager's database into
 * no-backup storage, themed drawable loading and lazy singletons. The shared state is volatile
 * companion fields plus RoomDB.instance. mainHandler and RoomDB.instance are created at most once
 * through double-checked locking, and nativeDrawableEnabled switches drawable loading to a
 * fallback path once it is cleared. The two JSON converters call each other to handle any nesting
 * depth.
 */
package app.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.HandlerCompat
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.work.Logger
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import com.zalvevel.remotecontrol.tv.MyApp
import com.zalvevel.remotecontrol.tv.database.room.RoomDB
import okhttp3.Protocol
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * A utility class of static helper functions used across the app.
 */
abstract class AppUtils {
    fun attach() {
    }

    companion object {
        /**
         * Written only by getMainHandler. It is volatile so that method's unlocked first read sees
         * a handler published by another thread.
         */
        @Volatile
        @JvmField
        var mainHandler: Handler? = null

        /**
         * Cleared when loadThemedDrawable throws NoClassDefFoundError. While it is false,
         * loadDrawable goes straight to ResourcesCompat.
         */
        @Volatile
        @JvmField
        var nativeDrawableEnabled = true

        /**
         * Peels GeneratedComponentManager wrappers recursively until a GeneratedComponent turns
         * up, then casts it to componentClass, which throws ClassCastException on a mismatch. Any
         * other object throws IllegalStateException.
         */
        @JvmStatic
        fun unwrapComponent(
            componentClass: Class<*>,
            componentOrComponentHolder: Any,
        ): Any? {
            return if (componentOrComponentHolder is GeneratedComponent) {
                componentClass.cast(componentOrComponentHolder)
            } else {
                if (componentOrComponentHolder !is GeneratedComponentManager<*>) {
                    throw IllegalStateException(
                        "Given component holder ${componentOrComponentHolder.javaClass} does not implement " +
                            "${GeneratedComponent::class.java} or ${GeneratedComponentManager::class.java}"
                    )
                }
                unwrapComponent(
                    componentClass,
                    (componentOrComponentHolder as GeneratedComponentManager<*>).generatedComponent()
                )
            }
        }

        /**
         * Compares the main looper's thread with the calling thread by identity.
         */
        @JvmStatic
        fun isMainThread(): Boolean = Looper.getMainLooper().thread === Thread.currentThread()

        @JvmStatic
        fun checkMainThread() {
            check(isMainThread()) { "Not in application's main thread" }
        }

        /**
         * Case-sensitive mapping of protocol names to OkHttp values. Every unknown name throws
         * IOException (the served OkHttp 4 has no HTTP_3 value, so "h3" names are unknown too).
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseProtocol(protocol: String): Protocol {
            return when (protocol) {
                "http/1.0" -> Protocol.HTTP_1_0
                "http/1.1" -> Protocol.HTTP_1_1
                "h2_prior_knowledge" -> Protocol.H2_PRIOR_KNOWLEDGE
                "h2" -> Protocol.HTTP_2
                "spdy/3.1" -> Protocol.SPDY_3
                "quic" -> Protocol.QUIC
                else -> throw IOException("Unexpected protocol: $protocol")
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun jsonObjectToMap(json: JSONObject): ArrayMap<String?, Any?> {
            // Keys follow JSONObject's iteration order. Nested arrays become ArrayList and nested
            // objects become ArrayMap, and JSONObject.NULL becomes null. For example,
            // {"a":[1,{"b":null}]} yields a -> [1, {b -> null}].
            val map: ArrayMap<String?, Any?> = ArrayMap<String?, Any?>(0)
            var key: String? = null
            val keysItr: Iterator<String> = json.keys()
            while (keysItr.hasNext()) {
                key = keysItr.next()
                var value: Any? = json.get(key)
                if (value is JSONArray) {
                    value = jsonArrayToList(value as JSONArray)
                } else if (value is JSONObject) {
                    value = jsonObjectToMap(value as JSONObject)
                } else if (value == JSONObject.NULL) {
                    value = null
                }
                map.put(key, value)
            }
            return map
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun jsonArrayToList(array: JSONArray): ArrayList<Any?> {
            val list: ArrayList<Any?> = ArrayList()
            for (i in 0 until array.length()) {
                // Unlike the object converter, JSONObject.NULL elements are kept as they are. For
                // example, [null] gives a one-element list holding JSONObject.NULL.
                var value: Any? = array[i]
                if (value is JSONArray) {
                    value = jsonArrayToList(value as JSONArray)
                } else if (value is JSONObject) {
                    value = jsonObjectToMap(value as JSONObject)
                }
                list.add(value)
            }
            return list
        }

        private val WORK_DB_TAG = Logger.tagWithPrefix("WrkDbPathHelper")

        // SQLite's side files of a database: rollback journal, shared memory and write-ahead log
        private val DATABASE_FILE_SUFFIXES = arrayOf("-journal", "-shm", "-wal")

        /**
         * Runs only when the database exists under the default database path. Each missing old
         * file is skipped, an existing target only triggers a warning before the rename, and a
         * failed rename is logged rather than thrown.
         */
        @JvmStatic
        fun migrateWorkDatabase(context: Context) {
            val oldDatabasePath: File = context.getDatabasePath("androidx.work.workdb")
            if (oldDatabasePath.exists()) {
                Logger.get().debug(
                    WORK_DB_TAG,
                    "Migrating WorkDatabase to the no-backup directory"
                )
                val files: Map<File, File>
                val newDatabasePath: File = File(
                    ContextCompat.getNoBackupFilesDir(context),
                    "androidx.work.workdb"
                )
                // Database file plus each of its side files, old location to new location
                files = DATABASE_FILE_SUFFIXES.associate { suffix ->
                    File(oldDatabasePath.path + suffix) to File(newDatabasePath.path + suffix)
                } + (oldDatabasePath to newDatabasePath)
                // The map keeps insertion order, so the -journal, -shm and -wal files move before
                // the main database file.
                for ((key, value) in files) {
                    val oldFile: File = key
                    val newFile: File = value
                    var message: String
                    if (oldFile.exists()) {
                        if (newFile.exists()) {
                            Logger.get()
                                .warning(WORK_DB_TAG, "Over-writing contents of $newFile")
                        }
                        // renameTo signals failure by returning false, so both outcomes end in a
                        // log line.
                        message = if (oldFile.renameTo(newFile)) {
                            "Migrated $oldFile to $newFile"
                        } else {
                            "Renaming $oldFile to $newFile failed"
                        }
                        Logger.get()
                            .debug(WORK_DB_TAG, message)
                    }
                }
            }
        }

        /**
         * Fast path without locking. Otherwise the lock on AppUtils' class ensures only the first
         * caller builds the asynchronous main-looper Handler, and later callers reuse it.
         */
        @JvmStatic
        fun getMainHandler(): Handler {
            if (mainHandler != null) {
                return mainHandler as Handler
            }
            synchronized(AppUtils::class.java) {
                if (mainHandler == null) {
                    mainHandler = HandlerCompat.createAsync(
                        Looper.getMainLooper()
                    )
                }
                return mainHandler as Handler
            }
        }

        /**
         * Tries loadThemedDrawable while nativeDrawableEnabled holds. Any catch that does not
         * return falls through to ResourcesCompat with the given or default theme.
         */
        @JvmStatic
        fun loadDrawable(
            appContext: Context, originalContext: Context, id: Int,
            theme: Resources.Theme?,
        ): Drawable? {
            try {
                if (nativeDrawableEnabled) {
                    return loadThemedDrawable(
                        originalContext,
                        id,
                        theme
                    )
                }
            } catch (e: NoClassDefFoundError) {
                // A missing class disables the themed path; this call and later ones use the
                // lookup below.
                nativeDrawableEnabled = false
            } catch (e: IllegalStateException) {
                // Rethrown when both contexts share a package. For another package's resource, the
                // drawable is loaded without any theme.
                if (originalContext.packageName.equals(appContext.packageName)) {
                    throw e
                }
                // Resource of another package: fall back to a plain lookup.
                return ContextCompat.getDrawable(originalContext, id)
            } catch (e: Resources.NotFoundException) {
                // Fall through to the resources lookup below.
            }
            // A null theme means originalContext's own theme is used.
            val t: Resources.Theme = theme ?: originalContext.theme
            val r: Resources = originalContext.resources
            return ResourcesCompat.getDrawable(r, id, t)
        }

        @JvmStatic
        fun loadThemedDrawable(
            context: Context,
            id: Int,
            theme: Resources.Theme?,
        ): Drawable? {
            var context: Context = context
            // With a theme, the wrapper takes that theme and its resources' configuration, so
            // AppCompat resolves attributes and qualifiers against it. A null theme leaves the
            // context as given.
            if (theme != null) {
                val wrapper = ContextThemeWrapper(context, theme)
                // applyOverrideConfiguration must come before any resource access on the wrapper,
                // which is why it follows construction at once.
                wrapper.applyOverrideConfiguration(
                    theme.resources.configuration
                )
                context = wrapper
            }

            return AppCompatResources.getDrawable(context, id)
        }

        @JvmStatic
        fun getDatabase(application: MyApp): RoomDB {
            // RoomDB.instance is read once without locking. Only when it is null is RoomDB's class
            // lock taken and the database built.
            var instance: RoomDB? = RoomDB.instance
            if (instance == null) {
                synchronized(RoomDB::class.java) {
                    // This second check returns an instance another thread may have stored while
                    // this one waited for the lock.
                    RoomDB.instance?.let { return it }
                    val db = Room.databaseBuilder(application, RoomDB::class.java, "btech_remote_tv")
                    // Room rejects queries on the main thread by default; this allows them.
                    // Write-ahead logging lets reads run beside a write.
                    db.allowMainThreadQueries()
                    db.setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
                    instance = db.build()
                    RoomDB.instance = instance as RoomDB
                    return instance!!
                }
            }
            return instance!!
        }

        @JvmField
        var EMPTY_STRING = ""

        /**
         * The parameter order is the reverse of RoomSQLiteQuery.acquire, which takes the SQL
         * first; argCount sizes the pooled query's bind slots.
         */
        @JvmStatic
        fun acquireQuery(argCount: Int, query: String): RoomSQLiteQuery =
            RoomSQLiteQuery.acquire(query, argCount)

        const val zero = 0x0000000
    }

    fun detach() {
    }
}
