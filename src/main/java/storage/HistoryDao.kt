package storage

import app.background.AppDeviceStatement
import com.zalvevel.remotecontrol.tv.database.room.RoomDB_Impl
import dao.EntityChangeAdapter
import dao.EntityInsertAdapter

/** DAO of RoomDB; RoomDB_Impl sets its collaborators after construction. */
class HistoryDao {
    lateinit var database: RoomDB_Impl
    lateinit var insertAdapter: EntityInsertAdapter
    lateinit var changeAdapter: EntityChangeAdapter
    lateinit var sharedStatement: AppDeviceStatement
}
