/*
 * Drives the app against AndroidTvStandIn; every check looks for the TV server's messages in the
 * text that log() returns. search() opens the search screen over a stopped MainActivity and taps
 * the TV; when a pairing code is asked for, it types that code, optionally after a wrong one.
 * connect() then closes the search and resumes MainActivity so that it shows the Android remote.
 * Later tests rely on the pairing made by the first one, and they press keys, type text, open an
 * app link, restart the app and use up the free key presses.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.android

import com.zalvevel.remotecontrol.tv.shown
import com.zalvevel.remotecontrol.tv.log
import com.zalvevel.remotecontrol.tv.captureStdout
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidtv.AndroidTvStandIn
import com.zalvevel.remotecontrol.tv.HostNsd
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import com.zalvevel.remotecontrol.tv.view.dialog.DialogKeyBoardAndroid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import prefs.AppPreferences
import java.util.concurrent.TimeUnit

/**
 * Android TV: the search finds the stand-in by mDNS (the host's NSD reports it), a tap
 * asks for the code the TV shows, a wrong code is refused and its retry pairs with the right one;
 * then MainActivity shows the Android remote, whose keys, keyboard and app shortcuts reach the TV.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the pairing test first: later ones find the phone paired
class AndroidTvRemoteTest {
    companion object {
        /**
         * Runs once, when the class is first used: it starts the TV server on a daemon thread and
         * waits up to 30 seconds for "remote tls" in the log; past that deadline the tests go on
         * regardless.
         */
        init {
            captureStdout()
            System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
            Thread { AndroidTvStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
            val deadline = System.currentTimeMillis() + 30000
            while ("remote tls" !in log() && System.currentTimeMillis() < deadline) Thread.sleep(100)
        }
    }

    /**
     * Each step advances the main looper 250 ms, lets HostNsd report to the application and sleeps
     * 50 ms of real time for background threads. It stops as soon as until() holds; otherwise it
     * returns silently after all steps, so callers assert afterwards.
     */
    private fun idle(steps: Int, until: () -> Boolean) {
        for (step in 0 until steps) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
            HostNsd.report(org.robolectric.RuntimeEnvironment.getApplication())
            Thread.sleep(50)
            if (until()) break
        }
    }

    private fun find(view: View, text: String): View? {
        // Returns the first shown view, depth-first, whose text or content description equals text
        // exactly, so buttons without a label text can match too.
        if (view.isShown && (view is TextView && view.text.toString() == text || view.contentDescription?.toString() == text)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun <T : View> first(view: View, type: Class<T>): T? {
        if (type.isInstance(view) && view.isShown) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) first(view.getChildAt(i), type)?.let { return it }
        return null
    }

    /** The open dialogs' windows, the top one first. */
    private fun dialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().mapNotNull { it.window?.decorView }

    /**
     * Climbs from the view to the nearest ancestor with a click listener, since the matched label
     * is often a child of the clickable row; fails the test if there is none.
     */
    private fun tap(view: View?) {
        var target = view
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        assertNotNull("a tappable view", target)
        target!!.performClick()
    }

    /**
     * Null while the property is unset; search() polls it to learn whether a code is wanted.
     */
    private fun code(): String? = System.getProperty("androidtv.code")

    /** Types text in the code dialog and confirms it. */
    private fun enterCode(text: String) {
        idle(40) { dialogs().any { first(it, EditText::class.java) != null } }
        val dialog = dialogs().first { first(it, EditText::class.java) != null }
        first(dialog, EditText::class.java)!!.setText(text)
        // Two steps with a predicate that never holds give a fixed half second of app time, so the
        // typed text settles before Confirm is tapped.
        idle(2) { false }
        tap(find(dialog, "Confirm"))
    }

    /** Searches from a stopped MainActivity, taps the Android TV once the search lists it, and pairs (a wrong code first, when asked). */
    private fun search(wrongCodeFirst: Boolean = false): Pair<ActivityController<MainActivity>, ActivityController<SearchingActivity>> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.pause().stop()
        val search = Robolectric.buildActivity(SearchingActivity::class.java).setup()
        val root = search.get().window.decorView
        // Waits for the TV's row and for either discovery message in the log, so the tap comes
        // after the search has heard the TV.
        idle(60) { find(root, "Android TV Stand-in") != null && "Discovery" in log() || find(root, "Android TV Stand-in") != null && "mdns: query" in log() }
        idle(8) { false }
        // Counts activations before the tap, so a count that grows afterwards marks this
        // connection and not one from an earlier test.
        val active = Regex("remote: set active").findAll(log()).count()
        tap(find(root, "Android TV Stand-in"))
        // A phone the TV knows from an earlier test of this run connects without a code.
        idle(80) { code() != null || Regex("remote: set active").findAll(log()).count() > active }
        // No code was asked for, so the phone is already paired and pairing is skipped even when
        // wrongCodeFirst is true.
        if (code() == null) return main to search
        if (wrongCodeFirst) {
            enterCode("00")
            // The code's error state: the retry dialog of the device; its icon connects again and the TV shows a new code.
            idle(40) { dialogs().any { find(it, "Device options") != null } }
            val retry = dialogs().first { find(it, "Device options") != null }
            assertTrue("no pairing for a wrong code", "secret accepted" !in log())
            tap(first(retry, android.widget.ImageView::class.java))
            idle(80) { code() != null }
        }
        enterCode(code()!!)
        idle(80) { "remote: set active" in log() }
        return main to search
    }

    /** After the pairing, leaves the search; MainActivity shows the Android remote. */
    private fun connect(): MainActivity {
        val (main, search) = search()
        idle(40) { AppPreferences.get<Any>("device") != null }
        search.get().onBackPressedDispatcher.onBackPressed()
        search.pause().stop().destroy()
        main.restart().resume()
        idle(40) { shown<ControlAndroidFragment>(main.get().supportFragmentManager) != null }
        assertNotNull("the Android remote shows", shown<MainAndroidFragment>(main.get().supportFragmentManager))
        return main.get()
    }

    private fun touch(view: View, x: Float, y: Float) {
        val time = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun awaitLog(vararg lines: String) {
        idle(40) { lines.all { it in log() } }
        lines.forEach { assertTrue("stand-in log has $it", it in log()) }
    }

    /**
     * NAME_ASCENDING compares names character by character, and uppercase sorts before lowercase.
     * So aCode ('C') runs before aNonPurchaser ('N'), aRestart ('R') and anAppShortcut ('n'). The
     * acceptance count must grow by exactly one even though a wrong code was tried first.
     */
    @Test
    fun aCodeIsAskedForAWrongOneIsRefusedAndTheRightOnePairs() {
        val before = Regex("secret accepted").findAll(log()).count()
        search(wrongCodeFirst = true)
        assertEquals(before + 1, Regex("secret accepted").findAll(log()).count())
        idle(40) { AppPreferences.get<TypeDevices>("type_device") != null }
        assertEquals(TypeDevices.ANDROID_TV, AppPreferences.get<TypeDevices>("type_device"))
    }

    @Test
    fun theRemoteKeysReachTheTv() {
        AppPreferences.put(true, "is_purchase")
        val main = connect()
        val control = shown<ControlAndroidFragment>(main.supportFragmentManager)!!
        // The button bound as muteButton is checked against KEYCODE_POWER in the log; a touch at
        // the pad's center must give KEYCODE_DPAD_CENTER.
        control.binding.muteButton.performClick()
        awaitLog("remote: key KEYCODE_POWER")
        val pad = control.binding.bigControlAndroid
        touch(pad, pad.width / 2f, pad.height / 2f)
        awaitLog("remote: key KEYCODE_DPAD_CENTER")
    }

    @Test
    fun typingInTheKeyboardSendsTheText() {
        AppPreferences.put(true, "is_purchase")
        val main = connect()
        val control = shown<ControlAndroidFragment>(main.supportFragmentManager)!!
        // volumeUpButton is expected to open the keyboard dialog as a child of the control
        // fragment, and setting its text must reach the TV's text field.
        control.binding.volumeUpButton.performClick()
        idle(20) { control.childFragmentManager.fragments.any { it is DialogKeyBoardAndroid } }
        val keyboard = control.childFragmentManager.fragments.first { it is DialogKeyBoardAndroid } as DialogKeyBoardAndroid
        keyboard.binding.searchEdit.setText("hello tv")
        awaitLog("ime text field is now \"hello tv\"")
    }

    @Test
    fun anAppShortcutOpensTheAppOnTheTv() {
        AppPreferences.put(true, "is_purchase")
        val main = connect()
        shown<MainAndroidFragment>(main.supportFragmentManager)!!.binding.imageFour.performClick()
        awaitLog("remote: app link launch https://www.youtube.com")
    }

    @Test
    fun aRestartConnectsAgainWithoutPairing() {
        connect().finish()
        // Counts are taken after the first activity finishes; a new MainActivity must add a
        // "remote: connected" line without adding a "PAIRING CODE" one.
        val codes = Regex("PAIRING CODE").findAll(log()).count()
        val connects = Regex("remote: connected").findAll(log()).count()
        val restarted = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(40) { Regex("remote: connected").findAll(log()).count() > connects }
        assertTrue("the app connected to the TV again", Regex("remote: connected").findAll(log()).count() > connects)
        assertEquals("no new pairing", codes, Regex("PAIRING CODE").findAll(log()).count())
        assertNotNull(shown<MainAndroidFragment>(restarted.supportFragmentManager))
    }

    @Test
    fun aNonPurchaserHasTenFreeKeysThenTheAdsOrPremiumDialog() {
        val main = connect()
        val control = shown<ControlAndroidFragment>(main.supportFragmentManager)!!
        fun powers() = Regex("remote: key KEYCODE_POWER").findAll(log()).count()
        val before = powers()
        // pressed runs from 0 to 9, so each wait needs the count to pass before + pressed, which
        // means one logged key per tap; is_purchase is not set in this test.
        repeat(10) { pressed ->
            tap(find(control.binding.root, "Power"))
            idle(40) { powers() > before + pressed }
        }
        assertEquals("the free keys reach the TV", before + 10, powers())
        // The eleventh press goes through muteButton, which sends KEYCODE_POWER when allowed, so a
        // key that got through would raise the count above before + 10.
        control.binding.muteButton.performClick()
        idle(20) { main.dialogAdsOrPremium.isShowing }
        assertTrue("the ads-or-premium dialog shows", main.dialogAdsOrPremium.isShowing)
        // Eight steps, two seconds of app time, give a blocked key time to arrive if it were sent.
        idle(8) { false }
        assertEquals("no key past the free ones", before + 10, powers())
    }
}
