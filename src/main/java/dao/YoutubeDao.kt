package dao

import com.zalvevel.remotecontrol.tv.database.room.RoomDB_Impl

/** DAO of RoomDB; its queries are not in the tree yet. */
class YoutubeDao(@JvmField val database: RoomDB_Impl)
