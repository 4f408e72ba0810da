/*
 * Runs the whole LG path before casting. LgStandIn starts once per class, the search screen finds
 * and pairs the TV, and MainActivity comes back showing LgBigButtonFragment with the pointer
 * connected. Only then is CastMediaActivity opened in video mode and the video cell tapped. The
 * log must show an SSAP p2p playMedia to the LG media player with a 300000-byte fetch of the clip.
 * Only clip.mp4 goes into the MediaStore, not phoneMedia's full set.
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
import com.zalvevel.remotecontrol.tv.shown
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import com.zalvevel.remotecontrol.tv.view.activity.cast.cast_media.CastMediaActivity
import com.zalvevel.remotecontrol.tv.view.fragment.cast.castmedia.ChooseCastMediaFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.lg.LgBigButtonFragment
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast
import lg.LgStandIn
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences
import java.io.File

/**
 * LG webOS: with the LG TV found, paired and connected from the remote (as in LgControlTest), the phone's
 * video tapped in the chooser goes to the TV's media player (castFileLG, playMedia); the TV fetches it.
 */
@RunWith(RobolectricTestRunner::class)
class CastVideoToLgTest {
    /**
     * The companion's init runs once, when the class is loaded, so stdout capture and the local
     * SSDP host and phone address are set before any test instance exists. It also means the
     * server thread starts only once per class.
     */
    companion object {
        init {
            captureStdout()
            System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
            System.setProperty("phone.ip", "127.0.0.1")
            Thread { LgStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
        }
    }

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aVideoReachesTheLgMediaPlayer() {
        // Waits for the server's ready line; the budget is 200 steps because the server thread
        // only started at class load.
        idle(200) { "LG webOS stand-in" in log() }
        val app = ApplicationProvider.getApplicationContext<Application>()
        File(folder.root, "Movies").mkdirs()
        File(folder.root, "Movies/clip.mp4").writeBytes(ByteArray(300_000) { it.toByte() })
        PhoneMedia.install(folder.root).onWifi(app).grantStorage(app)
        // MainActivity is created and then stopped so the search screen can come to the front. It
        // is restarted later, once a device is stored.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.pause().stop()
        val search = Robolectric.buildActivity(SearchingActivity::class.java).setup()
        idle(200) { find(search.get().window.decorView, "Living Room LG") != null }
        var row = find(search.get().window.decorView, "Living Room LG")
        // Climbs to the first ancestor with a click listener, as tappable does, but leaves row
        // null if none is found.
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        // Pairing is done when the server logs that the prompt was accepted; the device preference
        // is then awaited separately.
        idle(100) { "prompt shown on the TV, accepted" in log() }
        idle(40) { AppPreferences.get<Any>("device") != null }
        search.get().onBackPressedDispatcher.onBackPressed()
        // Empties the queue of activities the search asked to start; none of them is launched
        // here.
        while (shadowOf(search.get()).nextStartedActivity != null) continue
        search.pause().stop().destroy()
        // restart and then resume bring MainActivity back from stopped. The wait needs both the LG
        // remote fragment and the pointer socket.
        main.restart().resume()
        idle(60) { shown<LgBigButtonFragment>(main.get().supportFragmentManager) != null && "POINTER connected" in log() }
        main.pause().stop()
        val intent = Intent(app, CastMediaActivity::class.java).putExtra("type", TypeCast.VIDEO)
        val activity = Robolectric.buildActivity(CastMediaActivity::class.java, intent).setup().get()
        var list: RecyclerView? = null
        idle(40) {
            list = shown(activity.supportFragmentManager, ChooseCastMediaFragment::class.java)?.binding?.recyclerView
            (list?.adapter?.itemCount ?: 0) >= 2
        }
        val item = list!!.findViewHolderForAdapterPosition(1)!!.itemView
        androidx.databinding.DataBindingUtil.getBinding<app.databinding.MediaItemBinding3>(item)!!.thumbnail.performClick()
        idle(120) { "SSAP p2p" in log() }
        // The fixed text ties the cast to the redirect MediaPlayer app id, the clip's URL and MIME
        // type, and the TV's fetch of all 300000 bytes.
        val cast = Regex("SSAP p2p to com.lgsmartplatform.redirect.MediaPlayer playMedia http://127.0.0.1:6789/clip.mp4 video/mp4 \\(fetched 300000 bytes, video/mp4\\)")
            .find(log())
        assertNotNull("the LG TV fetched the video: ${log().lines().filter { "SSAP" in it }}", cast)
    }
}
