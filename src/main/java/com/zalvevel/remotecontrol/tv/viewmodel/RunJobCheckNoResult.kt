/*
 * After a one-second wait, checks whether any device is visible; if none, posts NO_RESULT to
 * checkStateScan and logs it to analytics, then clears the loading flag either way.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.util.Log
import androidx.room.RoomSQLiteQuery
import app.analytics.AnalyticsLogger
import com.zalvevel.remotecontrol.tv.utils.StateScanDevices
import kotlinx.coroutines.delay

suspend fun DeviceViewModel.runJobCheckNoResult() {
    delay(1000)
    Log.d("runJobCheckNoResult", "End")

    // Query is true when no device is marked visible
    val deviceDao = getDeviceRepository().dao
    val query = RoomSQLiteQuery.acquire("SELECT (select count(*) from DEVICE WHERE isVisible == 1) = 0", 0)
    val db = deviceDao.database
    db.assertNotSuspendingTransaction()
    // The query runs synchronously on the caller's thread, so this must run off the main thread,
    // as LoadDeviceAction does with Dispatchers.Default.
    val cursor = db.query(query, null)
    val isNoResults = try {
        // An empty cursor counts as having results; with three visible devices the query yields 0,
        // so isNoResults is false.
        cursor.moveToFirst() && cursor.getInt(0) != 0
    } finally {
        // The cursor and pooled query are freed even if reading throws.
        cursor.close()
        query.release()
    }

    if (isNoResults) {
        this.checkStateScan.postValue(StateScan.NO_RESULT)
        AnalyticsLogger.logScanDevices(StateScanDevices.NO_RESULT)
    }

    this.loadingState.set(false)
}
