package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import com.zalvevel.remotecontrol.tv.idle
import com.zalvevel.remotecontrol.tv.shown
import com.zalvevel.remotecontrol.tv.log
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
import dlna.DlnaStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.AppPreferences

/**
 * Older Samsung: a 2015-or-older Samsung, a DLNA renderer whose model number says AllShare,
 * connects through ConnectSDK and the Samsung remote's volume and mute keys reach it as SOAP actions.
 */
@RunWith(RobolectricTestRunner::class)
class SamsungLowerControlTest {
    companion object {
        init {
            captureStdout()
            System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
            System.setProperty("dlna.name", "Kitchen Samsung")
            System.setProperty("dlna.model", "UE40H6400")
            System.setProperty("dlna.modelNumber", "AllShare1.0")
            Thread { DlnaStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
            Thread.sleep(500)
        }
    }

    @Test
    fun anOlderSamsungConnectsThroughConnectSdkAndTakesVolumeAndMute() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Paused and stopped as under the search screen, then restarted below so it connects to
        // the saved device.
        main.pause().stop()
        val search = Robolectric.buildActivity(SearchingActivity::class.java).setup()
        idle(60) { find(search.get().window.decorView, "Kitchen Samsung") != null }
        var row = find(search.get().window.decorView, "Kitchen Samsung")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        // No token is awaited here, unlike the WebSocket Samsung: the stored Device alone marks
        // the end of the connect.
        idle(40) { AppPreferences.get<Device>("device") != null }
        assertEquals(TypeDevices.SAMSUNG_LOWER, AppPreferences.get<Device>("device")?.typeDevices)
        search.get().onBackPressedDispatcher.onBackPressed()
        search.pause().stop().destroy()
        main.restart().resume()
        idle(40) { shown(main.get().supportFragmentManager, ControlSamsungFragment::class.java) != null }
        val remote = shown(main.get().supportFragmentManager, MainSamsungFragment::class.java)!!
        val volume = remote.binding.btnVolSS
        val time = SystemClock.uptimeMillis()
        // A press and release 50 ms apart at the horizontal middle, 1 px below the top edge of
        // btnVolSS; the expected log reads the volume at 20, then sets 21, one step up.
        volume.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, volume.width / 2f, 1f, 0))
        volume.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, volume.width / 2f, 1f, 0))
        awaitLog("DLNA GetVolume 20", "DLNA SetVolume 21")
        // volumeUpButton is expected to mute, logged as SetMute true.
        remote.binding.volumeUpButton.performClick()
        awaitLog("DLNA SetMute true")
    }
}
