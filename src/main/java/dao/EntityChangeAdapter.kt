package dao

import androidx.room.RoomDatabase

/** Entity adapter of RoomDB by kind; the tree holds no SQL for the kinds created so far. */
class EntityChangeAdapter(@JvmField val database: RoomDatabase, @JvmField val kind: Int)
