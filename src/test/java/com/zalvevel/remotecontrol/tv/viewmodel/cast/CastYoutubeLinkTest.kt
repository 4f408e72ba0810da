package com.zalvevel.remotecontrol.tv.viewmodel.cast

import androidx.lifecycle.ViewModelProvider
import com.zalvevel.remotecontrol.tv.view.activity.cast.cast_youtube.CastYoutubeActivity
import model.YoutubeLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import youtube.YoutubeStandIn
import java.util.concurrent.TimeUnit

/** The MP4 link of a YouTube video, scraped from the link page (its stand-in) for the brands that get a file. */
@RunWith(RobolectricTestRunner::class)
class CastYoutubeLinkTest {
    @Test
    fun theLinkPageRowGivesTheMp4AndAnUnknownVideoGivesNone() {
        // Started in this process, the stand-in points the setting youtube.link.url at itself.
        // One stand-in per test run: CastYoutubeTest may have started it already.
        if (runCatching { java.net.Socket("127.0.0.1", 8091).close() }.isFailure) YoutubeStandIn.main(arrayOf())
        else System.setProperty("youtube.link.url", "http://127.0.0.1:8091/Home/GetVideoYoutube?v=")
        val activity = Robolectric.buildActivity(CastYoutubeActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[CastYoutubeViewMode::class.java]
        val links = mutableListOf<YoutubeLink>()
        viewModel.getLinkYoutubeSuccess.observe(activity) { links.add(it) }

        viewModel.extractDownloadElementFromUrl("dQw4w9WgXcQ", "Never Gonna Give You Up", false)
        for (i in 0 until 200) if (links.isEmpty()) { ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS); Thread.sleep(50) }
        assertEquals("Never Gonna Give You Up", links.single().title)
        assertEquals("http://127.0.0.1:8091/videos/dQw4w9WgXcQ.mp4?title=x&q=360", links.single().url)

        links.clear()
        viewModel.extractDownloadElementFromUrl("unknownVid1", "Unknown", false)
        for (i in 0 until 200) if (links.isEmpty()) { ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS); Thread.sleep(50) }
        assertNull(links.single().url)
    }
}
