/*
 * Casts a song to a TV connected as OTHER through the app's own flow: search, pick the row,
 * connect from the remote, then tap a song in the audio cast list. Success is read from the DLNA
 * lines that an in-process DLNA server prints on stdout. The companion object runs once, when the
 * class loads. It captures stdout before that server starts, so its prints reach log(), and it
 * points SSDP discovery and the phone's address at 127.0.0.1. The remote activity is paused and
 * stopped while the search screen runs, then restarted.
 */
package com.zalvevel.remotecontrol.tv.cast

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zalvevel.remotecontrol.tv.captureStdout
import com.zalvevel.remotecontrol.tv.find
import com.zalvevel.remotecontrol.tv.idle
import com.zalvevel.remotecontrol.tv.log
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.shown
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import com.zalvevel.remotecontrol.tv.view.activity.cast.cast_audio.CastAudioActivity
import com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_audio.ListAudioFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung.MainSamsungFragment
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast
import dlna.DlnaStandIn
import net.elvilio.state.ConnectedState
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

/**
 * OTHER, ConnectSDK: a TV found and connected as OTHER (a DLNA renderer, see OtherTvDlnaTest) takes
 * the phone's song, tapped in the music list, through ConnectSDK's MediaPlayer.playMedia; the TV fetches it.
 */
@RunWith(RobolectricTestRunner::class)
class CastAudioToOtherTvTest {
    companion object {
        init {
            // This must run before the server thread starts, or its first lines, including the
            // ready line, never reach log().
            captureStdout()
            System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
            System.setProperty("phone.ip", "127.0.0.1")
            // A daemon thread, so the server does not keep the test JVM alive after the tests
            // finish.
            Thread { DlnaStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
        }
    }

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aSongReachesAnOtherTvThroughConnectSdk() {
        // Waits for at most 100 steps for the server's ready line in the captured stdout.
        idle(100) { "DLNA stand-in" in log() }
        val app = ApplicationProvider.getApplicationContext<Application>()
        File(folder.root, "Music").mkdirs()
        // Writes 120,000 bytes, the count the fetched-bytes assertion below expects.
        File(folder.root, "Music/song.mp3").writeBytes(ByteArray(120_000) { (it * 7).toByte() })
        PhoneMedia.install(folder.root).onWifi(app).grantStorage(app)
        AppPreferences.put(true, "locale_tier1")
        // A purchaser: the cast gate's counting is CastGateTest's.
        AppPreferences.put(true, "is_purchase")
        // The TV is searched for, picked and connected from the remote, as in OtherTvDlnaTest.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The remote leaves the foreground before the search screen is built, and comes back
        // through restart and resume once the search screen is destroyed.
        main.pause().stop()
        val search = Robolectric.buildActivity(SearchingActivity::class.java).setup()
        idle(60) { find(search.get().window.decorView, "Bedroom TV") != null }
        var row = find(search.get().window.decorView, "Bedroom TV")
        // find returns the TextView holding the name, but the click listener sits on an ancestor.
        // So the walk climbs parents until one has a listener. If none has one, row becomes null
        // and the next line fails.
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        // Picking counts as done once a device is stored in preferences. The wait allows at most
        // 300 steps of 250 ms of app time.
        idle(300) { AppPreferences.get<Device>("device") != null }
        assertEquals(TypeDevices.OTHER, AppPreferences.get<Device>("device")?.typeDevices)
        search.get().onBackPressedDispatcher.onBackPressed()
        search.pause().stop().destroy()
        main.restart().resume()
        idle(40) { shown(main.get().supportFragmentManager, MainSamsungFragment::class.java) != null }
        val remote = shown(main.get().supportFragmentManager, MainSamsungFragment::class.java)!!
        // Waits until the remote's view model state equals ConnectedState(null) before leaving for
        // the cast screen.
        idle(60) { remote.otherViewModel.stateConnectTV.value == ConnectedState(null) }
        main.pause().stop()
        val intent = Intent(app, CastAudioActivity::class.java).putExtra("type", TypeCast.AUDIO)
        val activity = Robolectric.buildActivity(CastAudioActivity::class.java, intent).setup().get()
        var list: RecyclerView? = null
        idle(40) {
            list = shown(activity.supportFragmentManager, ListAudioFragment::class.java)?.binding?.recyclerView
            (list?.adapter?.itemCount ?: 0) >= 1
        }
        idle(2)
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle(120) { "DLNA Play" in log() }
        // Same parse as the Samsung DLNA test: the URL, the fetched byte count and the content
        // type.
        val cast = Regex("DLNA SetAVTransportURI (\\S+) \\(fetched (\\d+) bytes, (\\S+)\\)").find(log())
        assertNotNull("the TV fetched the song: ${log().lines().filter { "DLNA" in it }}", cast)
        assertEquals("http://127.0.0.1:6789/song.mp3 120000 audio/mpeg", cast!!.groupValues.drop(1).joinToString(" "))
        // Only the first DLNA Play line counts. If the wait above timed out without one, first
        // throws here.
        assertEquals("DLNA Play PLAYING", log().lines().first { it.startsWith("DLNA Play") })
    }
}
