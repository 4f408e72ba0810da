package com.zalvevel.remotecontrol.tv.view.activity.cast.castiptv

import com.zalvevel.remotecontrol.tv.idle
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.iptv.adapter.PlayListAdapter
import com.zalvevel.remotecontrol.tv.R
import iptv.IptvStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Playlists of CastIPTVActivity, added from the first-run folder, an m3u URL and an m3u file. */
@RunWith(RobolectricTestRunner::class)
class CastIPTVTest {
    companion object {
        private var standInStarted = false
    }

    /**
     * Collects, depth-first, the non-blank text of each TextView into out. A view that is not
     * VISIBLE is skipped together with its children, so text inside hidden containers never
     * appears. The default list starts each call fresh, while the recursion shares a single list.
     */
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): MutableList<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    /**
     * Returns the first TextView, in depth-first order, whose text equals text exactly and whose
     * ancestors are all VISIBLE. It returns null if there is no such view.
     */
    private fun find(view: View, text: String): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Returns the latest dialog's root view only while that dialog is showing. A dismissed dialog
     * gives null, so tap falls back to the activity's window.
     */
    private fun dialogView(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    /** Taps the view that shows text (in the open dialog first), or its nearest clickable parent. */
    private fun tap(activity: Activity, text: String) {
        // The dialog is searched first because a label such as "Add" can also be present in the
        // activity behind it.
        var view = dialogView()?.let { find(it, text) } ?: find(activity.window.decorView, text)
        // If no view up the chain has a click listener, view ends as null and the assertion below
        // lists the texts on screen and in the dialog.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        assertTrue("no '$text' on screen: ${texts(activity.window.decorView)} ${dialogView()?.let { texts(it) }}", view != null)
        view!!.performClick()
        // Idles after the click so that dialogs and navigation it triggers appear before the next
        // step looks for them.
        idle(4)
    }

    private fun open(): Activity {
        if (!standInStarted) {
            IptvStandIn.main(arrayOf())
            standInStarted = true
        }
        val activity = Robolectric.buildActivity(CastIPTVActivity::class.java).setup().get()
        // The activity counts as ready once the first-run playlist "Movies" is listed.
        idle(100) { find(activity.window.decorView, "Movies") != null }
        // The add button ignores taps in the first second (DebouncedClickListener), as a user's.
        idle(6)
        return activity
    }

    /** Waits for the playlist whose name matches, scrolls the list to it and taps it. */
    private fun tapPlaylist(activity: Activity, name: (String) -> Boolean) {
        // The adapter's snapshot is polled rather than the row views, because rows that are off
        // screen have no views. Entries can be null, so names are read through safe calls.
        val list = activity.findViewById<RecyclerView>(R.id.r2_photo_preview_list)
        val adapter = list.adapter as PlayListAdapter
        idle(200) { adapter.snapshot().any { it?.playlistName?.let(name) == true } }
        val index = adapter.snapshot().indexOfFirst { it?.playlistName?.let(name) == true }
        // When no name matches, the message lists every playlist name the adapter holds.
        assertTrue(adapter.snapshot().map { it?.playlistName }.toString(), index >= 0)
        // Scrolling binds the row, which makes its text findable for the tap below.
        list.scrollToPosition(index)
        idle(4)
        // Taps by the name the adapter actually holds, which can differ from any fixed text when
        // the predicate is only a prefix match.
        tap(activity, adapter.snapshot()[index]!!.playlistName!!)
    }

    /** Types name and url into the m3u link dialog and taps Add. */
    private fun addLink(activity: Activity, name: String, url: String) {
        tap(activity, "Add playlist")
        tap(activity, "Add an m3u URL")
        val dialog = dialogView()!!
        // The URL field is found by its id.
        dialog.findViewById<EditText>(R.id.kH_m3u_url).setText(url)
        fun fields(view: View): List<EditText> = if (view is EditText) listOf(view) else if (view is ViewGroup) (0 until view.childCount).flatMap { fields(view.getChildAt(it)) } else emptyList()
        // The name field is picked by its hint among every EditText in the dialog; first throws if
        // no field has that hint.
        fields(dialog).first { it.hint == "Playlist name" }.setText(name)
        tap(activity, "Add")
    }

    @Test
    fun firstRunListsTheStoragePlaylistsAndAnM3uUrlAddsItsChannels() {
        val activity = open()
        assertTrue(texts(activity.window.decorView).toString(), find(activity.window.decorView, "Movies") != null)
        addLink(activity, "World", "http://127.0.0.1:8089/world.m3u")
        tapPlaylist(activity) { it == "World" }
        idle(100) { find(activity.window.decorView, "Sport One") != null }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("World News", "Sport One", "Kids Cartoons")))
    }

    @Test
    fun aPickedM3uFileAddsItsChannels() {
        val activity = open()
        tap(activity, "Add playlist")
        tap(activity, "Choose an m3u file")
        val picked = File(activity.cacheDir, "music.m3u")
        // The stub path is relative to the working directory; overwrite is set so that reruns
        // succeed when the copy already exists.
        File("stubs/iptv/lists/music.m3u").copyTo(picked, true)
        // The picker is answered as the system would answer it: the intent started for a result
        // comes back with RESULT_OK and the copy's file Uri.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The playlist takes the name of the copy the app makes of the picked file.
        tapPlaylist(activity) { it.startsWith("temp_m3u") }
        idle(100) { find(activity.window.decorView, "Rock Hits") != null }
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Jazz Radio", "Rock Hits")))
    }

    @Test
    fun anInvalidUrlShowsItsMessageAndAddsNothing() {
        val activity = open()
        addLink(activity, "Broken", "not a link")
        // The message is read from the dialog, which stays open after it refuses the URL.
        assertTrue(texts(dialogView()!!).contains("Invalid URL"))
        idle(8)
        // After idling, no playlist named "Broken" has been listed.
        assertTrue(find(activity.window.decorView, "Broken") == null)
    }

    @Test
    fun theSameUrlUnderAnotherNameRenamesAndASwipeDeletes() {
        val activity = open()
        addLink(activity, "Music", "http://127.0.0.1:8089/music.m3u")
        // The first add must finish and list "Music" before the same URL is added again.
        idle(200) { find(activity.window.decorView, "Music") != null }
        addLink(activity, "Tunes", "http://127.0.0.1:8089/music.m3u")
        val list = activity.findViewById<RecyclerView>(R.id.r2_photo_preview_list)
        val adapter = list.adapter as PlayListAdapter
        idle(200) { adapter.snapshot().any { it?.playlistName == "Tunes" } }
        val names = adapter.snapshot().map { it?.playlistName }
        // The same URL under a new name replaces the old entry: "Tunes" is present and "Music" is
        // gone.
        assertTrue(names.toString(), "Tunes" in names && "Music" !in names)

        val index = names.indexOf("Tunes")
        list.scrollToPosition(index)
        idle(4)
        // HomeIPTVFragment is reached as the first child of the activity's first fragment; the
        // cast throws if a different fragment is there.
        val home = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first()
            .childFragmentManager.fragments.first() as com.zalvevel.remotecontrol.tv.view.fragment.cast.castiptv.HomeIPTVFragment
        // What ItemTouchHelper calls when the row is swiped to the left.
        app.iptv.nav.PlaylistSwipeCallback(home).onSwiped(list.findViewHolderForAdapterPosition(index)!!, androidx.recyclerview.widget.ItemTouchHelper.LEFT)
        // The delete counts once the adapter snapshot no longer holds "Tunes".
        idle(200) { adapter.snapshot().none { it?.playlistName == "Tunes" } }
        assertTrue(adapter.snapshot().none { it?.playlistName == "Tunes" })
    }

    @Test
    fun aChannelOpensItsPreviewAndPlays() {
        // The Roku stand-in as the connected TV, so the channel opens (after the ad, which fails to load) instead of
        // the TV setup, and once the TV has the stream the preview builds its player.
        com.zalvevel.remotecontrol.tv.cast.CastTestSupport.connectRoku()
        val activity = open()
        addLink(activity, "World", "http://127.0.0.1:8089/world.m3u")
        tapPlaylist(activity) { it == "World" }
        idle(100) { find(activity.window.decorView, "Sport One") != null }
        tap(activity, "Sport One")
        val nav = ((activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first()
            as androidx.navigation.fragment.NavHostFragment).navController
        // Waits for the NavController to reach previewIPTVFragment, which happens only after the
        // ad step.
        idle(100) { nav.currentDestination?.id == R.id.previewIPTVFragment }
        assertTrue(nav.currentDestination.toString(), nav.currentDestination?.id == R.id.previewIPTVFragment)
        assertTrue(texts(activity.window.decorView).toString(), "Sport One" in texts(activity.window.decorView))
        // The TV is sent the channel's HLS stream; the preview's own player then loads it (media3's HLS module).
        val preview = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first()
            .childFragmentManager.fragments.first() as com.zalvevel.remotecontrol.tv.view.fragment.cast.castiptv.PreviewIPTVFragment
        // Stops when the preview's player is either ready or has an error, so the assertions below
        // can tell the two outcomes apart.
        idle(200) { preview.exoPlayer?.playbackState == androidx.media3.common.Player.STATE_READY || preview.exoPlayer?.playerError != null }
        val log = com.zalvevel.remotecontrol.tv.cast.CastTestSupport.log()
        // The log must hold a request to that input path whose url ends in sport-one.m3u8 and
        // which got a 200 answer.
        assertTrue(log, Regex("input/706454\\?url=[^ ]*sport-one\\.m3u8&type=video -> 200").containsMatchIn(log))
        val player = preview.exoPlayer!!
        println("IPTV player: state ${player.playbackState} playing ${player.isPlaying} error ${player.playerError}")
        assertTrue("${player.playerError}", player.playerError == null && player.playbackState == androidx.media3.common.Player.STATE_READY)
        // The view model's flag passes when it is false or null.
        assertTrue(preview.iptvViewModel.isErrorPlaying.get() != true)
    }
}
