/*
 * Runs the save repository's theme-update statement in its own transaction, with tempId widened to
 * Long as its only argument, and hands the statement back in a finally block.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

internal suspend fun DeviceViewModel.updateDeviceSaveConnect(tempId: Int) {
    val repo = deviceSaveRepository

    repo.database.run {
        database.assertNotSuspendingTransaction()
        val _stmt = updateThemeStatement.acquire()

        _stmt.o(1, tempId.toLong())
        try {
            database.beginTransaction()
            try {
                _stmt.i()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            updateThemeStatement.release(_stmt)
        }
    }
}
