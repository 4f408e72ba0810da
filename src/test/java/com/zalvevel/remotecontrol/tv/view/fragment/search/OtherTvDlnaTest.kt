package com.zalvevel.remotecontrol.tv.view.fragment.search

import com.zalvevel.remotecontrol.tv.shown
import com.zalvevel.remotecontrol.tv.log
import com.zalvevel.remotecontrol.tv.idle
import com.zalvevel.remotecontrol.tv.find
import com.zalvevel.remotecontrol.tv.captureStdout
import com.zalvevel.remotecontrol.tv.awaitLog
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung.ControlSamsungFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung.MainSamsungFragment
import dlna.DlnaStandIn
import net.elvilio.state.ConnectedState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.AppPreferences

/**
 * OTHER: a TV that answers none of the brands' probes, only the DLNA renderer search, is
 * listed as OTHER; for a tier-1 user the probes (Roku ... LG, then the Android TV protocol of
 * connectWithSony) fail in turn, the ConnectSDK step connects it, and the remote's volume key reaches it.
 */
@RunWith(RobolectricTestRunner::class)
class OtherTvDlnaTest {
    companion object {
        init {
            captureStdout()
            System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
            Thread { DlnaStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
            Thread.sleep(500)
        }
    }

    @Test
    fun anOtherTvThatAnswersNoProbeConnectsThroughConnectSdkAndTakesTheVolumeKey() {
        AppPreferences.put(true, "locale_tier1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.pause().stop()
        val search = Robolectric.buildActivity(SearchingActivity::class.java).setup()
        idle(60) { find(search.get().window.decorView, "Bedroom TV") != null }
        var row = find(search.get().window.decorView, "Bedroom TV")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        idle(300) { AppPreferences.get<Device>("device") != null }
        assertEquals(TypeDevices.OTHER, AppPreferences.get<Device>("device")?.typeDevices)
        search.get().onBackPressedDispatcher.onBackPressed()
        search.pause().stop().destroy()
        main.restart().resume()
        idle(40) { shown(main.get().supportFragmentManager, ControlSamsungFragment::class.java) != null }
        val remote = shown(main.get().supportFragmentManager, MainSamsungFragment::class.java)!!
        // MainActivity connects the saved OTHER TV through ConnectSDK (the DLNA service reads its control URLs).
        idle(60) { remote.otherViewModel.stateConnectTV.value == ConnectedState(null) }
        val volume = remote.binding.btnVolSS
        // A press while the TV is still being connected again (MainActivity's search finds it anew) does nothing:
        // as a user would, the key is pressed again until the TV answers.
        for (press in 0 until 5) {
            val time = SystemClock.uptimeMillis()
            volume.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, volume.width / 2f, 1f, 0))
            volume.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, volume.width / 2f, 1f, 0))
            idle(20) { "DLNA SetVolume" in log() }
            if ("DLNA SetVolume" in log()) break
        }
        awaitLog("DLNA GetVolume 20", "DLNA SetVolume 21")
    }
}
