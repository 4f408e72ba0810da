/*
 * Checks that the search screen, with SSDP aimed at the loopback address and nothing started to
 * answer there, gives way to a device list that has no rows.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.search

import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** With no TV answering (no stand-in in this test JVM), the search moves on to an empty device list. */
@RunWith(RobolectricTestRunner::class)
class NoTvFoundTest {
    @Test
    fun aSearchWithNoTvEndsOnAnEmptyList() {
        System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
        val activity = Robolectric.buildActivity(SearchingActivity::class.java).setup().get()
        var list: ListDeviceFragment? = null
        // Forty steps each advance the main looper 250 ms and sleep 50 ms, about ten seconds of
        // app time; the loop never breaks early, so only the final lookup counts.
        for (step in 0 until 40) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
            list = activity.supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments
                ?.filterIsInstance<ListDeviceFragment>()?.firstOrNull()
        }
        assertNotNull("the search screen gives way to the device list", list)
        assertEquals(0, list!!.binding.itemList.adapter!!.itemCount)
    }
}
