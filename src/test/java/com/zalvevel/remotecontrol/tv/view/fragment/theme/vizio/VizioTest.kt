package com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio

import com.zalvevel.remotecontrol.tv.touch
import com.zalvevel.remotecontrol.tv.log
import com.zalvevel.remotecontrol.tv.idle
import com.zalvevel.remotecontrol.tv.find
import com.zalvevel.remotecontrol.tv.captureStdout
import com.zalvevel.remotecontrol.tv.awaitLog
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsLogger
import app.databinding.AppItemBindingBase
import com.zalvevel.remotecontrol.tv.HostNsd
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import com.zalvevel.remotecontrol.tv.view.activity.iap.Iap2Activity
import app.databinding.ButtonShadowBinding
import com.zalvevel.remotecontrol.tv.view.dialog.ConnectDialog
import com.zalvevel.remotecontrol.tv.view.dialog.InputCodeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import net.elvilio.state.ConnectedState
import prefs.AppPreferences
import vizio.VizioStandIn

/**
 * Vizio: the search lists the Vizio stand-in (mDNS and SSDP), a tap asks for the PIN that
 * the TV shows (the stand-in logs each request); a wrong PIN is refused, connecting again shows a
 * new one, the right one pairs and a reconnect uses the token; the remote's keys, number pad,
 * touchpad and apps reach the TV.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the pairing test first: the device list it leaves keeps the TV's token
class VizioTest {
    companion object {
        init {
            captureStdout()
            System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
            Thread { VizioStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
            val deadline = System.currentTimeMillis() + 30000
            while ("Vizio stand-in" !in log() && System.currentTimeMillis() < deadline) Thread.sleep(100)
        }
    }

    private fun <T : Fragment> shown(manager: FragmentManager, type: Class<T>): T? {
        for (fragment in manager.fragments) {
            if (type.isInstance(fragment) && fragment.isAdded) return type.cast(fragment)
            shown(fragment.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    private fun lastPin() = Regex("VIZIO PIN: (\\d+)").findAll(log()).lastOrNull()?.groupValues?.get(1)

    private fun paired() = AnalyticsLogger.getDevice()?.typeDevices == TypeDevices.VIZIO

    /**
     * Waits until the search screen lists the Vizio (the host's NSD reports the stand-in's mDNS service
     * to the app's discovery; the list shows it once SSDP has also found its address), taps its row as
     * a user would, then waits for the PIN dialog (none if already paired).
     */
    private fun pinDialog(search: SearchingActivity): InputCodeDialog? {
        val queries = Regex("VIZIO mDNS query").findAll(log()).count()
        val root = search.window.decorView
        idle(80) { HostNsd.report(RuntimeEnvironment.getApplication()); Regex("VIZIO mDNS query").findAll(log()).count() > queries && find(root, VizioStandIn.NAME)?.isShown == true }
        var row = find(root, VizioStandIn.NAME)
        assertNotNull("the search lists the Vizio", row)
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        val pins = Regex("VIZIO PIN").findAll(log()).count()
        row!!.performClick()
        idle(60) { Regex("VIZIO PIN").findAll(log()).count() > pins && shown(search.supportFragmentManager, InputCodeDialog::class.java)?.isResumed == true || paired() }
        return shown(search.supportFragmentManager, InputCodeDialog::class.java)
    }

    /** The device's options dialog that the code's pair-code error opens (its buttons connect again). */
    private fun retryDialog() = ShadowDialog.getShownDialogs().filter { it.isShowing && it is ConnectDialog }
        .mapNotNull { (it as ConnectDialog).binding as? ButtonShadowBinding }.lastOrNull()

    @Test
    fun pairingAsksForTheTvsPinRefusesAWrongOneAndAReconnectReusesTheToken() {
        val search = Robolectric.buildActivity(SearchingActivity::class.java).setup().get()
        val dialog = pinDialog(search)
        assertNotNull("the tap asks for the TV's PIN", dialog)
        dialog!!.binding.edInputCode.setText(if (lastPin() == "0000") "1111" else "0000")
        dialog.binding.actionText.performClick()
        // The TV refuses it; the retry dialog (the device's options) connects again and the TV shows a new PIN.
        awaitLog("(wrong PIN")
        assertTrue("the app did not pair", !paired())
        idle(40) { retryDialog() != null }
        val shownPins = Regex("VIZIO PIN").findAll(log()).count()
        retryDialog()!!.iconView.performClick()
        // The code dialog stays open; the PIN goes with the new pairing's challenge once the app has it.
        val again = shown(search.supportFragmentManager, InputCodeDialog::class.java)!!
        idle(60) { Regex("VIZIO PIN").findAll(log()).count() > shownPins && again.vizioViewModelHolder.value.pairingInfo != null }
        assertTrue("connecting again shows a new PIN", Regex("VIZIO PIN").findAll(log()).count() > shownPins)
        again.binding.edInputCode.setText(lastPin())
        again.binding.actionText.performClick()
        idle(60) { paired() }
        assertEquals(TypeDevices.VIZIO, AppPreferences.get<TypeDevices>("type_device"))
        val token = Regex("paired, token (\\w+)").findAll(log()).last().groupValues[1]
        assertEquals(token, AppPreferences.get<String>("TOKEN_VIZIO"))
        // Connecting again uses the stored token: the TV answers its power mode, no new PIN.
        val pins = Regex("pairing/start").findAll(log()).count()
        val powered = Regex("power_mode -> 200").findAll(log()).count()
        pinDialog(Robolectric.buildActivity(SearchingActivity::class.java).setup().get())
        idle(40) { Regex("power_mode -> 200").findAll(log()).count() > powered }
        assertTrue("the TV took the token", Regex("power_mode -> 200").findAll(log()).count() > powered)
        assertEquals(pins, Regex("pairing/start").findAll(log()).count())
    }

    /**
     * From MainActivity, opens the search, pairs the Vizio with the PIN it shows and comes back to
     * MainActivity, which then shows the Vizio remote. Its voice icon flips without end: frames
     * are drawn only as idle advances the looper's clock by bounded steps.
     */
    private fun connect(): MainActivity {
        // Frames only as the looper's clock is advanced (else each frame of the endless flip runs the clock on at once).
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.pause().stop()
        val search = Robolectric.buildActivity(SearchingActivity::class.java).setup()
        pinDialog(search.get())?.let { dialog ->
            dialog.binding.edInputCode.setText(lastPin())
            dialog.binding.actionText.performClick()
        }
        idle(60) { paired() }
        search.get().onBackPressedDispatcher.onBackPressed()
        // Outside tier 1 the search also opens the save screen (DeviceSaveActivity): not followed here.
        while (shadowOf(search.get()).nextStartedActivity != null) continue
        search.pause().stop().destroy()
        val powered = Regex("power_mode -> 200").findAll(log()).count()
        main.restart().resume()
        idle(40) { shown(main.get().supportFragmentManager, ControlVizioFragment::class.java)?.isResumed == true }
        val remote = shown(main.get().supportFragmentManager, MainVizioFragment::class.java)
        assertNotNull("the Vizio remote shows", remote)
        // MainActivity connects the TV again as it comes back (disconnected until the TV answers). The Channels tab
        // picks its list by that state when it opens (the Android TV list while not connected), so the test goes on
        // once the TV has answered, as a user sees the remote connected.
        idle(160) { Regex("power_mode -> 200").findAll(log()).count() > powered && remote!!.viewModel.stateConnectTV.value == ConnectedState(null) }
        return main.get()
    }

    private fun swipe(view: View, x: Float, y: Float, toX: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..6) view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20L, MotionEvent.ACTION_MOVE, x + (toX - x) * step / 6, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 150, MotionEvent.ACTION_UP, toX, y, 0))
    }

    @Test
    fun theRemoteKeysNumberPadTouchpadAndAppsReachTheTv() {
        val main = connect()
        val remote = shown(main.supportFragmentManager, MainVizioFragment::class.java)!!
        // The mode cards turn the pager: the number pad sends its digits as text, the touchpad swipes.
        remote.binding.numberPad.root.performClick()
        idle(20) { shown(main.supportFragmentManager, NumberVizioFragment::class.java)?.isResumed == true }
        val numbers = shown(main.supportFragmentManager, NumberVizioFragment::class.java)!!
        // A non-purchaser's OK key (the pad's, which has no free presses) opens the paywall and sends nothing.
        val keys = Regex("key_command").findAll(log()).count()
        numbers.binding.circleButton3.performClick()
        idle(20) { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(Iap2Activity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        assertEquals("no key reached the TV", keys, Regex("key_command").findAll(log()).count())
        AppPreferences.put(true, "is_purchase")
        numbers.binding.circleButton13.performClick()
        awaitLog("(key text '5')")
        remote.binding.powerPad.root.performClick()
        idle(20) { shown(main.supportFragmentManager, ControlVizioFragment::class.java)?.isResumed == true }
        val dpad = shown(main.supportFragmentManager, ControlVizioFragment::class.java)!!.binding.controlSamSung
        touch(dpad, dpad.width / 2f, dpad.height / 2f)
        awaitLog("(key OK)")
        com.zalvevel.remotecontrol.tv.keyByWord(remote.binding.root, "Info")!!.performClick()
        awaitLog("(key INFO)")
        remote.binding.channelPad.root.performClick()
        idle(20) { shown(main.supportFragmentManager, TouchPadVizioFragment::class.java)?.isResumed == true }
        val area = shown(main.supportFragmentManager, TouchPadVizioFragment::class.java)!!.binding.ivTouchPad
        swipe(area, area.width / 2f, area.height / 2f, area.width / 2f + 300f)
        awaitLog("(key RIGHT)")
        // The Channels tab lists the TV's apps (the bundled catalogue); a row launches its app.
        main.binding.bottomNavigation.getChildAt(0).performClick()
        idle(120) { find(main.window.decorView, "YouTube") != null }
        var row = find(main.window.decorView, "YouTube")
        assertNotNull("the Channels tab lists the TV's apps", row)
        while (row != null && row.parent !is RecyclerView) row = row.parent as? View
        DataBindingUtil.getBinding<AppItemBindingBase>(row!!)!!.overlayView.performClick()
        awaitLog("PUT /app/launch -> 200 (launched")
    }
}
