/*
 * Casts the phone's one video to the Roku server from CastMediaActivity in video mode. phoneMedia
 * fills the MediaStore and connectRoku stores the device. Tapping the video cell's thumbnail both
 * opens CastVideoPreviewFragment and sends the ECP input post. The checks read the log for the
 * decoded URL, the byte count and the MIME type the TV fetched.
 */
package com.zalvevel.remotecontrol.tv.cast

import android.app.Application
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zalvevel.remotecontrol.tv.view.activity.cast.cast_media.CastMediaActivity
import com.zalvevel.remotecontrol.tv.view.fragment.cast.castmedia.CastVideoPreviewFragment
import com.zalvevel.remotecontrol.tv.view.fragment.cast.castmedia.ChooseCastMediaFragment
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Roku: the phone's video, tapped in the chooser, opens its preview and is cast; the TV fetches it. */
@RunWith(RobolectricTestRunner::class)
class CastVideoToRokuTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aVideoReachesTheRoku() {
        val support = CastTestSupport
        val app = ApplicationProvider.getApplicationContext<Application>()
        support.phoneMedia(folder.root).onWifi(app).grantStorage(app)
        support.connectRoku()
        val intent = Intent(app, CastMediaActivity::class.java).putExtra("type", TypeCast.VIDEO)
        val activity = Robolectric.buildActivity(CastMediaActivity::class.java, intent).setup().get()
        var list: RecyclerView? = null
        support.idle(40) {
            list = support.shown(activity.supportFragmentManager, ChooseCastMediaFragment::class.java)?.binding?.recyclerView
            (list?.adapter?.itemCount ?: 0) >= 2
        }
        // Exactly two cells: the pictures and the song that phoneMedia also writes do not appear
        // in video mode.
        assertEquals("the camera cell and the phone's one video", 2, list!!.adapter!!.itemCount)
        val item = list!!.findViewHolderForAdapterPosition(1)!!.itemView
        androidx.databinding.DataBindingUtil.getBinding<app.databinding.MediaItemBinding3>(item)!!.thumbnail.performClick()
        // Only the log after the last "type=video" is searched, so a fetch logged by an earlier
        // cast to the shared Roku server cannot end the wait.
        support.idle(120) { "fetched" in support.log().substringAfterLast("type=video", "") }
        assertNotNull(support.shown(activity.supportFragmentManager, CastVideoPreviewFragment::class.java))
        // Group 1 is the url parameter, still URL-encoded; group 2 is the fetched byte count and
        // group 3 the MIME type.
        val cast = Regex("ECP POST /input/706454\\?url=([^&]+)&type=video.*fetched (\\d+) bytes of (\\S+)").find(support.log())
        assertNotNull("the Roku fetched the video: ${support.log().lines().filter { "input" in it }}", cast)
        assertEquals("http://127.0.0.1:6789/clip.mp4", java.net.URLDecoder.decode(cast!!.groupValues[1], "UTF-8"))
        // 300000 is the ByteArray size phoneMedia writes for Movies/clip.mp4.
        assertEquals("300000 video/mp4", cast.groupValues[2] + " " + cast.groupValues[3])
    }
}
