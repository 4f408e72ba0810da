package com.zalvevel.remotecontrol.tv.view.activity.cast.cast_image_search

import com.zalvevel.remotecontrol.tv.idle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.search.HitAdapter
import com.zalvevel.remotecontrol.tv.R
import imagesearch.ImageSearchStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The web image search of CastImageSearchActivity against the image search stand-in. */
@RunWith(RobolectricTestRunner::class)
class CastImageSearchTest {
    /**
     * Collects the visible texts depth-first in child order; a hidden view returns before
     * recursing, so its whole subtree is skipped.
     */
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): MutableList<String> {
        if (view.visibility != View.VISIBLE) return out
        // EditText is a TextView, so it is left out explicitly; otherwise the typed word would
        // count as a result.
        if (view is TextView && view !is EditText && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    @Test
    fun typingSuggestsSearchingListsMatchingPicturesAndKeepsTheWord() {
        // Started in this process, the stand-in points the app's two settings at itself.
        if (runCatching { java.net.Socket("127.0.0.1", 8090).close() }.isFailure) ImageSearchStandIn.main(arrayOf())
        val activity = Robolectric.buildActivity(CastImageSearchActivity::class.java).setup().get()
        idle(8)
        val search = activity.findViewById<EditText>(R.id.edSearch)
        val list = activity.findViewById<RecyclerView>(R.id.resultList)
        search.setText("app")
        idle(200) { "apple" in texts(list) }
        // Exactly one entry is expected: "app" suggests "apple" and nothing else.
        assertEquals(listOf("apple"), texts(list))

        search.setText("apple")
        // Fires the keyboard's search action, which starts the picture search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle(200) { (list.adapter as? HitAdapter)?.itemCount == 3 }
        val hits = (list.adapter as HitAdapter).snapshot().items
        assertEquals(listOf("red-apple.png", "green-apple.png", "apple-tree.png"), hits.map { it.largeImageURL!!.substringAfterLast('/') })

        // An emptied field must bring the kept word back as a suggestion.
        search.setText("")
        idle(100) { "apple" in texts(list) }
        assertTrue(texts(list).toString(), "apple" in texts(list))
    }

    @Test
    fun aPickedPictureOpensItsPreviewAndReachesTheRoku() {
        if (runCatching { java.net.Socket("127.0.0.1", 8090).close() }.isFailure) ImageSearchStandIn.main(arrayOf())
        val support = com.zalvevel.remotecontrol.tv.cast.CastTestSupport
        support.connectRoku()
        // The phone is on Wi-Fi (the cast button checks it).
        val network = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(android.net.ConnectivityManager::class.java)
        // Capabilities with the Wi-Fi transport, set on the active network for the cast button's
        // check.
        val wifi = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        org.robolectric.Shadows.shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
        org.robolectric.Shadows.shadowOf(network).setNetworkCapabilities(network.activeNetwork, wifi)
        val activity = Robolectric.buildActivity(CastImageSearchActivity::class.java).setup().get()
        idle(8)
        val search = activity.findViewById<EditText>(R.id.edSearch)
        val list = activity.findViewById<RecyclerView>(R.id.resultList)
        search.setText("apple")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle(200) { (list.adapter as? HitAdapter)?.itemCount == 3 }
        val page = support.shown(activity.supportFragmentManager, com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_image_search.SearchImageFragment::class.java)!!
        // Position 0 is red-apple.png, the first hit in the order checked above.
        val hit = list.findViewHolderForAdapterPosition(0)!!.itemView
        // A second tap unmarks the picture, and the bar hides with nothing picked.
        hit.performClick(); hit.performClick(); idle(2)
        assertEquals(View.GONE, page.binding.bottomCastImage.root.visibility)
        // A third tap marks the picture again, so the bar shows.
        hit.performClick(); idle(2)
        assertEquals(View.VISIBLE, page.binding.bottomCastImage.root.visibility)
        page.binding.bottomCastImage.root.performClick()
        // Waits for the image to reach the Media Cast channel 706454 as an ECP input with the
        // picture's URL and type=image.
        idle(120) { Regex("ECP POST /input/706454\\?url=[^ ]*red-apple.png[^ ]*&type=image").containsMatchIn(support.log()) }
        assertTrue(support.shown(activity.supportFragmentManager, com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_image_search.PreviewImageFragment::class.java) != null)
        // The message lists the log's input lines, so a failure shows what the TV actually
        // received.
        assertTrue(support.log().lines().filter { "input/706454" in it }.toString(), Regex("ECP POST /input/706454\\?url=[^ ]*red-apple.png[^ ]*&type=image").containsMatchIn(support.log()))
    }
}
