/*
 * Pairs AndroidViewModel with an AndroidTvStandIn started on a daemon thread in this process, and
 * reads the pairing code from what that server prints. System.out is teed into a buffer for the
 * whole test and restored in finally. The test connects only after the server's start line
 * appears. It then waits for the printed code and for LoadingState before handing the code to the
 * view model's pairing session.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidtv.AndroidTvStandIn
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import net.elvilio.state.ConnectedState
import net.elvilio.state.LoadingState
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream

/** C (Android TV): an unpaired phone is asked for the TV's code; the right code pairs and connects. */
@RunWith(RobolectricTestRunner::class)
class AndroidViewModelTest {
    /**
     * Polls every 20 ms for up to 20 s, idling the main looper so posted state updates land. The
     * last check decides the result, so a condition met at the deadline still passes.
     */
    private fun waitFor(check: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return check()
    }

    @Test
    fun pairingWithTheCodeOnTheTvConnects() {
        // The stand-in prints the code it shows; keep a copy of what it prints.
        val printed = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) {
                // The server writes from its own threads, so the buffer is only touched under a
                // lock on printed.
                synchronized(printed) { printed.write(b) }
                out.write(b)
            }
        }, true))
        try {
            Thread { AndroidTvStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
            // That line is printed only after both server sockets exist, so connecting earlier
            // could be refused.
            assertTrue(waitFor { synchronized(printed) { printed.toString().contains("remote tls") } })
            val viewModel = AndroidViewModel(ApplicationProvider.getApplicationContext<Application>(), SavedStateHandle())
            viewModel.initAndConnect(Device("atv-1", 6466, "Living Room TV", "127.0.0.1", typeDevices = TypeDevices.ANDROID_TV))

            // For a printed line PAIRING CODE: 3FA1C2, the group is 3FA1C2.
            val code = Regex("PAIRING CODE: (\\w+)")
            assertTrue(waitFor { synchronized(printed) { code.containsMatchIn(printed.toString()) } })
            assertTrue(waitFor { viewModel.stateConnectTV.value == LoadingState })
            val pin = code.find(synchronized(printed) { printed.toString() })!!.groupValues[1]
            viewModel.server.pairingSession!!.provideSecret(pin)

            assertTrue(waitFor { viewModel.stateConnectTV.value is ConnectedState })
        } finally {
            System.setOut(out)
        }
    }
}
