/*
 * Runs the real search and remote screens under Robolectric against an Android TV server that
 * AndroidTvStandIn.main starts in the same JVM, and checks the test's steps against that server's
 * stdout through log(). The companion starts the server once per class and waits for it; the test
 * then stores tier-1 and purchase flags, finds and taps the TV in SearchingActivity, and types the
 * code the server publishes in the "androidtv.code" system property into the dialog. After
 * pairing, it returns to MainActivity and presses a key. The helpers find, first, tap and dialogs
 * walk the live view trees of the activity and its dialogs.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.android

import com.zalvevel.remotecontrol.tv.shown
import com.zalvevel.remotecontrol.tv.log
import com.zalvevel.remotecontrol.tv.idle
import com.zalvevel.remotecontrol.tv.awaitLog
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
 * Sony: the search finds a BRAVIA by SSDP and lists it as SONY; for a tier-1 user
 * OtherConnectViewModel's chain of probes goes on once past each failed one to connectWithSony, the
 * Android TV protocol: the TV shows one code, the code dialog pairs it, and the Android remote's keys
 * reach the TV.
 */
@RunWith(RobolectricTestRunner::class)
class SonyRemoteTest {
    companion object {
        init {
            // Captured before the server starts, so every line it prints is in log().
            captureStdout()
            System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
            System.setProperty("androidtv.sony", "true")
            // A daemon thread, so the server never keeps the JVM alive once the tests end.
            Thread { AndroidTvStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
            val deadline = System.currentTimeMillis() + 30000
            // Waits at most 30 s for the server's "remote tls" line; if it never comes, the loop
            // still ends and the test fails later.
            while ("remote tls" !in log() && System.currentTimeMillis() < deadline) Thread.sleep(100)
        }
    }

    private fun find(view: View, text: String): View? {
        // Depth-first and in child order, so the first visible TextView whose text matches exactly
        // wins.
        if (view.isShown && view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun <T : View> first(view: View, type: Class<T>): T? {
        // A matching view is returned before its own children are looked at.
        if (type.isInstance(view) && view.isShown) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) first(view.getChildAt(i), type)?.let { return it }
        return null
    }

    /**
     * Only dialogs that are still showing, in reverse of getShownDialogs' order, with window-less
     * ones dropped.
     */
    private fun dialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().mapNotNull { it.window?.decorView }

    private fun tap(view: View?) {
        var target = view
        // Climbs from a label to the nearest ancestor with a click listener, such as a list row
        // around its text.
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        assertNotNull("a tappable view", target)
        target!!.performClick()
    }

    @Test
    fun aSonyIsListedPairsWithTheCodeAndTakesKeys() {
        AppPreferences.put(true, "locale_tier1")
        // Without the purchase flag, the key press at the end could be taken by the paywall
        // instead of reaching the TV.
        AppPreferences.put(true, "is_purchase")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // MainActivity is stopped under the search, as it would be when the search is opened on
        // top of it.
        main.pause().stop()
        val search = Robolectric.buildActivity(SearchingActivity::class.java).setup()
        val root = search.get().window.decorView
        idle(60) { find(root, "Sony BRAVIA Stand-in") != null }
        tap(find(root, "Sony BRAVIA Stand-in"))
        // Both the published code and a dialog holding an EditText must exist before typing.
        idle(200) { System.getProperty("androidtv.code") != null && dialogs().any { first(it, EditText::class.java) != null } }
        val dialog = dialogs().first { first(it, EditText::class.java) != null }
        first(dialog, EditText::class.java)!!.setText(System.getProperty("androidtv.code"))
        idle(2)
        tap(find(dialog, "Confirm"))
        // Waits for the server to set the remote active and for the app to store the device.
        idle(80) { "remote: set active" in log() && AppPreferences.get<Device>("device") != null }
        assertTrue("paired", "secret accepted" in log())
        // Each failed probe goes on once, so one pairing session is opened: the TV shows one code.
        assertEquals(1, Regex("PAIRING CODE").findAll(log()).count())
        assertEquals(TypeDevices.SONY, AppPreferences.get<Device>("device")?.typeDevices)
        search.pause().stop().destroy()
        // Resuming MainActivity reconnects to the stored TV.
        main.restart().resume()
        idle(60) { shown(main.get().supportFragmentManager, ControlAndroidFragment::class.java) != null }
        val control = shown(main.get().supportFragmentManager, ControlAndroidFragment::class.java)!!
        // A count above one means a second activation, the one made after MainActivity resumed.
        idle(40) { Regex("remote: set active").findAll(log()).count() > 1 }
        // The view bound as muteButton is the one expected to send KEYCODE_POWER.
        control.binding.muteButton.performClick()
        awaitLog("remote: key KEYCODE_POWER")
    }
}
