/*
 * Drives the search, save and rating screens under Robolectric against a RokuStandIn server on
 * loopback, and reads the saved row straight from the Room database. The companion init runs once
 * per class, before any test: it sets connectsdk.ssdp.host, starts the server on a daemon thread
 * and sleeps half a second. Each later screen is built from the intent the previous one started.
 * Each wait is an idle call with a condition, so that background discovery and database writes can
 * finish.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tier3

import com.zalvevel.remotecontrol.tv.idle
import com.zalvevel.remotecontrol.tv.shown
import com.zalvevel.remotecontrol.tv.find
import android.view.View
import com.zalvevel.remotecontrol.tv.database.room.RoomDB
import com.zalvevel.remotecontrol.tv.model.device.DeviceLocation
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import com.zalvevel.remotecontrol.tv.view.activity.device_ir.DeviceSaveActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.AppPreferences
import roku.RokuStandIn

/** A Home (non-tier-1) user connects the Roku from the search, saves it with a name and room, and reaches its remote. */
@RunWith(RobolectricTestRunner::class)
class SaveDeviceTest {
    companion object {
        init {
            System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
            Thread { RokuStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
            // The 500 ms sleep is the only wait for the server to bind, so a search started before
            // it is listening finds no TV.
            Thread.sleep(500)
        }
    }

    private fun tap(root: View, text: String) {
        var view = find(root, text)
        // find may return a child that has no listener of its own, so the loop climbs to the
        // nearest ancestor that has one. If the text is missing or no ancestor is clickable, view
        // ends as null and the !! below throws.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    private fun saved(): List<String> {
        val rows = mutableListOf<String>()
        // Only rows whose fistItem is 0 are read, each joined as name|location|typeDevice, for
        // example Den TV|LIVING|ROKU.
        RoomDB.instance!!.openHelper.readableDatabase
            .query("SELECT name, location, typeDevice FROM DEVICE_SAVE WHERE fistItem = 0").use {
                while (it.moveToNext()) rows.add("${it.getString(0)}|${it.getString(1)}|${it.getString(2)}")
            }
        return rows
    }

    @Test
    fun aConnectedTvIsSavedWithItsNameAndRoomThenItsRemoteOpens() {
        val search = Robolectric.buildActivity(SearchingActivity::class.java).setup()
        idle(60) { find(search.get().window.decorView, "Living Room Roku") != null }
        var row = find(search.get().window.decorView, "Living Room Roku")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        idle(40) { shadowOf(search.get()).peekNextStartedActivity() != null }
        // The search screen gives way to the save screen.
        val toSave = shadowOf(search.get()).nextStartedActivity
        assertEquals(DeviceSaveActivity::class.java.name, toSave.component?.className)
        assertTrue(search.get().isFinishing)

        // The activity is built from the captured intent rather than a fresh one, so the save
        // screen gets whatever the search screen put in it.
        val saveActivity = Robolectric.buildActivity(DeviceSaveActivity::class.java, toSave).setup()
        idle(20) { shown(saveActivity.get().supportFragmentManager, SaveDeviceFragment::class.java) != null }
        val save = shown(saveActivity.get().supportFragmentManager, SaveDeviceFragment::class.java)!!
        assertEquals("Living Room Roku", save.binding.searchInput.text.toString())
        // An empty name is refused.
        save.binding.searchInput.setText("")
        // Clicking titleView submits the form; with an empty name it shows the toast and writes
        // nothing.
        save.binding.titleView.performClick()
        assertEquals("Device name cannot empty", ShadowToast.getTextOfLatestToast())
        idle(4) { false }
        assertEquals(listOf<String>(), saved())

        save.binding.searchInput.setText("Den TV")
        // The room tapped is the room that the save takes.
        tap(save.binding.root, "Bedroom")
        assertEquals(DeviceLocation.BED, save.getSelectedLocation())
        // Bedroom is chosen first and Living room last, so the LIVING stored below shows that a
        // later tap replaces the earlier room.
        tap(save.binding.root, "Living room")
        // The Save button, by its word (its description; the code words its text).
        com.zalvevel.remotecontrol.tv.described(save.binding.root, "Save")!!.performClick()
        idle(20) { saved().isNotEmpty() }
        // Exactly one row is expected: the refused submit added none, and the stored name and room
        // are the last ones set.
        assertEquals(listOf("Den TV|LIVING|ROKU"), saved())
        assertEquals(false, AppPreferences.get(true, "is_first_open_app"))
        // The rating page comes next; leaving it opens the remote (MainActivity).
        idle(20) { find(saveActivity.get().window.decorView, "Rate us") != null }
        tap(saveActivity.get().window.decorView, "Rate us")
        idle(10) { shadowOf(saveActivity.get()).peekNextStartedActivity() != null }
        // Only the next started activity is read, so leaving the rating page must start
        // MainActivity itself.
        assertEquals(MainActivity::class.java.name, shadowOf(saveActivity.get()).nextStartedActivity.component?.className)
    }
}
