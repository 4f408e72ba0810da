package com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import com.zalvevel.remotecontrol.tv.view.dialog.InputCodeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import prefs.AppPreferences
import vidaa.VidaaStandIn
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.concurrent.TimeUnit

/**
 * B1, B2, C9 (VIDAA): the search lists the VIDAA stand-in; a tap asks for the code the TV shows,
 * the code pairs (the TV issues a token), MainActivity shows the VIDAA remote, its keys and app
 * shortcut reach the TV's MQTT side, which prints each message, and a restart reuses the token.
 */
@RunWith(RobolectricTestRunner::class)
class VidaaTest {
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
            Thread { VidaaStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
            val deadline = System.currentTimeMillis() + 30000
            while ("VIDAA stand-in \"" !in synchronized(standInLog) { standInLog.toString() } && System.currentTimeMillis() < deadline) Thread.sleep(100)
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
            if (type.isInstance(fragment) && fragment.isAdded) return type.cast(fragment)
            shown(fragment.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    private fun code() = Regex("authentication code (\\d{4}) shown").findAll(log()).lastOrNull()?.groupValues?.get(1)

    private fun awaitLog(vararg lines: String) {
        idle(40) { lines.all { it in log() } }
        lines.forEach { assertTrue("stand-in log has $it", it in log()) }
    }

    private fun touch(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun aConnectPairsWithTheTvsCodeShowsTheRemoteItsKeysReachTheTvAndARestartReusesTheToken() {
        AppPreferences.put(true, "is_purchase")
        // Frames only as the looper's clock is advanced (else each frame of the endless flip runs the clock on at once).
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.pause().stop()
        val search = Robolectric.buildActivity(SearchingActivity::class.java).setup()
        idle(60) { find(search.get().window.decorView, "Hisense VIDAA") != null }
        var row = find(search.get().window.decorView, "Hisense VIDAA")
        assertNotNull("the search lists the VIDAA TV", row)
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        idle(60) { shown(search.get().supportFragmentManager, InputCodeDialog::class.java) != null && code() != null }
        val dialog = shown(search.get().supportFragmentManager, InputCodeDialog::class.java)
        assertNotNull("the tap asks for the TV's code", dialog)
        dialog!!.binding.edInputCode.setText(code())
        dialog.binding.actionText.performClick()
        idle(60) { AppPreferences.get<TypeDevices>("type_device") == TypeDevices.VIDAA }
        assertTrue("the TV took the code", "authentication code ${code()} right" in log())
        val token = Regex("new token (\\S+)").find(log())!!.groupValues[1]
        assertTrue("the TV's token is stored", AppPreferences.get<String>("TOKEN_VIDAA_CONNECT")!!.contains(token))
        search.get().onBackPressedDispatcher.onBackPressed()
        // Outside tier 1 the search also opens the save screen (DeviceSaveActivity): not followed here.
        while (shadowOf(search.get()).nextStartedActivity != null) continue
        search.pause().stop().destroy()
        main.restart().resume()
        idle(40) { shown(main.get().supportFragmentManager, ControlVidaaFragment::class.java)?.isResumed == true }
        val remote = shown(main.get().supportFragmentManager, MainVidaaFragment::class.java)
        assertNotNull("the VIDAA remote shows", remote)
        val dpad = shown(main.get().supportFragmentManager, ControlVidaaFragment::class.java)!!.binding.controlSamSung
        touch(dpad, dpad.width / 2f, dpad.height / 2f)
        awaitLog("key KEY_OK")
        remote!!.binding.btnYoutube.performClick()
        awaitLog("launch app Youtube (youtube)")
        assertEquals(TypeDevices.VIDAA, AppPreferences.get<TypeDevices>("type_device"))
        // A restart connects again with the stored token: the TV takes it and shows no new code.
        main.get().finish()
        val codes = Regex("authentication code \\d+ shown").findAll(log()).count()
        val logins = Regex("with access token \\S+ accepted").findAll(log()).count()
        val restarted = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(40) { Regex("with access token \\S+ accepted").findAll(log()).count() > logins && shown(restarted.supportFragmentManager, ControlVidaaFragment::class.java)?.isResumed == true }
        assertTrue("the TV took the stored token", Regex("with access token \\S+ accepted").findAll(log()).count() > logins)
        assertEquals("no new code", codes, Regex("authentication code \\d+ shown").findAll(log()).count())
        assertNotNull(shown(restarted.supportFragmentManager, MainVidaaFragment::class.java))
    }
}
