package com.zalvevel.remotecontrol.tv.view.fragment.search

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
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
import org.robolectric.shadows.ShadowLooper
import prefs.AppPreferences
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.concurrent.TimeUnit

/**
 * C2, C12 (OTHER): a TV that answers none of the brands' probes, only the DLNA renderer search, is
 * listed as OTHER; for a tier-1 user the probes (Roku ... LG, then the Android TV protocol of
 * connectWithSony) fail in turn, the ConnectSDK step connects it, and the remote's volume key reaches it.
 */
@RunWith(RobolectricTestRunner::class)
class OtherTvDlnaTest {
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
            System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
            Thread { DlnaStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
            Thread.sleep(500)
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

    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun <T : Fragment> shown(manager: FragmentManager, type: Class<T>): T? {
        for (fragment in manager.fragments) {
            if (type.isInstance(fragment) && fragment.isVisible) return type.cast(fragment)
            shown(fragment.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    private fun awaitLog(vararg lines: String) {
        idle(40) { lines.all { it in log() } }
        lines.forEach { assertTrue("stand-in log has $it", it in log()) }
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
        val time = SystemClock.uptimeMillis()
        volume.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, volume.width / 2f, 1f, 0))
        volume.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, volume.width / 2f, 1f, 0))
        awaitLog("DLNA GetVolume 20", "DLNA SetVolume 21")
    }
}
