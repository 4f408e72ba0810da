// Stands in for androidx.room:room-paging's LimitOffsetPagingSource. Maven Central serves
// room-paging only as 2.8.4, which needs room-runtime 2.8; this build uses Room 2.6.1.
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Pages a Room query with LIMIT/OFFSET; the key is the row offset. The source invalidates itself
 * when one of [tables] changes, so the Pager reloads from a new source.
 */
abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {

    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }
    private val registered = AtomicBoolean(false)

    protected abstract fun convertRows(cursor: Cursor): List<Value>

    override val jumpingSupported: Boolean get() = true

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> {
        if (registered.compareAndSet(false, true)) db.invalidationTracker.addWeakObserver(observer)
        val count = query("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )") { if (it.moveToFirst()) it.getInt(0) else 0 }
        val key = params.key ?: 0
        val offset = when (params) {
            is LoadParams.Prepend -> maxOf(0, key - params.loadSize)
            is LoadParams.Append -> key
            is LoadParams.Refresh -> if (key >= count) maxOf(0, count - params.loadSize) else key
        }
        val limit = if (params is LoadParams.Prepend) minOf(key, params.loadSize) else params.loadSize
        val rows = query("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", limit.toLong(), offset.toLong()) { convertRows(it) }
        if (invalid) return LoadResult.Invalid()
        val next = offset + rows.size
        return LoadResult.Page(
            rows,
            if (offset <= 0 || rows.isEmpty()) null else offset,
            if (rows.isEmpty() || next >= count) null else next,
            offset,
            maxOf(0, count - next),
        )
    }

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    /** Runs [sql] with the source query's arguments followed by [extra]. */
    private fun <T> query(sql: String, vararg extra: Long, read: (Cursor) -> T): T {
        val args = sourceQuery.argCount
        val statement = RoomSQLiteQuery.acquire(sql, args + extra.size)
        statement.copyArgumentsFrom(sourceQuery)
        extra.forEachIndexed { i, value -> statement.bindLong(args + i + 1, value) }
        try {
            return db.query(statement).use(read)
        } finally {
            statement.release()
        }
    }
}
