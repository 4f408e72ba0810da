package com.zalvevel.remotecontrol.tv.view.fragment.theme.android

import com.zalvevel.remotecontrol.tv.shown
import com.zalvevel.remotecontrol.tv.log
import com.zalvevel.remotecontrol.tv.idle
import com.zalvevel.remotecontrol.tv.captureStdout
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidtv.AndroidTvStandIn
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import prefs.AppPreferences

/**
 * C6 (Sony): the search finds a BRAVIA by SSDP and lists it as SONY; for a tier-1 user
 * OtherConnectViewModel's chain reaches connectWithSony, the Android TV protocol: the TV shows a code,
 * the code dialog pairs it, and the Android remote's keys reach the TV.
 */
@RunWith(RobolectricTestRunner::class)
class SonyRemoteTest {
    companion object {
        init {
            captureStdout()
            System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
            System.setProperty("androidtv.sony", "true")
            Thread { AndroidTvStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
            val deadline = System.currentTimeMillis() + 30000
            while ("remote tls" !in log() && System.currentTimeMillis() < deadline) Thread.sleep(100)
        }
    }

    private fun find(view: View, text: String): View? {
        if (view.isShown && view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun <T : View> first(view: View, type: Class<T>): T? {
        if (type.isInstance(view) && view.isShown) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) first(view.getChildAt(i), type)?.let { return it }
        return null
    }

    private fun dialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().mapNotNull { it.window?.decorView }

    private fun tap(view: View?) {
        var target = view
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        assertNotNull("a tappable view", target)
        target!!.performClick()
    }

    @Test
    fun aSonyIsListedPairsWithTheCodeAndTakesKeys() {
        AppPreferences.put(true, "locale_tier1")
        AppPreferences.put(true, "is_purchase")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.pause().stop()
        val search = Robolectric.buildActivity(SearchingActivity::class.java).setup()
        val root = search.get().window.decorView
        idle(60) { find(root, "Sony BRAVIA Stand-in") != null }
        tap(find(root, "Sony BRAVIA Stand-in"))
        // The probes before Sony's can run twice (README), so the TV may show a new code while a code dialog is up:
        // as a user would, the code shown now goes into the dialog on top, until the TV accepts one.
        for (attempt in 0 until 5) {
            idle(200) { System.getProperty("androidtv.code") != null && dialogs().any { first(it, EditText::class.java) != null } }
            val dialog = dialogs().first { first(it, EditText::class.java) != null }
            first(dialog, EditText::class.java)!!.setText(System.getProperty("androidtv.code"))
            idle(2) { false }
            find(dialog, "Confirm")?.let { tap(it) }
            idle(40) { "secret accepted" in log() }
            if ("secret accepted" in log()) break
        }
        idle(80) { "remote: set active" in log() && AppPreferences.get<Device>("device") != null }
        assertTrue("paired", "secret accepted" in log())
        assertEquals(TypeDevices.SONY, AppPreferences.get<Device>("device")?.typeDevices)
        search.pause().stop().destroy()
        main.restart().resume()
        idle(60) { shown(main.get().supportFragmentManager, ControlAndroidFragment::class.java) != null }
        val control = shown(main.get().supportFragmentManager, ControlAndroidFragment::class.java)!!
        idle(40) { Regex("remote: set active").findAll(log()).count() > 1 }
        control.binding.muteButton.performClick()
        idle(40) { "remote: key KEYCODE_POWER" in log() }
        assertTrue("the key reaches the TV", "remote: key KEYCODE_POWER" in log())
    }
}
