package com.zalvevel.remotecontrol.tv.view.activity.cast.cast_youtube

import android.webkit.WebView
import com.zalvevel.remotecontrol.tv.AppStart
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.cast.CastTestSupport
import com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_youtube.PreviewYoutubeFragment
import com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_youtube.WebSearchYtFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import youtube.YoutubeStandIn
import java.net.Socket

/** A video page opened in CastYoutubeActivity's YouTube page, its Cast button, the preview, the cast to the Roku stand-in. */
@RunWith(RobolectricTestRunner::class)
class CastYoutubeTest {
    private val support = CastTestSupport

    /** The YouTube page reports the stand-in's page of the video id (as the WebView would), then Cast is tapped. */
    private fun castVideoPage(id: String): PreviewYoutubeFragment {
        if (runCatching { Socket("127.0.0.1", 8091).close() }.isFailure) YoutubeStandIn.main(arrayOf())
        else System.setProperty("youtube.link.url", "http://127.0.0.1:8091/Home/GetVideoYoutube?v=")
        support.connectRoku()
        val activity = Robolectric.buildActivity(CastYoutubeActivity::class.java).setup().get()
        support.idle(8) { false }
        val page = support.shown(activity.supportFragmentManager, WebSearchYtFragment::class.java)!!
        AppStart.openWebPage(page.view!!.findViewById<WebView>(R.id.fragment_web_yt_search_view2), "http://127.0.0.1:8091/watch?v=$id")
        support.tappable(page.view!!.findViewById(R.id.castSelectedButton)).performClick()
        support.idle(120) { "ECP POST /input/706454" in support.log().substringAfter("GetVideoYoutube?v=https://www.youtube.com/watch?v=$id") }
        return support.shown(activity.supportFragmentManager, PreviewYoutubeFragment::class.java)!!
    }

    @Test
    fun aVideoPageCastsItsMp4ToTheRoku() {
        val preview = castVideoPage("dQw4w9WgXcQ")
        assertEquals("http://127.0.0.1:8091/watch?v=dQw4w9WgXcQ", preview.requireArguments().getString("url"))
        assertEquals("Never Gonna Give You Up - YouTube", preview.requireArguments().getString("title"))
        val casts = support.log().lines().filter { "ECP POST /input/706454" in it }
        assertTrue(casts.toString(), casts.any { "url=http%3A%2F%2F127.0.0.1%3A8091%2Fvideos%2FdQw4w9WgXcQ.mp4" in it && "type=video" in it })
    }

    @Test
    fun anUnknownVideoHasNoLinkAndTheRokuIsSentAnEmptyOne() {
        castVideoPage("unknownVid1")
        // The link page has no row for it: the preview sends the missing link as an empty string.
        val casts = support.log().substringAfter("watch?v=unknownVid1").lines().filter { "ECP POST /input/706454" in it }
        assertTrue(casts.toString(), casts.any { "input/706454?url=&type=video" in it })
    }
}
