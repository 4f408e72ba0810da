package com.zalvevel.remotecontrol.tv.view.fragment.search

import com.zalvevel.remotecontrol.tv.log
import com.zalvevel.remotecontrol.tv.idle
import com.zalvevel.remotecontrol.tv.find
import com.zalvevel.remotecontrol.tv.captureStdout
import com.zalvevel.remotecontrol.tv.awaitLog
import android.view.View
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import dlna.DlnaStandIn
import samsung.SamsungStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import prefs.AppPreferences

/**
 * OTHER: for a tier-1 user, a TV that the search lists as OTHER (it answers as a plain DLNA
 * renderer) is probed brand by brand in the code's order; here the Samsung remote channel answers
 * at its address, so it connects as a Samsung, with the token the TV gives.
 */
@RunWith(RobolectricTestRunner::class)
class OtherTvConnectTest {
    companion object {
        init {
            captureStdout()
            System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
            Thread { DlnaStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
            // The Samsung answers no search (its SSDP port is elsewhere), only the probe of its channel.
            System.setProperty("samsung.ssdp.port", "1901")
            Thread { SamsungStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
            Thread.sleep(3000)
        }
    }

    @Test
    fun anOtherTvIsProbedInOrderAndConnectsAsTheBrandThatAnswers() {
        AppPreferences.put(true, "locale_tier1")
        val search = Robolectric.buildActivity(SearchingActivity::class.java).setup()
        idle(60) { find(search.get().window.decorView, "Bedroom TV") != null }
        var row = find(search.get().window.decorView, "Bedroom TV")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        awaitLog("WSS ms.channel.connect \"TV Remote\": allowed on the TV, new token")
        idle(40) { AppPreferences.get<Device>("device")?.typeDevices == TypeDevices.SAMSUNG }
        val probes = ShadowLog.getLogs().map { it.msg }.filter { it.startsWith("connectWith") }.map { it.substringBefore(":") }.distinct()
        assertEquals(listOf("connectWithRoku", "connectWithVizio", "connectWithFire", "connectWithVidaa", "connectWithSamSung"), probes)
        val device = AppPreferences.get<Device>("device")!!
        assertEquals("Bedroom TV", device.name)
        assertEquals(TypeDevices.SAMSUNG, device.typeDevices)
        assertTrue("the TV's token is kept", Regex("new token (\\d+)").find(log())!!.groupValues[1] == AppPreferences.get<String>("TOKEN_SS"))
    }
}
