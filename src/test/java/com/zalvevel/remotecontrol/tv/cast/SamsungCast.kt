package com.zalvevel.remotecontrol.tv.cast

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zalvevel.remotecontrol.tv.awaitLog
import com.zalvevel.remotecontrol.tv.captureStdout
import com.zalvevel.remotecontrol.tv.find
import com.zalvevel.remotecontrol.tv.idle
import com.zalvevel.remotecontrol.tv.log
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.shown
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import com.zalvevel.remotecontrol.tv.view.activity.cast.cast_media.CastMediaActivity
import com.zalvevel.remotecontrol.tv.view.fragment.cast.castmedia.ChooseCastMediaFragment
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import prefs.AppPreferences
import samsung.SamsungStandIn
import java.io.File

/** The Samsung cast tests' host side: the Samsung stand-in, found by the search and connected as a tier-1 user does. */
object SamsungCast {
    init {
        captureStdout()
        System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
        System.setProperty("phone.ip", "127.0.0.1")
        Thread { SamsungStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
    }

    /** The phone's media in place, the Samsung searched for, tapped and its apps listed: the code has set ss_new false. */
    fun connect(folder: File) {
        idle(100) { "Samsung stand-in" in log() }
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A video only (CastTestSupport would start the Roku stand-in, which takes the SSDP port the search reaches).
        File(folder, "Movies").mkdirs()
        File(folder, "Movies/clip.mp4").writeBytes(ByteArray(300_000) { it.toByte() })
        PhoneMedia.install(folder).onWifi(app).grantStorage(app)
        AppPreferences.put(true, "locale_tier1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.pause().stop()
        val search = Robolectric.buildActivity(SearchingActivity::class.java).setup()
        idle(60) { find(search.get().window.decorView, "Living Room Samsung") != null }
        var row = find(search.get().window.decorView, "Living Room Samsung")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        awaitLog("new token")
        idle(40) { AppPreferences.get<Device>("device")?.token?.isNotEmpty() == true }
        search.get().onBackPressedDispatcher.onBackPressed()
        search.pause().stop().destroy()
        main.restart().resume()
        idle(160) { "ed.installedApp.get" in log() } // the reconnect's socket runs in real time: slower on a busy machine
        awaitLog("accepted", "ed.installedApp.get")
        idle(40) { !AppPreferences.get(true, "ss_new") }
        assertEquals("the Smart View route (ss_new false, as the search leaves it)", false, AppPreferences.get(true, "ss_new"))
        main.pause().stop()
    }

    /**
     * Videos: the chooser opens, the TV's Smart View player is made from its description, and the video is tapped.
     * The chooser connects the TV again (BaseCastFragment), which sets ss_new until the TV's app list comes back: with
     * [reconnects] the tap waits for that list, as the route it takes depends on it.
     */
    fun tapVideo(reconnects: Boolean = true): ChooseCastMediaFragment {
        val lists = Regex("ed.installedApp.get").findAll(log()).count()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent(app, CastMediaActivity::class.java).putExtra("type", TypeCast.VIDEO)
        val activity = Robolectric.buildActivity(CastMediaActivity::class.java, intent).setup().get()
        var chooser: ChooseCastMediaFragment? = null
        var list: RecyclerView? = null
        idle(200) {
            chooser = shown(activity.supportFragmentManager, ChooseCastMediaFragment::class.java)
            list = chooser?.binding?.recyclerView
            (list?.adapter?.itemCount ?: 0) >= 2 && chooser?.castViewModel?.videoPlayer != null &&
                (!reconnects || Regex("ed.installedApp.get").findAll(log()).count() > lists && !AppPreferences.get(true, "ss_new"))
        }
        val item = list!!.findViewHolderForAdapterPosition(1)!!.itemView
        androidx.databinding.DataBindingUtil.getBinding<app.databinding.MediaItemBinding3>(item)!!.thumbnail.performClick()
        return chooser!!
    }
}
