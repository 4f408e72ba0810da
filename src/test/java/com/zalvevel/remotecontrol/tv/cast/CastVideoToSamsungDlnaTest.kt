/*
 * Casts the phone's video to a Samsung flagged ss_new, whose AVTransport side is a separate JVM
 * running DlnaStandIn.java on port 9197. A daemon thread copies the process's output into tvLog,
 * and stopTv destroys the process after the test. The Samsung device and the ss_new flag go into
 * AppPreferences before CastMediaActivity opens, then the video cell's thumbnail is tapped. tvLog
 * must then show SetAVTransportURI with the clip's URL, size and type, followed by a play in the
 * PLAYING state.
 */
package com.zalvevel.remotecontrol.tv.cast

import android.app.Application
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zalvevel.remotecontrol.tv.database.repository.DeviceRepository
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.activity.cast.cast_media.CastMediaActivity
import com.zalvevel.remotecontrol.tv.view.fragment.cast.castmedia.ChooseCastMediaFragment
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.AppPreferences
import java.io.File

/** DLNA: the phone's video, tapped in the chooser with a newer Samsung ("ss_new") connected, reaches the TV by DLNA. */
@RunWith(RobolectricTestRunner::class)
class CastVideoToSamsungDlnaTest {
    @get:Rule
    val folder = TemporaryFolder()

    // The DLNA stand-in in its own process on the newer Samsung's AVTransport port, 9197; its log is read from it.
    private val tv = ProcessBuilder(
        File(System.getProperty("java.home"), "bin/java").path, "-Ddlna.port=9197", "-Ddlna.ssdp.port=0", "stubs/dlna/DlnaStandIn.java",
    ).redirectErrorStream(true).start()
    /**
     * This buffer is shared between the reader thread and the test thread, which is why it is a
     * synchronized StringBuffer.
     */
    private val tvLog = StringBuffer()

    @After
    fun stopTv() {
        tv.destroy()
    }

    @Test
    fun aVideoReachesTheSamsungByDlna() {
        // Started first so that the wait below can see the ready line. Each line is also echoed to
        // stdout, so the process's output appears in the test output.
        Thread { tv.inputStream.bufferedReader().forEachLine { println(it); tvLog.append(it).append('\n') } }.apply { isDaemon = true }.start()
        val support = CastTestSupport
        val app = ApplicationProvider.getApplicationContext<Application>()
        support.phoneMedia(folder.root).onWifi(app).grantStorage(app)
        support.idle(100) { "DLNA stand-in" in tvLog }
        // The stored port, 8002, differs from 9197, the DLNA port the cast is expected on.
        val device = Device(id = "samsung-dlna", port = 8002, name = "Lounge Samsung", ip = "127.0.0.1", isConnect = true, typeDevices = TypeDevices.SAMSUNG)
        DeviceRepository(app).insertDevice(device, true, true)
        AppPreferences.put(device, "device")
        AppPreferences.put(TypeDevices.SAMSUNG, "type_device")
        // This flag marks the Samsung as the newer kind; the header ties that to the DLNA path.
        AppPreferences.put(true, "ss_new")
        val intent = Intent(app, CastMediaActivity::class.java).putExtra("type", TypeCast.VIDEO)
        val activity = Robolectric.buildActivity(CastMediaActivity::class.java, intent).setup().get()
        var list: RecyclerView? = null
        support.idle(40) {
            list = support.shown(activity.supportFragmentManager, ChooseCastMediaFragment::class.java)?.binding?.recyclerView
            (list?.adapter?.itemCount ?: 0) >= 2
        }
        val item = list!!.findViewHolderForAdapterPosition(1)!!.itemView
        androidx.databinding.DataBindingUtil.getBinding<app.databinding.MediaItemBinding3>(item)!!.thumbnail.performClick()
        support.idle(120) { "DLNA Play" in tvLog }
        val cast = Regex("DLNA SetAVTransportURI (\\S+) \\(fetched (\\d+) bytes, (\\S+)\\)").find(tvLog)
        assertNotNull("the TV fetched the video: $tvLog", cast)
        assertEquals("http://127.0.0.1:6789/clip.mp4 300000 video/mp4", cast!!.groupValues.drop(1).joinToString(" "))
        // Only the first "DLNA Play" line is compared, so the TV must report PLAYING on its first
        // play.
        assertEquals("DLNA Play PLAYING", tvLog.lines().first { it.startsWith("DLNA Play") })
    }
}
