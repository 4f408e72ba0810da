package com.zalvevel.remotecontrol.tv.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import kotlinx.coroutines.runBlocking
import net.elvilio.state.ConnectedState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import roku.RokuStandIn

/** C (Roku): connect over ECP on port 8060 stores the TV's apps; a key press reaches the TV. */
@RunWith(RobolectricTestRunner::class)
class RokuViewModelTest {
    private fun waitFor(check: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return check()
    }

    @Test
    fun connectStoresAppsAndKeyPressReachesTheTv() = runBlocking {
        System.setProperty("roku.ssdp.port", "0")
        Thread { RokuStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
        // checkRokuStatus is a suspend function, so it runs in its own runBlocking inside the
        // polled lambda.
        assertTrue(waitFor { runBlocking { RokuViewModel.checkRokuStatus("127.0.0.1") } })

        val viewModel = RokuViewModel(ApplicationProvider.getApplicationContext<Application>(), SavedStateHandle())
        var connectedType: TypeDevices? = null
        viewModel.initAndConnect(Device("roku-1", 8060, "Living Room Roku", "127.0.0.1", typeDevices = TypeDevices.ROKU)) {
            connectedType = it
        }
        assertTrue(waitFor { viewModel.stateConnectTV.value is ConnectedState })
        assertEquals(TypeDevices.ROKU, connectedType)
        val app = viewModel.appRepository.findApp(TypeDevices.ROKU, "Netflix")
        assertNotNull(app)
        assertEquals("http://127.0.0.1:8060/query/icon/${app!!.appId}", app.icon)

        viewModel.sendKeyPress("PowerOff")
        // Status must turn false after PowerOff and true after PowerOn, while the view model stays
        // connected, as the last line checks.
        assertTrue(waitFor { runBlocking { !RokuViewModel.checkRokuStatus("127.0.0.1") } })
        viewModel.sendKeyPress("PowerOn")
        assertTrue(waitFor { runBlocking { RokuViewModel.checkRokuStatus("127.0.0.1") } })
        assertTrue(viewModel.stateConnectTV.value is ConnectedState)
    }
}
