/*
 * Runs the real search and Roku remote screens under Robolectric against the server
 * RokuStandIn.main starts, and checks every press by the request line the server prints into
 * log(). connect builds a stopped MainActivity, taps the Roku in SearchingActivity, waits for the
 * device to be stored, drains any started screens, then resumes MainActivity and waits for the nav
 * pad, the remote and the header's TV name. Each test then presses views in the shown fragments
 * and waits through awaitLog for the matching request. AppPreferences and the captured log are
 * shared by every test in the class.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.roku

import com.zalvevel.remotecontrol.tv.idle
import com.zalvevel.remotecontrol.tv.touch
import com.zalvevel.remotecontrol.tv.shown
import com.zalvevel.remotecontrol.tv.log
import com.zalvevel.remotecontrol.tv.find
import com.zalvevel.remotecontrol.tv.captureStdout
import com.zalvevel.remotecontrol.tv.awaitLog
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AppItemBindingBase
import com.zalvevel.remotecontrol.tv.view.activity.iap.Iap2Activity
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import com.zalvevel.remotecontrol.tv.view.dialog.DialogKeyBoardRoku
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences
import roku.RokuStandIn

/**
 * Roku: after a search and a tap, MainActivity shows the Roku remote; its keys,
 * keyboard and Channel tab reach the stand-in, which logs each request on stdout.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // a phone's screen: the Channel tab's apps lie below MainActivity's header
class RokuControlTest {
    companion object {
        init {
            captureStdout()
            System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
            Thread { RokuStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
            // A fixed 0.5 s wait for the server to come up.
            Thread.sleep(500)
        }
    }

    /**
     * From MainActivity, opens the search (as the Channels tab's search button does), taps the Roku,
     * leaves the search screen and comes back to MainActivity, which then shows the Roku remote and names the TV in its header.
     */
    private fun connect(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.pause().stop()
        val search = Robolectric.buildActivity(SearchingActivity::class.java).setup()
        idle(60) { find(search.get().window.decorView, "Living Room Roku") != null }
        var row = find(search.get().window.decorView, "Living Room Roku")
        // Climbs from the label to the list row that holds the click listener.
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        // The stored device shows that the tap connected.
        idle(40) { AppPreferences.get<Any>("device") != null }
        search.get().onBackPressedDispatcher.onBackPressed()
        // Outside tier 1 the search also opens the save screen (DeviceSaveActivity): not followed here.
        while (shadowOf(search.get()).nextStartedActivity != null) continue
        search.pause().stop().destroy()
        main.restart().resume()
        idle(40) { shown<NavControlFragment>(main.get().supportFragmentManager) != null }
        assertNotNull("the Roku remote shows", shown<RokuControlFragment>(main.get().supportFragmentManager))
        val header = main.get().binding.tvNameNetworkToolbar
        // The header may be filled after the fragments appear, so its text is waited for before
        // the assertion.
        idle(40) { header.text.toString() == "Living Room Roku" }
        assertEquals("the header names the TV", "Living Room Roku", header.text.toString())
        return main.get()
    }

    @Test
    fun theRemoteKeysReachTheTv() {
        AppPreferences.put(true, "is_purchase")
        val main = connect()
        val remote = shown<RokuControlFragment>(main.supportFragmentManager)!!
        val pad = shown<NavControlFragment>(main.supportFragmentManager)!!
        // The views are checked by the key each one sends: the stopButton sends Home, btnNext
        // sends VolumeUp and playButton sends Back.
        remote.binding.stopButton.performClick()
        awaitLog("POST /keypress/Home")
        val dpad = pad.binding.controlPhysicalRoku
        // A tap at the middle tenth from the top sends Up, and the centre sends Select.
        touch(dpad, dpad.width / 2f, dpad.height / 10f)
        awaitLog("POST /keypress/Up")
        touch(dpad, dpad.width / 2f, dpad.height / 2f)
        awaitLog("POST /keypress/Select")
        pad.binding.btnNext.performClick()
        awaitLog("POST /keypress/VolumeUp")
        remote.binding.playButton.performClick()
        awaitLog("POST /keypress/Back")
        // The power key asks the TV's power mode first: the stand-in is on, so it is turned off.
        remote.binding.menuButton.performClick()
        // Both requests must appear: the device-info query and then PowerOff.
        awaitLog("GET /query/device-info", "POST /keypress/PowerOff")
    }

    @Test
    fun typingInTheKeyboardDialogSendsEachCharacter() {
        AppPreferences.put(true, "is_purchase")
        val main = connect()
        val pad = shown<NavControlFragment>(main.supportFragmentManager)!!
        // The view bound as okButton opens the Roku keyboard dialog.
        pad.binding.okButton.performClick()
        idle(20) { pad.childFragmentManager.findFragmentByTag("DialogKeyBoardRoku") != null }
        val dialog = pad.childFragmentManager.findFragmentByTag("DialogKeyBoardRoku") as DialogKeyBoardRoku
        // Typed at a person's pace: each key reaches the TV before the next is typed.
        "abc12".forEach { dialog.binding.searchInput.text.append(it.toString()); awaitLog("Lit_$it") }
        // Every Lit_ keypress in the log is compared as an ordered list, so any extra, missing or
        // reordered key fails.
        val sent = Regex("keypress/(Lit_.)").findAll(log()).map { it.groupValues[1] }.toList()
        assertEquals(listOf("Lit_a", "Lit_b", "Lit_c", "Lit_1", "Lit_2"), sent)
    }

    @Test
    fun theChannelTabListsTheTvAppsAndLaunchesOne() {
        AppPreferences.put(true, "is_purchase")
        val main = connect()
        // The first child of the bottom navigation is the Channel tab.
        main.binding.bottomNavigation.getChildAt(0).performClick()
        idle(40) { find(main.window.decorView, "YouTube") != null }
        var row = find(main.window.decorView, "YouTube")
        assertNotNull("the Channel tab lists the TV's apps", row)
        // Climbs to the RecyclerView's direct child, the item root that holds the row's data
        // binding.
        while (row != null && row.parent !is RecyclerView) row = row.parent as? View
        DataBindingUtil.getBinding<AppItemBindingBase>(row!!)!!.overlayView.performClick()
        // The launch request the server logs for the tapped row.
        awaitLog("POST /launch/837")
    }

    @Test
    fun aNonPurchasersKeyPressOpensThePaywall() {
        // With no purchase flag set, the key should open the paywall.
        val main = connect()
        shown<RokuControlFragment>(main.supportFragmentManager)!!.binding.stopButton.performClick()
        idle(20) { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(Iap2Activity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        // The whole log is searched, so a Home keypress printed earlier in the run would also fail
        // this check.
        assertTrue("no key reached the TV", "keypress/Home" !in log())
    }

    @Test
    fun aRestartReconnectsToTheLastTv() {
        connect().finish()
        // Counted before the restart, so only the restarted app's query raises the count.
        val before = Regex("query/apps").findAll(log()).count()
        val restarted = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(40) { Regex("query/apps").findAll(log()).count() > before }
        assertTrue("the app asked the TV again", Regex("query/apps").findAll(log()).count() > before)
        assertNotNull(shown<RokuControlFragment>(restarted.supportFragmentManager))
    }
}
