/*
 * Calls deleteAll on the device DAO, then sets the connect flag for the given ip through Room's
 * shared prepared statement inside a transaction.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

suspend fun DeviceViewModel.updateConnect(ip: String, value: Boolean) {
    this.deviceRepository.deviceDao.run {
        deleteAll()
        db.assertNotSuspendingTransaction()
        // Binds the connect flag and the device ip to the shared update statement
        val statement = updateConnectStatement.acquire()
        // True binds as 1 and false as 0.
        statement.bindLong(1, if (value) 1L else 0L)
        statement.bindString(2, ip)
        try {
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            // Released in the outer finally so the shared statement returns to its pool even if
            // the update or transaction throws.
            updateConnectStatement.release(statement)
        }
    }
}
