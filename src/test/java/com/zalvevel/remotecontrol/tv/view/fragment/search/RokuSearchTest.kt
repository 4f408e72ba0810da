/*
 * Starts RokuStandIn on a daemon thread, opens the search screen with SSDP aimed at the loopback
 * address and checks that "Living Room Roku" is among the visible texts. The second test climbs
 * from that name to its clickable row and taps it. It then waits for the connect dialog to show
 * "Connected" and checks the saved device type and the analytics device's address and name.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.search

import com.zalvevel.remotecontrol.tv.idle
import com.zalvevel.remotecontrol.tv.find
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.analytics.AnalyticsLogger
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import com.zalvevel.remotecontrol.tv.view.dialog.ConnectDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import prefs.AppPreferences
import roku.RokuStandIn

/** Roku: the search screen finds the Roku stand-in over SSDP and lists it; a tap connects. */
@RunWith(RobolectricTestRunner::class)
class RokuSearchTest {
    companion object {
        /**
         * Kept in the companion so it outlives each test's instance; the first search() starts the
         * server and later tests reuse it.
         */
        private var standInStarted = false
    }

    /**
     * Gathers visible, non-blank TextView texts depth-first; an invisible or gone view is skipped
     * along with its whole subtree.
     */
    private fun texts(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }

    /** Starts the stand-in (once per test JVM) and opens the search screen. */
    private fun search(): SearchingActivity {
        System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
        if (!standInStarted) {
            Thread { RokuStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
            // Gives the server thread half a second before the first search starts.
            Thread.sleep(500)
            standInStarted = true
        }
        val activity = Robolectric.buildActivity(SearchingActivity::class.java).setup().get()
        idle(60) { find(activity.window.decorView, "Living Room Roku") != null }
        return activity
    }

    @Test
    fun theSearchListsTheRokuUnderItsName() {
        val shown = mutableListOf<String>()
        texts(search().window.decorView, shown)
        assertTrue(shown.toString(), "Living Room Roku" in shown)
    }

    @Test
    fun tappingTheRokuConnectsToIt() {
        var row = find(search().window.decorView, "Living Room Roku")
        assertNotNull(row)
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        val shown = mutableListOf<String>()
        idle(40) {
            // Cleared on each pass so that the check sees only the latest dialog's texts, not
            // those gathered on earlier passes.
            shown.clear()
            ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it, shown) }
            "Connected" in shown
        }
        assertTrue(ShadowDialog.getLatestDialog() is ConnectDialog)
        assertTrue(shown.toString(), "Connected" in shown)
        // The app keeps the TV it connected to as the current device.
        idle(40) { AnalyticsLogger.getDevice()?.ip == "127.0.0.1" }
        assertEquals(TypeDevices.ROKU, AppPreferences.get<TypeDevices>("type_device"))
        assertEquals("Living Room Roku", AnalyticsLogger.getDevice()?.name)
    }
}
