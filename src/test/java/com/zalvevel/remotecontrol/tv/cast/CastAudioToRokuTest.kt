/*
 * Casts the phone's one song to a Roku connected through CastTestSupport. From the shared log it
 * checks that a POST to the ECP input path carried the song's URL and that 120000 bytes were
 * fetched. It also checks that the audio preview screen is shown. The wait looks only at the log
 * after the last "type=audio", so it ends once a fetch follows the cast request.
 */
package com.zalvevel.remotecontrol.tv.cast

import android.app.Application
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zalvevel.remotecontrol.tv.view.activity.cast.cast_audio.CastAudioActivity
import com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_audio.ListAudioFragment
import com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_audio.PreviewAudioFragment
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Roku: the phone's song, tapped in the music list, is cast; the TV fetches it from the phone. */
@RunWith(RobolectricTestRunner::class)
class CastAudioToRokuTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aSongReachesTheRoku() {
        val support = CastTestSupport
        val app = ApplicationProvider.getApplicationContext<Application>()
        support.phoneMedia(folder.root).onWifi(app).grantStorage(app)
        support.connectRoku()
        val intent = Intent(app, CastAudioActivity::class.java).putExtra("type", TypeCast.AUDIO)
        val activity = Robolectric.buildActivity(CastAudioActivity::class.java, intent).setup().get()
        var list: RecyclerView? = null
        support.idle(40) {
            list = support.shown(activity.supportFragmentManager, ListAudioFragment::class.java)?.binding?.recyclerView
            (list?.adapter?.itemCount ?: 0) >= 1
        }
        assertEquals("the phone's one song", 1, list!!.adapter!!.itemCount)
        // With an always-false condition, idle runs all its steps, here two, before the tap.
        support.idle(2) { false }
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        support.idle(120) { "fetched" in support.log().substringAfterLast("type=audio", "") }
        // After the tap, the preview fragment is shown inside the same activity.
        assertNotNull(support.shown(activity.supportFragmentManager, PreviewAudioFragment::class.java))
        // Group 1 is the url parameter, still URL-encoded, and group 2 is the fetched byte count.
        // The URL is decoded before it is compared.
        val cast = Regex("ECP POST /input/706454\\?url=([^&]+)&type=audio.*fetched (\\d+) bytes of (\\S+)").find(support.log())
        assertNotNull("the Roku fetched the song: ${support.log().lines().filter { "input" in it }}", cast)
        assertEquals("http://127.0.0.1:6789/song.mp3", java.net.URLDecoder.decode(cast!!.groupValues[1], "UTF-8"))
        assertEquals("120000", cast.groupValues[2])
    }
}
