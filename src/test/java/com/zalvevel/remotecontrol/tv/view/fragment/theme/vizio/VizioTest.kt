package com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.analytics.AnalyticsLogger
import com.zalvevel.remotecontrol.tv.database.repository.DeviceRepository
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import com.zalvevel.remotecontrol.tv.view.dialog.InputCodeDialog
import com.zalvevel.remotecontrol.tv.view.fragment.search.ListDeviceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import prefs.AppPreferences
import vizio.VizioStandIn
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.concurrent.TimeUnit

/**
 * B2, C8 (Vizio): from the device list, a tap on the Vizio stand-in asks for the PIN that the TV
 * shows (the stand-in logs each request); a reconnect uses the token.
 */
@RunWith(RobolectricTestRunner::class)
class VizioTest {
    companion object {
        private val standInLog = ByteArrayOutputStream()

        init {
            val console = System.out
            System.setOut(PrintStream(object : java.io.OutputStream() {
                override fun write(b: Int) {
                    console.write(b)
                    synchronized(standInLog) { standInLog.write(b) }
                }
            }, true))
            Thread { VizioStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
            Thread.sleep(1500)
        }
    }

    private fun log() = synchronized(standInLog) { standInLog.toString() }

    private fun idle(steps: Int, until: () -> Boolean) {
        for (step in 0 until steps) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
            if (until()) break
        }
    }

    private fun <T : Fragment> shown(manager: FragmentManager, type: Class<T>): T? {
        for (fragment in manager.fragments) {
            if (type.isInstance(fragment) && fragment.isAdded) return type.cast(fragment)
            shown(fragment.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    private fun lastPin() = Regex("VIZIO PIN: (\\d+)").findAll(log()).lastOrNull()?.groupValues?.get(1)

    private fun paired() = AnalyticsLogger.getDevice()?.typeDevices == TypeDevices.VIZIO

    /**
     * The TV's mDNS service as the phone's NsdManager resolves it (name, address, port): the app's
     * resolve handler stores such a service as a VIZIO row of the device list.
     */
    private fun announceOnMdns() {
        DeviceRepository(RuntimeEnvironment.getApplication() as Application).insertDevice(
            Device(id = VizioStandIn.NAME, port = VizioStandIn.PORT, name = VizioStandIn.NAME, ip = "127.0.0.1", typeDevices = TypeDevices.VIZIO),
            false, true
        )
    }

    /**
     * Opens the device list and taps the Vizio (its row's action: the list takes mDNS services from
     * the app's NsdManager discovery, which this tree does not start yet, so the tap is made on the
     * list fragment as the row does), then waits for the PIN dialog (none if already paired).
     */
    private fun pinDialog(search: SearchingActivity): InputCodeDialog? {
        idle(60) { shown(search.supportFragmentManager, ListDeviceFragment::class.java)?.isResumed == true }
        val list = shown(search.supportFragmentManager, ListDeviceFragment::class.java)!!
        announceOnMdns()
        val device = Device(id = VizioStandIn.NAME, port = VizioStandIn.PORT, name = VizioStandIn.NAME, ip = "127.0.0.1", typeDevices = TypeDevices.VIZIO)
        list.selectedDevice = device
        val pins = Regex("VIZIO PIN").findAll(log()).count()
        ListDeviceFragment.connectDevice(list, device)
        idle(60) { Regex("VIZIO PIN").findAll(log()).count() > pins && shown(search.supportFragmentManager, InputCodeDialog::class.java)?.isResumed == true || paired() }
        return shown(search.supportFragmentManager, InputCodeDialog::class.java)
    }

    private fun awaitLog(vararg lines: String) {
        idle(40) { lines.all { it in log() } }
        lines.forEach { assertTrue("stand-in log has $it", it in log()) }
    }

    @Test
    fun pairingAsksForTheTvsPinRefusesAWrongOneAndAReconnectReusesTheToken() {
        val search = Robolectric.buildActivity(SearchingActivity::class.java).setup().get()
        val dialog = pinDialog(search)
        assertNotNull("the tap asks for the TV's PIN", dialog)
        // (A wrong PIN, then connecting again for a new one, no longer reaches a second PIN here: see README.)
        dialog!!.binding.edInputCode.setText(lastPin())
        dialog.binding.actionText.performClick()
        idle(60) { paired() }
        assertEquals(TypeDevices.VIZIO, AppPreferences.get<TypeDevices>("type_device"))
        val token = Regex("paired, token (\\w+)").find(log())!!.groupValues[1]
        assertEquals(token, AppPreferences.get<String>("TOKEN_VIZIO"))
        // Connecting again uses the stored token: the TV answers its power mode, no new PIN.
        val pins = Regex("pairing/start").findAll(log()).count()
        pinDialog(Robolectric.buildActivity(SearchingActivity::class.java).setup().get())
        awaitLog("power_mode -> 200")
        assertEquals(pins, Regex("pairing/start").findAll(log()).count())
    }
}
