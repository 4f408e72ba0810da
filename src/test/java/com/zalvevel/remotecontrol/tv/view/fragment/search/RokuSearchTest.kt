package com.zalvevel.remotecontrol.tv.view.fragment.search

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import roku.RokuStandIn
import java.util.concurrent.TimeUnit

/** B1 (Roku): the search screen finds the Roku stand-in over SSDP and lists it under its name. */
@RunWith(RobolectricTestRunner::class)
class RokuSearchTest {
    private fun texts(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }

    @Test
    fun theSearchListsTheRokuUnderItsName() {
        System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
        Thread { RokuStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
        Thread.sleep(500)
        val activity = Robolectric.buildActivity(SearchingActivity::class.java).setup().get()
        val shown = mutableListOf<String>()
        for (step in 0 until 60) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
            shown.clear()
            texts(activity.window.decorView, shown)
            if ("Living Room Roku" in shown) break
        }
        assertTrue(shown.toString(), "Living Room Roku" in shown)
    }
}
