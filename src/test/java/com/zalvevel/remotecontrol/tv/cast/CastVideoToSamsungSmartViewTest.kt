package com.zalvevel.remotecontrol.tv.cast

import com.zalvevel.remotecontrol.tv.idle
import com.zalvevel.remotecontrol.tv.log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.AppPreferences

/** Smart View: a Samsung found by the search (ss_new false) takes the phone's video through the Smart View player. */
@RunWith(RobolectricTestRunner::class)
class CastVideoToSamsungSmartViewTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aVideoReachesTheSamsungThroughTheSmartViewPlayer() {
        SamsungCast.connect(folder.root)
        // A purchaser: the cast gate's counting is CastGateTest's.
        AppPreferences.put(true, "is_purchase")
        val chooser = SamsungCast.tapVideo()
        idle(400) { chooser.castViewModel.castFinished.value == true }
        val cast = Regex("WSS media player playContent (\\S+) (\\S+) \".*\" \\(fetched (\\d+) bytes, (\\S+)\\)").find(log())
        assertNotNull("the TV fetched the video: ${log().lines().filter { "media player" in it }}", cast)
        assertEquals("http://127.0.0.1:6789/clip.mp4 video 300000 video/mp4", cast!!.groupValues.drop(1).joinToString(" "))
        assertEquals("the TV's answer reached the code", true, chooser.castViewModel.castSuccess.value)
    }
}
