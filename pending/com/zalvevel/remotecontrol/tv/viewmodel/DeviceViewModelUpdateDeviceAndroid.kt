/*
 * Runs the DAO's delete-by-id statement once in its own transaction, with zero in slot one and the
 * given name in slot two.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

internal suspend fun DeviceViewModel.updateDeviceAndroid(name: String) {
    val repo = deviceRepository
    repo.dao.run {
        database.assertNotSuspendingTransaction()
        val _stmt = deleteByIdStatement.acquire()
        var _argIndex = 1
        _stmt.o(_argIndex, 0.toLong())
        _argIndex = 2
        _stmt.g(_argIndex, name)
        try {
            database.beginTransaction()
            try {
                _stmt.i()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            // Released even if execution throws, so the shared statement is not left held.
            deleteByIdStatement.release(_stmt)
        }
    }
}
