package storage

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.background.AppDeviceStatement
import com.zalvevel.remotecontrol.tv.database.room.RoomDB_Impl
import com.zalvevel.remotecontrol.tv.model.search_cast.History
import dao.EntityChangeAdapter
import dao.EntityInsertAdapter

/** DAO of RoomDB; RoomDB_Impl sets its collaborators after construction. */
class HistoryDao {
    lateinit var database: RoomDB_Impl
    lateinit var insertAdapter: EntityInsertAdapter
    lateinit var changeAdapter: EntityChangeAdapter
    lateinit var sharedStatement: AppDeviceStatement

    /** Stores a search; one made at the same moment (date is the key) is replaced. */
    val insertionAdapterOfHistory: EntityInsertionAdapter<History> by lazy {
        object : EntityInsertionAdapter<History>(database) {
            override fun createQuery(): String = "INSERT OR REPLACE INTO `history` (`date`,`text`) VALUES (?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: History) {
                statement.bindLong(1, entity.date)
                entity.text?.let { statement.bindString(2, it) } ?: statement.bindNull(2)
            }
        }
    }

    /** "delete from history" */
    val preparedStmtOfDeleteAll: AppDeviceStatement by lazy { AppDeviceStatement(database, 25) }
}
