/*
 * Stores a Roku, then stores the same uuid and name at a new address and port with no type given,
 * and reads the row back by name and as the current device.
 */
package com.zalvevel.remotecontrol.tv.database.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A TV found again under its name at a new address updates its DEVICE row, type kept. */
@RunWith(RobolectricTestRunner::class)
class DeviceRepositoryTest {
    @Test
    fun rescanUnderTheSameNameUpdatesTheStoredDevice() = runBlocking {
        val repository = DeviceRepository(ApplicationProvider.getApplicationContext<Application>())
        repository.insertDevice(Device("uuid-1", 8060, "Living TV", "127.0.0.1", typeDevices = TypeDevices.ROKU), false, false)
        // This Device leaves typeDevices out, so the ROKU from the first insert must survive the
        // update.
        repository.insertDevice(Device("uuid-1", 8061, "Living TV", "127.0.0.2"), true, false)

        val stored = repository.getDeviceByName("Living TV")!!
        // Both the address and the port must come from the second insert.
        assertEquals("127.0.0.2" to 8061, stored.ip to stored.port)
        assertEquals(TypeDevices.ROKU, stored.typeDevices)
        // After the rescan the current device is the same TV, found by its name.
        assertEquals("Living TV", repository.getCurrentDevice()?.name)
    }
}
