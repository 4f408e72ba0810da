/*
 * Connects through SamsungCast, marks the user as a purchaser, stops the SamsungStandIn channel
 * and taps the video without reconnecting, then observes castViewModel.errorEvent. The only
 * accepted outcome is a single PLAYER_ERROR_CONNECTION_FAILED, with no playContent anywhere in the
 * log.
 */
package com.zalvevel.remotecontrol.tv.cast

import com.zalvevel.remotecontrol.tv.idle
import com.zalvevel.remotecontrol.tv.log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.AppPreferences
import samsung.SamsungStandIn

/** A Samsung found by the search that no longer answers its channel: the Smart View cast ends on the code's errorEvent. */
@RunWith(RobolectricTestRunner::class)
class CastSamsungNoAnswerTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aTvThatDoesNotAnswerEndsTheCastWithTheCodesError() {
        SamsungCast.connect(folder.root)
        AppPreferences.put(true, "is_purchase")
        SamsungStandIn.stopChannel()
        val chooser = SamsungCast.tapVideo(reconnects = false)
        val errors = mutableListOf<String>()
        // observeForever needs no lifecycle owner. It is attached before the wait, so every
        // emission during the wait is collected.
        chooser.castViewModel.errorEvent.observeForever { errors.add(it) }
        idle(400) { errors.isNotEmpty() }
        assertEquals(listOf("PLAYER_ERROR_CONNECTION_FAILED"), errors)
        assertFalse("nothing reached the TV", "playContent" in log())
    }
}
