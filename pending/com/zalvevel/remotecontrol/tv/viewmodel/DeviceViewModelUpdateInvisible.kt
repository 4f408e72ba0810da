/*
 * Runs the device DAO's clear-connect statement once, with the name as its only argument, inside a
 * transaction; release happens in a finally block, so a failure still frees the statement.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

internal suspend fun DeviceViewModel.updateInvisible(name: String) {
    val repo = deviceRepository

    repo.dao.run {
        database.assertNotSuspendingTransaction()
        val _stmt = clearConnectStatement.acquire()

        var _argIndex = 1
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
            clearConnectStatement.release(_stmt)
        }
    }
}
