/*
 * Checks two DeviceViewModel behaviours under Robolectric, each on a fresh view model over the
 * test application. Both tests poll every 20 ms and idle the main looper, because the work they
 * check may end after the call returns. The limit is 5 s for deleteAllDevices and 10 s for a scan
 * result. The first test seeds the repositories directly inside runBlocking; the second collects
 * every StateScan that checkStateScan emits.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The splash's deleteAllDevices hides the scanned devices (DEVICE) but keeps the connected one current; saved devices stay. */
@RunWith(RobolectricTestRunner::class)
class DeviceViewModelTest {
    @Test
    fun deleteAllDevicesHidesScannedDevicesAndKeepsTheConnectedOne() = runBlocking {
        val viewModel = DeviceViewModel(ApplicationProvider.getApplicationContext<Application>(), SavedStateHandle())
        // isConnect = true makes Den TV the connected device, which getCurrentDevice must still
        // return after the delete.
        viewModel.getDeviceRepository().insertDevice(Device("uuid-1", 8060, "Den TV", "127.0.0.1", isConnect = true), false, false)
        viewModel.getDeviceSaveRepository().insertDeviceSave(DeviceSave(id = 7, name = "Bedroom TV", ip = "127.0.0.1"))
        viewModel.getDeviceSaveRepository().insertDeviceSave(DeviceSave(id = 8, name = "Kitchen TV", ip = "127.0.0.2"))
        assertNotNull(viewModel.getDeviceByName("Den TV"))

        viewModel.deleteAllDevices()
        val deadline = System.currentTimeMillis() + 5000
        // If the row disappears, getDeviceByName gives null, the loop ends and the assertion below
        // fails, since it expects false rather than null.
        while (viewModel.getDeviceByName("Den TV")?.isVisible == true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(false, viewModel.getDeviceByName("Den TV")?.isVisible)
        assertEquals("Den TV", viewModel.getDeviceRepository().getCurrentDevice()?.name)
        assertTrue(viewModel.isHaveDeviceSave())
    }

    /** A rescan that finds no TV within a second reports NO_RESULT and takes the loader down. */
    @Test
    fun aRescanThatFindsNoTvReportsNoResultAndEndsTheLoading() {
        val viewModel = DeviceViewModel(ApplicationProvider.getApplicationContext<Application>(), SavedStateHandle())
        val states = mutableListOf<StateScan>()
        // observeForever needs no lifecycle owner, so states are collected without an activity.
        viewModel.checkStateScan.observeForever { states.add(it) }

        viewModel.loadDevice()
        // The loading flag must already be set when loadDevice returns, before any looper idling.
        assertTrue(viewModel.loadingState.get())
        val deadline = System.currentTimeMillis() + 10000
        while (StateScan.NO_RESULT !in states && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(StateScan.NO_RESULT in states)
        assertFalse(viewModel.loadingState.get())
    }
}
