package com.zalvevel.remotecontrol.tv.cast

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zalvevel.remotecontrol.tv.view.activity.cast.cast_media.CastMediaActivity
import com.zalvevel.remotecontrol.tv.view.fragment.cast.castmedia.CastPhotoPreviewFragment
import com.zalvevel.remotecontrol.tv.view.fragment.cast.castmedia.ChooseCastMediaFragment
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Roku: two pictures picked in the chooser are cast one after the other; the TV fetches each from the phone. */
@RunWith(RobolectricTestRunner::class)
class CastPhotoToRokuTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun twoPicturesReachTheRokuOneAfterTheOther() {
        val support = CastTestSupport
        support.phoneMedia(folder.root).grantStorage(ApplicationProvider.getApplicationContext())
        support.connectRoku()
        val intent = Intent(ApplicationProvider.getApplicationContext(), CastMediaActivity::class.java).putExtra("type", TypeCast.IMAGE)
        val activity = Robolectric.buildActivity(CastMediaActivity::class.java, intent).setup().get()
        var list: RecyclerView? = null
        support.idle(40) {
            val chooser = support.shown(activity.supportFragmentManager, ChooseCastMediaFragment::class.java)
            list = chooser?.view?.let { findList(it) }
            (list?.adapter?.itemCount ?: 0) >= 3
        }
        assertEquals("the camera cell and the two pictures of the phone", 3, list!!.adapter!!.itemCount)
        // Each picture is picked by its file's name, which describes its cell.
        for (name in listOf("sunset.png", "beach.png")) {
            // The cell is looked up again after the wait. tappable climbs to the nearest ancestor
            // with a click listener, because the view carrying the description may not take taps
            // itself.
            support.idle(8) { com.zalvevel.remotecontrol.tv.described(activity.window.decorView, name) != null }
            support.tappable(com.zalvevel.remotecontrol.tv.described(activity.window.decorView, name)!!).performClick()
        }
        support.idle(4) { false }
        val castButton = support.shown(activity.supportFragmentManager, ChooseCastMediaFragment::class.java)!!.view!!
            .findViewById<android.view.View>(com.zalvevel.remotecontrol.tv.R.id.castSelectedButton)
        support.tappable(castButton).performClick()
        // Counts the "fetched N bytes of image/" lines in the log; two matches mean the TV pulled
        // both pictures. The wait allows up to 120 steps for that.
        support.idle(120) { Regex("fetched \\d+ bytes of image/").findAll(support.log()).count() >= 2 }
        assertNotNull(support.shown(activity.supportFragmentManager, CastPhotoPreviewFragment::class.java))
        // Group 1 is the still URL-encoded url parameter, group 2 the fetched byte count and group
        // 3 the MIME type. Because `.` does not cross newlines, each fetch must be logged on the
        // same line as its ECP post.
        val casts = Regex("ECP POST /input/706454\\?url=([^&]+)&type=image.*fetched (\\d+) bytes of (image/\\w+)").findAll(support.log()).toList()
        assertEquals("each picture is cast once, in turn: ${support.log().lines().filter { "input" in it }}", 2, casts.size)
        assertTrue(casts.map { java.net.URLDecoder.decode(it.groupValues[1], "UTF-8") }.all { it.startsWith("http://127.0.0.1:6789/") })
        // Different URLs show the two casts carried two different pictures, not one picture twice.
        assertTrue(casts[0].groupValues[1] != casts[1].groupValues[1])
    }

    /**
     * Depth first, in child order: the view itself is checked before its children, the first
     * RecyclerView found is returned, and null comes back when the subtree has none.
     */
    private fun findList(view: android.view.View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        return null
    }
}
