package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import com.zalvevel.remotecontrol.tv.idle
import com.zalvevel.remotecontrol.tv.shown
import com.zalvevel.remotecontrol.tv.recycler
import com.zalvevel.remotecontrol.tv.log
import com.zalvevel.remotecontrol.tv.find
import com.zalvevel.remotecontrol.tv.captureStdout
import com.zalvevel.remotecontrol.tv.awaitLog
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AppItemBindingBase
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import com.zalvevel.remotecontrol.tv.view.activity.iap.Iap2Activity
import com.zalvevel.remotecontrol.tv.view.dialog.DialogKeyBoardSamSung
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences
import samsung.SamsungStandIn

/**
 * Samsung: after a search and a tap, MainActivity shows the Samsung
 * remote; its keys, number pad, keyboard and Channel tab reach the stand-in over the TLS WebSocket.
 */
@RunWith(RobolectricTestRunner::class)
class SamsungControlTest {
    companion object {
        init {
            captureStdout()
            System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
            Thread { SamsungStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
            Thread.sleep(3000)
        }
    }

    /** Opens the search over MainActivity, taps the Samsung and comes back to MainActivity. */
    private fun connect(): MainActivity {
        // Paused and stopped as it would be under the search screen, so the later restart and
        // resume replay its return to the foreground.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.pause().stop()
        val search = Robolectric.buildActivity(SearchingActivity::class.java).setup()
        idle(60) { find(search.get().window.decorView, "Living Room Samsung") != null }
        var row = find(search.get().window.decorView, "Living Room Samsung")
        // The matched view may be a plain label, so parents are climbed until one has a click
        // listener; if none has one, row ends null and the !! below fails the test.
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        awaitLog("new token")
        idle(40) { AppPreferences.get<Device>("device")?.token?.isNotEmpty() == true }
        search.get().onBackPressedDispatcher.onBackPressed()
        search.pause().stop().destroy()
        // On restart MainActivity connects with the saved device; both awaited log substrings must
        // appear before the remote fragments are checked.
        main.restart().resume()
        awaitLog("accepted", "ed.installedApp.get")
        idle(40) { shown<ControlSamsungFragment>(main.get().supportFragmentManager) != null }
        assertNotNull("the Samsung remote shows", shown<MainSamsungFragment>(main.get().supportFragmentManager))
        // Kept so a test can pause, stop and destroy this activity itself; reading connected
        // before any connect call throws.
        connected = main
        return main.get()
    }

    /** The MainActivity that [connect] started. */
    private lateinit var connected: org.robolectric.android.controller.ActivityController<MainActivity>

    @Test
    fun theRemoteKeysAndTheNumberPadReachTheTv() {
        // Marks the user as a purchaser so control keys are sent rather than opening the paywall,
        // as the non-purchaser test shows.
        AppPreferences.put(true, "is_purchase")
        val main = connect()
        val remote = shown<MainSamsungFragment>(main.supportFragmentManager)!!
        key(remote.binding.root, "Home")!!.performClick()
        awaitLog("SendRemoteKey Click KEY_HOME")
        // The awaited log fixes what each button sends: powerButton gives KEY_POWER,
        // volumeUpButton KEY_MUTE and volumeDownButton KEY_CH_LIST.
        remote.binding.powerButton.performClick()
        remote.binding.volumeUpButton.performClick()
        remote.binding.volumeDownButton.performClick()
        awaitLog("SendRemoteKey Click KEY_POWER", "SendRemoteKey Click KEY_MUTE", "SendRemoteKey Click KEY_CH_LIST")
        val pad = shown<ControlSamsungFragment>(main.supportFragmentManager)!!
        key(pad.binding.root, "Left")!!.performClick()
        pad.binding.circleButton2.performClick()
        awaitLog("SendRemoteKey Click KEY_LEFT", "SendRemoteKey Click KEY_ENTER")
        // stateHolderC turns the remote to the touchpad; the wait covers the fragment being shown.
        remote.binding.stateHolderC.root.performClick()
        idle(20) { shown<TouchpadSamsungFragment>(main.supportFragmentManager) != null }
        val touchpad = shown<TouchpadSamsungFragment>(main.supportFragmentManager)!!.binding.bgTouchPad
        val time = SystemClock.uptimeMillis()
        // Down at (10, 10), move to (40, 25) 20 ms later, up there at 40 ms: the expected move is
        // 40 − 10 = 30 across and 25 − 10 = 15 down, then a left click. The idle calls in between
        // take a condition that never holds, so they only let the looper run.
        touchpad.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        idle(4) { false }
        touchpad.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, 40f, 25f, 0))
        idle(4) { false }
        touchpad.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, 40f, 25f, 0))
        awaitLog("ProcessMouseDevice Move 30,15", "ProcessMouseDevice LeftClick")
        // stateHolderB shows the number pad; button10 is expected to send KEY_0.
        remote.binding.stateHolderB.root.performClick()
        idle(20) { shown<NumberSamsungFragment>(main.supportFragmentManager) != null }
        val numbers = shown<NumberSamsungFragment>(main.supportFragmentManager)!!
        numbers.binding.button1.performClick()
        numbers.binding.button10.performClick()
        awaitLog("SendRemoteKey Click KEY_1", "SendRemoteKey Click KEY_0")
    }

    @Test
    fun textTypedInTheKeyboardDialogArrivesDecoded() {
        AppPreferences.put(true, "is_purchase")
        val main = connect()
        val remote = shown<MainSamsungFragment>(main.supportFragmentManager)!!
        // backButton opens the keyboard dialog in the remote's child fragment manager, so it is
        // looked for there, not in the activity's.
        remote.binding.backButton.performClick()
        idle(20) { remote.childFragmentManager.fragments.any { it is DialogKeyBoardSamSung } }
        val dialog = remote.childFragmentManager.fragments.first { it is DialogKeyBoardSamSung } as DialogKeyBoardSamSung
        dialog.binding.searchInput.setText("Hello, TV 42")
        dialog.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        awaitLog("SendInputString \"Hello, TV 42\"")
    }

    @Test
    fun theChannelTabListsTheTvAppsAndLaunchesOne() {
        AppPreferences.put(true, "is_purchase")
        val main = connect()
        main.binding.bottomNavigation.getChildAt(0).performClick()
        // The elvis binds before the comparison, so a missing fragment or adapter counts as 0 and
        // the wait lasts until more than 4 apps are listed.
        idle(40) { shown<AppSamSungFragment>(main.supportFragmentManager)?.mAdapter?.itemCount ?: 0 > 4 }
        val list = shown<AppSamSungFragment>(main.supportFragmentManager)!!.binding.root.let { recycler(it)!! }
        var row: View? = null
        // RecyclerView creates views only for rows near the screen, so each position is scrolled
        // to and given time to lay out before its views are searched for the label.
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            idle(2) { false }
            row = find(list, "Spotify")
            if (row != null) break
        }
        assertNotNull("the Channel tab lists the TV's apps", row)
        // Climbs from the label to the item's root, the direct child of the RecyclerView, which is
        // the view the item binding is attached to.
        while (row != null && row.parent !is RecyclerView) row = row.parent as? View
        DataBindingUtil.getBinding<AppItemBindingBase>(row!!)!!.overlayView.performClick()
        awaitLog("3201606009684")
    }

    @Test
    fun aNonPurchasersKeyPressOpensThePaywall() {
        val main = connect()
        // The channel-list key is a control key: a non-purchaser gets the paywall for it.
        shown<MainSamsungFragment>(main.supportFragmentManager)!!.binding.volumeDownButton.performClick()
        // Screens the connect started may still come first; the paywall is among those started
        val started = mutableListOf<String?>()
        // nextStartedActivity removes each intent as it is read, so class names are collected into
        // started across idle rounds; generateSequence stops at the first null.
        idle(20) { generateSequence { shadowOf(main).nextStartedActivity }.forEach { started += it.component?.className }; Iap2Activity::class.java.name in started }
        assertTrue("the paywall opened", Iap2Activity::class.java.name in started)
        // log() holds all captured output, so any SendRemoteKey line at all fails this check.
        assertTrue("no key reached the TV", "SendRemoteKey" !in log())
    }

    @Test
    fun aRestartReconnectsWithTheStoredToken() {
        connect().finish()
        // A finished screen goes, as on a phone: its app list, still paging as the TV's answers come, draws no more.
        connected.pause().stop().destroy()
        // The pairing's token is stored both on the saved Device and under TOKEN_SS, and the two
        // must match.
        val token = AppPreferences.get<Device>("device")!!.token
        assertEquals(token, AppPreferences.get<String>("TOKEN_SS"))
        // Counts earlier acceptances of this token so the wait needs a new one: if connect left
        // one, before is 1 and the wait ends at 2.
        val before = Regex("token $token accepted").findAll(log()).count()
        val restarted = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(40) { Regex("token $token accepted").findAll(log()).count() > before }
        assertTrue("the TV took the stored token", Regex("token $token accepted").findAll(log()).count() > before)
        // Exactly one new token line in the whole captured log means the restart did not pair
        // again.
        assertEquals("no second token was given out", 1, Regex("new token").findAll(log()).count())
        assertNotNull(shown<MainSamsungFragment>(restarted.supportFragmentManager))
    }

    /** The shown key whose word (its description, which the start command taps) is [word]. */
    private fun key(view: View, word: String): View? = if (view.isShown && view.contentDescription?.toString() == word) view
        else (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { key(group.getChildAt(it), word) } }
}
