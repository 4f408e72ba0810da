/*
 * Drives the real search and Fire TV remote under Robolectric against the server FireStandIn.main
 * starts, and reads the server's request lines back through log(). connect builds a stopped
 * MainActivity with a SearchingActivity over it, uses pinDialog to tap the listed TV and open the
 * PIN dialog, enters the latest PIN from the log, then leaves the search and resumes MainActivity.
 * NAME_ASCENDING runs the pairing test ("p…") before the remote test ("t…"), so the second connect
 * can find the TV already paired, and pinDialog then returns null. AppPreferences and the captured
 * log are shared by both tests.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv

import com.zalvevel.remotecontrol.tv.idle
import com.zalvevel.remotecontrol.tv.touch
import com.zalvevel.remotecontrol.tv.log
import com.zalvevel.remotecontrol.tv.find
import com.zalvevel.remotecontrol.tv.captureStdout
import com.zalvevel.remotecontrol.tv.awaitLog
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AppItemBindingBase
import androidx.fragment.app.FragmentManager
import app.analytics.AnalyticsLogger
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.iap.Iap2Activity
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import com.zalvevel.remotecontrol.tv.view.dialog.DialogKeyboardFire2
import com.zalvevel.remotecontrol.tv.view.dialog.InputCodeDialog
import fire.FireStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.AppPreferences

/**
 * Fire TV: the search lists the Fire TV stand-in; a tap asks for the
 * PIN that the TV shows; its remote, keyboard and apps reach the stand-in, which logs each request.
 */
// The pairing test runs first: the TV remembers its tokens, and an earlier test's app (its search
// listeners) can still hand the next one the paired device.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class FireTvTest {
    companion object {
        init {
            captureStdout()
            System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
            System.setProperty("fire.host", "127.0.0.1")
            Thread { FireStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
            // A fixed wait for the server to come up; nothing here checks for a ready line.
            Thread.sleep(1500)
        }
    }

    private fun <T : Fragment> shown(manager: FragmentManager, type: Class<T>): T? {
        // Depth-first through each fragment's child manager, returning the first added fragment of
        // the type.
        for (fragment in manager.fragments) {
            if (type.isInstance(fragment) && fragment.isAdded) return type.cast(fragment)
            shown(fragment.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    /**
     * Takes the last PIN the server printed, because a refused code can be followed by more; it is
     * null if none has been printed.
     */
    private fun lastPin() = Regex("FIRE PIN: (\\d+)").findAll(log()).lastOrNull()?.groupValues?.get(1)

    /** Searches, taps the Fire TV and opens the PIN dialog that its tap leads to. */
    private fun pinDialog(search: SearchingActivity): InputCodeDialog? {
        idle(60) { find(search.window.decorView, "Living Room Fire TV") != null }
        var row = find(search.window.decorView, "Living Room Fire TV")
        assertNotNull("the search lists the Fire TV", row)
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        // Reads as (dialog shown and PIN printed) or paired(), so an already-paired TV ends the
        // wait without a dialog.
        idle(60) { shown(search.supportFragmentManager, InputCodeDialog::class.java) != null && lastPin() != null || paired() }
        return shown(search.supportFragmentManager, InputCodeDialog::class.java)
    }

    private fun paired() = AnalyticsLogger.getDevice()?.typeDevices == TypeDevices.FIRE

    /**
     * From MainActivity, opens the search, taps the Fire TV, types the PIN it shows (after [first]
     * has had the dialog) and comes back to MainActivity, which then shows the Fire TV remote.
     */
    private fun connect(first: (InputCodeDialog, String) -> Unit = { _, _ -> }): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.pause().stop()
        val search = Robolectric.buildActivity(SearchingActivity::class.java).setup()
        // A null dialog means the TV was already paired, and the PIN steps are skipped.
        pinDialog(search.get())?.let { dialog ->
            first(dialog, lastPin()!!)
            // lastPin() is read again after first, because first's wrong entry may have made the
            // TV print a newer PIN.
            dialog.binding.edInputCode.setText(lastPin())
            dialog.binding.actionText.performClick()
        }
        idle(60) { paired() }
        search.get().onBackPressedDispatcher.onBackPressed()
        // Outside tier 1 the search also opens the save screen (DeviceSaveActivity): not followed here.
        while (shadowOf(search.get()).nextStartedActivity != null) continue
        search.pause().stop().destroy()
        main.restart().resume()
        idle(40) { shown(main.get().supportFragmentManager, NavControlFireFragment::class.java) != null }
        // It waits on the nav pad fragment but asserts the main Fire TV fragment, so both must be
        // shown.
        assertNotNull("the Fire TV remote shows", shown(main.get().supportFragmentManager, MainFireTvFragment::class.java))
        return main.get()
    }

    /**
     * A swipe made of a down event, six moves 20 ms apart that each cover a sixth of the distance,
     * and an up event at 150 ms. For a 300 px swipe the third move is at x + 150.
     */
    private fun swipe(view: View, x: Float, y: Float, toX: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..6) view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20L, MotionEvent.ACTION_MOVE, x + (toX - x) * step / 6, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 150, MotionEvent.ACTION_UP, toX, y, 0))
    }

    @Test
    fun pairingAsksForTheTvsPinRefusesAWrongOneAndARestartReusesTheToken() {
        var asked = false
        val main = connect { dialog, pin ->
            asked = true
            // Any code that differs from the shown PIN: "1111" if the PIN is "0000", otherwise
            // "0000".
            dialog.binding.edInputCode.setText(if (pin == "0000") "1111" else "0000")
            dialog.binding.actionText.performClick()
            idle(40) { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("Incorrect pairing code", ShadowToast.getTextOfLatestToast())
            assertTrue("the TV refused it", "(wrong PIN" in log())
        }
        assertTrue("the tap asked for the TV's PIN", asked)
        assertEquals(TypeDevices.FIRE, AppPreferences.get<TypeDevices>("type_device"))
        // Requires that the server printed a token, and that it matches the token the app stored
        // under TOKEN_FIRE.
        val token = Regex("paired, token (\\w+)").find(log())!!.groupValues[1]
        assertEquals(token, AppPreferences.get<String>("TOKEN_FIRE"))
        main.finish()
        // A restart connects with the stored token: the TV lists its apps and shows no new PIN.
        val pins = Regex("pin/display").findAll(log()).count()
        val listed = Regex("GET /v1/FireTV/apps -> 200").findAll(log()).count()
        val restarted = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(40) { Regex("GET /v1/FireTV/apps -> 200").findAll(log()).count() > listed }
        assertTrue("the app asked the TV again", Regex("GET /v1/FireTV/apps -> 200").findAll(log()).count() > listed)
        // An unchanged "pin/display" count means the restart asked for no new PIN.
        assertEquals(pins, Regex("pin/display").findAll(log()).count())
        assertNotNull(shown(restarted.supportFragmentManager, MainFireTvFragment::class.java))
    }

    @Test
    fun theRemoteKeysTouchpadKeyboardAndAppsReachTheTvAfterThePaywall() {
        // This runs after the pairing test, so the TV may already know the token and connect can
        // skip the PIN dialog.
        val main = connect()
        val pad = shown(main.supportFragmentManager, NavControlFireFragment::class.java)!!
        // A non-purchaser's menu key opens the paywall and sends nothing.
        pad.binding.circleButton1.performClick()
        // peekNextStartedActivity leaves the intent queued so that the next line can read it.
        idle(20) { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(Iap2Activity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        assertTrue("no key reached the TV", "(key " !in log())
        // The flag is read at each press, so the same pad now sends keys without being rebuilt.
        AppPreferences.put(true, "is_purchase")
        pad.binding.circleButton0.performClick()
        awaitLog("(key home)")
        val dpad = pad.binding.controlFire
        // A tap at the middle tenth from the top sends dpad_up; the centre sends select.
        touch(dpad, dpad.width / 2f, dpad.height / 10f)
        awaitLog("(key dpad_up)")
        touch(dpad, dpad.width / 2f, dpad.height / 2f)
        awaitLog("(key select)")
        pad.binding.circleButton1.performClick()
        awaitLog("(key menu)")
        // The second mode card turns the pager to the touchpad.
        val remote = shown(main.supportFragmentManager, MainFireTvFragment::class.java)!!
        com.zalvevel.remotecontrol.tv.keyByWord(remote.binding.root, "Back")!!.performClick()
        awaitLog("(key back)")
        remote.binding.controlLayoutB.root.performClick()
        idle(20) { shown(main.supportFragmentManager, TouchPadFireFragment::class.java)?.isResumed == true }
        val touchpad = shown(main.supportFragmentManager, TouchPadFireFragment::class.java)!!
        val area = touchpad.binding.ivTouchPad
        // A 300 px swipe to the right across the touchpad sends dpad_right.
        swipe(area, area.width / 2f, area.height / 2f, area.width / 2f + 300f)
        awaitLog("(key dpad_right)")
        remote.binding.menuButton.performClick()
        idle(20) { remote.childFragmentManager.findFragmentByTag("DialogKeyboardFire2") != null }
        val keyboard = remote.childFragmentManager.findFragmentByTag("DialogKeyboardFire2") as DialogKeyboardFire2
        // Fire TV takes ASCII only: the accent is dropped.
        keyboard.binding.searchInput.text.append("café")
        awaitLog("(text \"cafe\")")
        // The first child of the bottom navigation is the Channel tab.
        main.binding.bottomNavigation.getChildAt(0).performClick()
        idle(40) { find(main.window.decorView, "YouTube") != null }
        var row = find(main.window.decorView, "YouTube")
        assertNotNull("the Channel tab lists the TV's apps", row)
        // Climbs to the RecyclerView's direct child, the item root that holds the row's data
        // binding.
        while (row != null && row.parent !is RecyclerView) row = row.parent as? View
        DataBindingUtil.getBinding<AppItemBindingBase>(row!!)!!.overlayView.performClick()
        awaitLog("POST /v1/FireTV/app/com.amazon.firetv.youtube -> 200 (launched YouTube)")
    }
}
