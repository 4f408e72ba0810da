/*
 * Runs the real search and LG remote screens under Robolectric against the webOS server
 * LgStandIn.main starts, and checks each action by the request or pointer line it produces in
 * log(). searchAndTap opens the search over a stopped MainActivity and taps the TV. connect then
 * waits for the prompt to be accepted, and backToRemote returns to MainActivity, waits for the
 * pointer socket and hands back the activity. Before each test the database and repository
 * instances are cleared. The "lg.pairing" property switches the server to PIN pairing for one test
 * and is cleared afterwards, so all other tests pair by the prompt.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.lg

import com.zalvevel.remotecontrol.tv.idle
import com.zalvevel.remotecontrol.tv.shown
import com.zalvevel.remotecontrol.tv.log
import com.zalvevel.remotecontrol.tv.find
import com.zalvevel.remotecontrol.tv.captureStdout
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AppItemBindingBase
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import com.zalvevel.remotecontrol.tv.view.activity.iap.Iap2Activity
import com.zalvevel.remotecontrol.tv.view.dialog.ConnectDialog
import com.zalvevel.remotecontrol.tv.view.dialog.DialogFragmentKeyBoardSamSung
import app.databinding.ButtonShadowBinding
import com.zalvevel.remotecontrol.tv.view.dialog.InputCodeDialog
import lg.LgStandIn
import org.junit.After
import org.junit.Before
import app.data.repository.AppListRepository
import com.zalvevel.remotecontrol.tv.database.room.RoomDB
import com.zalvevel.remotecontrol.tv.database.repository.DeviceRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import prefs.AppPreferences

/**
 * LG webOS: the search lists the LG stand-in, a tap pairs (prompt, or a
 * PIN typed in the code dialog), and MainActivity's LG remote, touchpad, number pad, keyboard, volume
 * and Channels tab reach the stand-in, which logs each request and pointer message on stdout.
 */
@RunWith(RobolectricTestRunner::class)
class LgControlTest {
    companion object {
        init {
            captureStdout()
            System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
            Thread { LgStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
            // A fixed 3 s wait for the server to come up.
            Thread.sleep(3000)
        }
    }

    /** Each test starts as a fresh install: no stored TV, no client-key (the app keeps its database in a static). */
    @Before
    fun freshInstall() {
        RoomDB.instance = null
        DeviceRepository.instance = null
        // This runs before each test builds its activities, so no stored TV or client-key carries
        // over from an earlier test.
        AppListRepository.instance = null
    }

    @After
    fun promptPairing() {
        // Without this, a PIN-mode property from one test would change how every later test pairs.
        System.clearProperty("lg.pairing")
    }

    private fun awaitLog(vararg lines: String) {
        // Waits until every line is present, then asserts each one on its own, so a failure names
        // the missing line.
        idle(100) { lines.all { it in log() } }
        lines.forEach { assertTrue("stand-in log has $it", it in log()) }
    }

    /** Opens the search over a stopped MainActivity and taps the LG TV that it lists. */
    private fun searchAndTap(): Pair<ActivityController<MainActivity>, ActivityController<SearchingActivity>> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.pause().stop()
        val search = Robolectric.buildActivity(SearchingActivity::class.java).setup()
        idle(200) { find(search.get().window.decorView, "Living Room LG") != null }
        var row = find(search.get().window.decorView, "Living Room LG")
        assertNotNull("the search lists the LG TV", row)
        // Climbs from the label to the list row that holds the click listener.
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        return main to search
    }

    /** Leaves the search once the TV is stored and comes back to MainActivity, which shows the LG remote. */
    private fun backToRemote(main: ActivityController<MainActivity>, search: ActivityController<SearchingActivity>): MainActivity {
        idle(40) { AppPreferences.get<Any>("device") != null }
        search.get().onBackPressedDispatcher.onBackPressed()
        // Outside tier 1 the search also opens the save screen (DeviceSaveActivity): not followed here.
        while (shadowOf(search.get()).nextStartedActivity != null) continue
        search.pause().stop().destroy()
        // Only log text after this point is searched, so a "POINTER connected" from an earlier
        // connection cannot end the wait.
        val start = log().length
        main.restart().resume()
        idle(60) { shown<LgBigButtonFragment>(main.get().supportFragmentManager) != null && "POINTER connected" in log().substring(start) }
        // The pointer socket's client side opens a moment after the TV logs it.
        idle(10) { Thread.sleep(50); false }
        assertNotNull("the LG remote shows", shown<LgControlFragment>(main.get().supportFragmentManager))
        return main.get()
    }

    private fun connect(): MainActivity {
        val (main, search) = searchAndTap()
        awaitLog("prompt shown on the TV, accepted")
        return backToRemote(main, search)
    }

    /** A finger down on the first point, moved through the others and lifted on the last, a moment apart. */
    private fun touch(view: View, vararg points: Pair<Float, Float>) {
        val time = SystemClock.uptimeMillis()
        val (x, y) = points.first()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // Each event gets a moment of idling before the next, so the app handles them in order.
        idle(2) { false }
        points.drop(1).forEachIndexed { i, (mx, my) ->
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100L * (i + 1), MotionEvent.ACTION_MOVE, mx, my, 0))
            idle(2) { false }
        }
        val (ux, uy) = points.last()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 500, MotionEvent.ACTION_UP, ux, uy, 0))
    }

    @Test
    fun aTapOnTheListedTvPairsByThePromptAndShowsTheLgRemote() {
        connect()
        awaitLog("getPointerInputSocket", "POINTER connected")
    }

    @Test
    fun theRemoteKeysAndTheNumberPadReachTheTv() {
        AppPreferences.put(true, "is_purchase")
        val main = connect()
        val keys = shown<LgBigButtonFragment>(main.supportFragmentManager)!!
        val dpad = keys.binding.controlLG
        // A tap at the middle tenth from the top reads as UP, and the centre reads as ENTER.
        touch(dpad, dpad.width / 2f to dpad.height / 10f)
        awaitLog("POINTER type:button button UP")
        touch(dpad, dpad.width / 2f to dpad.height / 2f)
        awaitLog("POINTER type:button button ENTER")
        // The views bound as primaryButton and powerButton send RED and BACK.
        keys.binding.remoteBinding.primaryButton.performClick()
        awaitLog("POINTER type:button button RED")
        keys.binding.powerButton.performClick()
        awaitLog("POINTER type:button button BACK")
        val remote = shown<LgControlFragment>(main.supportFragmentManager)!!
        // The upper half of each rocker: volume up, channel up.
        touch(remote.binding.powerButton, 1f to -1f)
        // The volume and channel values are those the server reports after each request.
        awaitLog("ssap://audio/volumeUp {} -> volume 13")
        touch(remote.binding.homeButton, 1f to -1f)
        awaitLog("ssap://tv/channelUp {} -> channel 8")
        remote.binding.numberPad.root.performClick()
        idle(20) { shown<LgNumberFragment>(main.supportFragmentManager) != null }
        val numbers = shown<LgNumberFragment>(main.supportFragmentManager)!!
        // The keys "1" then "2": the digits add up to channel 12.
        numbers.binding.buttonMute.performClick()
        // The digit shows in the third field of channelId: "1" gives 0_0_1_…, and "2" after it
        // gives 0_0_12_….
        awaitLog("openChannel {\"channelId\":\"0_0_1_0_0_0_0\"} -> channel 1")
        numbers.binding.buttonVolumeUp.performClick()
        awaitLog("openChannel {\"channelId\":\"0_0_12_0_0_0_0\"} -> channel 12")
    }

    @Test
    fun theTouchpadMovesAndClicksThePointer() {
        AppPreferences.put(true, "is_purchase")
        val main = connect()
        // The view bound as channelPad opens the touchpad fragment.
        shown<LgControlFragment>(main.supportFragmentManager)!!.binding.channelPad.root.performClick()
        idle(20) { shown<LgTouchPadFragment>(main.supportFragmentManager) != null }
        val pad = shown<LgTouchPadFragment>(main.supportFragmentManager)!!.binding.vTouchPad
        touch(pad, 100f to 100f, 130f to 120f)
        // Two points give one move of +30, +20, which the server logs as "move 30,20".
        awaitLog("POINTER type:move move 30,20")
        // One point is a tap in place, which the server logs as a click.
        touch(pad, 50f to 50f)
        awaitLog("POINTER type:click click at")
    }

    @Test
    fun textTypedInTheKeyboardDialogArrives() {
        AppPreferences.put(true, "is_purchase")
        val main = connect()
        val remote = shown<LgControlFragment>(main.supportFragmentManager)!!
        // dividerOne opens the keyboard dialog, and that dialog's clearButton sends the typed
        // text.
        remote.binding.dividerOne.performClick()
        idle(20) { remote.childFragmentManager.findFragmentByTag("DialogFragmentKeyBoardSamSung") != null }
        val dialog = remote.childFragmentManager.findFragmentByTag("DialogFragmentKeyBoardSamSung") as DialogFragmentKeyBoardSamSung
        dialog.binding.searchInput.setText("news")
        dialog.binding.clearButton.performClick()
        awaitLog("insertText {\"text\":\"news\"} -> text \"news\"")
    }

    @Test
    fun theChannelTabListsTheTvAppsAndLaunchesOne() {
        AppPreferences.put(true, "is_purchase")
        val main = connect()
        // Waits for the four apps to be listed before the tab is opened, so the rows are there to
        // find.
        awaitLog("listLaunchPoints {} -> 4 apps")
        main.binding.bottomNavigation.getChildAt(0).performClick()
        idle(40) { find(main.window.decorView, "Netflix") != null }
        var row = find(main.window.decorView, "Netflix")
        assertNotNull("the Channel tab lists the TV's apps", row)
        while (row != null && row.parent !is RecyclerView) row = row.parent as? View
        DataBindingUtil.getBinding<AppItemBindingBase>(row!!)!!.overlayView.performClick()
        awaitLog("launched Netflix")
    }

    @Test
    fun aNonPurchasersKeyOpensThePaywallAndSendsNothing() {
        // With no purchase flag set, the key should open the paywall.
        val main = connect()
        // Only log text after connecting is checked, so earlier tests' RED presses do not count.
        val start = log().length
        shown<LgBigButtonFragment>(main.supportFragmentManager)!!.binding.remoteBinding.primaryButton.performClick()
        idle(20) { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(Iap2Activity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        assertTrue("no key reached the TV", "button RED" !in log().substring(start))
    }

    @Test
    fun aRestartReconnectsWithTheStoredClientKey() {
        connect().finish()
        val known = Regex("register with a known client-key -> registered")
        val before = known.findAll(log()).count()
        // Counts before the restart; the restart must add a known-key register and no new prompt.
        val pairings = Regex("prompt shown").findAll(log()).count()
        val restarted = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(40) { known.findAll(log()).count() > before }
        assertTrue("the TV took the stored client-key", known.findAll(log()).count() > before)
        assertEquals("no new pairing", pairings, Regex("prompt shown").findAll(log()).count())
        assertNotNull(shown<LgControlFragment>(restarted.supportFragmentManager))
    }

    @Test
    fun pinPairingRefusesAWrongCodeAndAcceptsTheRightOneOnARetry() {
        System.setProperty("lg.pairing", "pin")
        val (main, search) = searchAndTap()
        val pin = Regex("PIN: (\\d+)")
        idle(40) { pin.find(log()) != null && shown<InputCodeDialog>(search.get().supportFragmentManager) != null }
        var dialog = shown<InputCodeDialog>(search.get().supportFragmentManager)!!
        // "000000" unless that is the printed PIN, in which case "111111": either way the entry is
        // wrong.
        dialog.binding.edInputCode.setText("000000".takeIf { it != pin.findAll(log()).last().groupValues[1] } ?: "111111")
        dialog.binding.actionText.performClick()
        idle(40) { dialog.binding.hasError == true }
        assertTrue("the code's error state shows", dialog.binding.hasError == true)
        awaitLog("-> refused")
        // The app drops the pairing and offers to connect again: a new register, a new PIN.
        val pins = pin.findAll(log()).count()
        idle(20) { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { it is ConnectDialog && it.isShowing } == true }
        ((org.robolectric.shadows.ShadowDialog.getLatestDialog() as ConnectDialog).binding as ButtonShadowBinding).buttonShadowA.performClick()
        idle(40) { pin.findAll(log()).count() > pins && shown<InputCodeDialog>(search.get().supportFragmentManager) != null }
        dialog = shown<InputCodeDialog>(search.get().supportFragmentManager)!!
        // Takes the newest PIN, because the first one belonged to the dropped pairing.
        dialog.binding.edInputCode.setText(pin.findAll(log()).last().groupValues[1])
        dialog.binding.actionText.performClick()
        awaitLog("-> accepted", "SSAP paired")
        backToRemote(main, search)
    }
}
