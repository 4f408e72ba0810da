package com.zalvevel.remotecontrol.tv.view.activity.cast.cast_youtube

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidtv.AndroidTvStandIn
import com.zalvevel.remotecontrol.tv.AppStart
import com.zalvevel.remotecontrol.tv.HostNsd
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.captureStdout
import com.zalvevel.remotecontrol.tv.find
import com.zalvevel.remotecontrol.tv.log
import com.zalvevel.remotecontrol.tv.shown
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_youtube.PreviewYoutubeFragment
import com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_youtube.WebSearchYtFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import prefs.AppPreferences
import youtube.YoutubeStandIn
import java.util.concurrent.TimeUnit

/** Android TV: a video page cast to a paired Android TV goes to the TV as the page's link (the deep link). */
@RunWith(RobolectricTestRunner::class)
class CastYoutubeToAndroidTvTest {
    private fun idle(steps: Int, until: () -> Boolean) {
        for (step in 0 until steps) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
            HostNsd.report(RuntimeEnvironment.getApplication())
            Thread.sleep(50)
            if (until()) break
        }
    }

    /**
     * Counts the occurrences of the literal text in the captured log; escaping stops characters
     * such as "." and "?" from acting as regex syntax. Comparing a count taken before with one
     * taken after shows a new event even when the same line was logged earlier.
     */
    private fun count(text: String) = Regex(Regex.escape(text)).findAll(log()).count()

    /**
     * Walks from the view up through its parents and clicks the first one that has a click
     * listener, because the listener can sit on a row container rather than on the text itself.
     * first throws if no ancestor has a listener.
     */
    private fun tap(view: View) = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    /**
     * Depth-first: returns the view itself if it is an EditText, otherwise the first EditText
     * found among its children in order, or null.
     */
    private fun editText(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editText(group.getChildAt(it)) } }

    /** The search lists the stand-in (mDNS), a tap asks for the code the TV shows, and the typed code pairs. */
    private fun pairAndroidTv() {
        captureStdout()
        System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
        Thread { AndroidTvStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
        val search = Robolectric.buildActivity(SearchingActivity::class.java).setup()
        val root = search.get().window.decorView
        idle(120) { "remote tls" in log() && find(root, "Android TV Stand-in")?.isShown == true }
        tap(find(root, "Android TV Stand-in")!!)
        idle(80) { System.getProperty("androidtv.code") != null }
        // Checks the showing dialogs newest first and picks the one whose window holds an
        // EditText, since other dialogs can be open at the same time.
        fun codeDialog() = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()
            .mapNotNull { it.window?.decorView }.firstOrNull { editText(it) != null }
        idle(40) { codeDialog() != null }
        editText(codeDialog()!!)!!.setText(System.getProperty("androidtv.code"))
        idle(2) { false }
        tap(find(codeDialog()!!, "Confirm")!!)
        // Pairing counts as done only when the remote is active and AppPreferences holds a device,
        // which the YouTube screen later connects to.
        idle(80) { "remote: set active" in log() && AppPreferences.get<Any>("device") != null }
        search.pause().stop().destroy()
    }

    @Test
    fun aVideoPageCastsItsLinkToTheAndroidTv() {
        pairAndroidTv()
        if (runCatching { java.net.Socket("127.0.0.1", 8091).close() }.isFailure) YoutubeStandIn.main(arrayOf())
        // This count is taken before the activity opens, so the wait below sees the new connection
        // rather than the one made during pairing.
        val connects = count("remote: set active")
        val activity = Robolectric.buildActivity(CastYoutubeActivity::class.java).setup().get()
        // The YouTube screen connects to the stored Android TV again.
        idle(80) { count("remote: set active") > connects }
        val page = shown(activity.supportFragmentManager, WebSearchYtFragment::class.java)!!
        AppStart.openWebPage(page.view!!.findViewById<WebView>(R.id.fragment_web_yt_search_view2), "http://127.0.0.1:8091/watch?v=dQw4w9WgXcQ")
        tap(page.view!!.findViewById(R.id.castSelectedButton))
        // The TV is expected to launch the page's URL as an app link, not a separate video file.
        val link = "remote: app link launch http://127.0.0.1:8091/watch?v=dQw4w9WgXcQ"
        idle(80) { link in log() }
        assertTrue("the TV opens the page's link", link in log())
        assertNotNull("the preview shows", shown(activity.supportFragmentManager, PreviewYoutubeFragment::class.java))
    }
}
