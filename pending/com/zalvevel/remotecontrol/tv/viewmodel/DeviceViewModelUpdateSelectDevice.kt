/*
 * Runs two device-DAO statements in sequence, each in its own transaction: first the theme-update
 * statement with no arguments, then the location-update statement with deviceId in slot one.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

internal suspend fun DeviceViewModel.updateSelectDevice(deviceId: String) {
    val repo = deviceRepository

    repo.dao.run {
        database.assertNotSuspendingTransaction()
        val _stmt = updateThemeStatement.acquire()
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
        // The second transaction starts only after the first has committed and its statement is
        // released; if the first throws, this one never runs.
        database.assertNotSuspendingTransaction()
        val _stmt_1 = updateLocationStatement.acquire()
        var _argIndex = 1
        _stmt_1.g(_argIndex, deviceId)
        try {
            database.beginTransaction()
            try {
                _stmt_1.i()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            updateLocationStatement.release(_stmt_1)
        }
    }
}
