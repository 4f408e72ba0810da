/*
 * Starts SamsungStandIn once, when the class loads, and waits for the search to list "Living Room
 * Samsung". It then stops the channel before tapping the row, so the listing succeeds but the
 * connect gets no answer. Finally it waits for the list fragment's connect dialog to show the
 * connect_fail_str text and checks that no TOKEN_SS was stored.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.search

import com.zalvevel.remotecontrol.tv.idle
import com.zalvevel.remotecontrol.tv.find
import android.view.View
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.AppPreferences
import samsung.SamsungStandIn

/** Samsung: a Samsung that the search lists but whose remote channel does not answer ends in the failure state. */
@RunWith(RobolectricTestRunner::class)
class SamsungNoAnswerTest {
    companion object {
        init {
            System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
            Thread { SamsungStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
            // Three seconds for the server thread before any test builds the search screen.
            Thread.sleep(3000)
        }
    }

    @Test
    fun aSamsungThatDoesNotAnswerShowsTheConnectionFailure() {
        val search = Robolectric.buildActivity(SearchingActivity::class.java).setup().get()
        idle(60) { find(search.window.decorView, "Living Room Samsung") != null }
        // Stopped only after the row appears, so discovery is unaffected and only the connect
        // started by the tap meets no answer.
        SamsungStandIn.stopChannel()
        var row = find(search.window.decorView, "Living Room Samsung")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        val list = search.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ListDeviceFragment>().first()
        val failed = search.getString(com.zalvevel.remotecontrol.tv.R.string.connect_fail_str)
        idle(40) { list.connectDialog?.window?.decorView?.let { find(it, failed) } != null }
        assertTrue("the connect dialog shows the failure", list.connectDialog?.window?.decorView?.let { find(it, failed) } != null)
        assertEquals("no token was stored", null, AppPreferences.get<String>("TOKEN_SS"))
    }
}
