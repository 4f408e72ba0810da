/*
 * Calls deleteAll on the device DAO. Then, only when hasDeviceNamed finds the name, it logs the
 * call and runs the token-update statement in one transaction with the connected flag and the name
 * as arguments.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.util.Log
import com.zalvevel.remotecontrol.tv.database.repository.DeviceRepository

internal suspend fun DeviceViewModel.updateStateConnect(
    name: String,
    isConnected: Boolean,
) {
    val repo = deviceRepository

    repo.dao.run {
        deleteAll()
        if (hasDeviceNamed(name)) {
            Log.d(
                DeviceRepository::class.java.simpleName,
                "updateStateConnect=$name :: $isConnected",
            )
            database.assertNotSuspendingTransaction()
            val stmt = updateTokenQuery.acquire()
            var _argIndex = 1
            // The Boolean goes in as an integer: true becomes 1 and false becomes 0, widened to
            // Long before it goes into slot one.
            val _tmp = if (isConnected) 1 else 0
            stmt.o(_argIndex, _tmp.toLong())
            _argIndex = 2
            stmt.g(_argIndex, name)
            try {
                database.beginTransaction()
                try {
                    stmt.i()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                updateTokenQuery.release(stmt)
            }
        }
    }
}
