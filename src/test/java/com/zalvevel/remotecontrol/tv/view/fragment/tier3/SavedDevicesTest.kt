/*
 * Runs the saved-devices list of DeviceSaveActivity, opened with the SHOW_LIST extra, under
 * Robolectric. It seeds DEVICE_SAVE through DatabaseCleaner and checks both the RecyclerView rows
 * and the table. As in SaveDeviceTest, the companion init starts a RokuStandIn server on loopback
 * once per class. rows lays the list out to get view holders, row picks one by its bound
 * DeviceSave name, and saved reads the table in id order. The steps depend on one another in
 * order, and each waits for the list or the table to settle before the next.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tier3

import com.zalvevel.remotecontrol.tv.idle
import com.zalvevel.remotecontrol.tv.shown
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.data.repository.DatabaseCleaner
import com.zalvevel.remotecontrol.tv.MyApp
import com.zalvevel.remotecontrol.tv.database.room.RoomDB
import com.zalvevel.remotecontrol.tv.model.device.DeviceLocation
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.device_ir.DeviceSaveActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences
import roku.RokuStandIn
import ui.adapter.DeviceViewHolder

/** My devices lists the saved TVs and the "Add device" row; rename and room, delete, and a tap that connects and opens the remote. */
@RunWith(RobolectricTestRunner::class)
class SavedDevicesTest {
    companion object {
        init {
            System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
            Thread { RokuStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
            Thread.sleep(500)
        }
    }

    private fun rows(list: RecyclerView): List<DeviceViewHolder> {
        // The list is laid out by hand at 1080 x 4000 px so that findViewHolderForAdapterPosition
        // has bound holders. Positions not laid out, or holders of another type, give null and
        // mapNotNull drops them, so the result can be shorter than itemCount.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { (list.findViewHolderForAdapterPosition(it) as? DeviceViewHolder) }
    }

    /**
     * Throws NoSuchElementException when no laid-out row is bound to a device of that name.
     */
    private fun row(list: RecyclerView, name: String) = rows(list).first { it.binding.deviceSave?.name == name }

    private fun saved(): List<String> {
        val rows = mutableListOf<String>()
        RoomDB.instance!!.openHelper.readableDatabase
            .query("SELECT name, location FROM DEVICE_SAVE WHERE fistItem = 0 ORDER BY id").use {
                while (it.moveToNext()) rows.add("${it.getString(0)}|${it.getString(1)}")
            }
        return rows
    }

    @Test
    fun myDevicesRenamesDeletesAndConnectsASavedTv() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), DeviceSaveActivity::class.java).putExtra("SHOW_LIST", true)
        val screen = Robolectric.buildActivity(DeviceSaveActivity::class.java, intent).setup()
        var activity = screen.get()
        // Two TVs saved earlier (the app makes its "Add device" row first, at its start).
        val repository = DatabaseCleaner(ApplicationProvider.getApplicationContext<MyApp>())
        idle(8) { false }
        runBlocking {
            repository.insertDeviceSave(DeviceSave(name = "Den TV", ip = "127.0.0.1", port = 8060, typeDevice = TypeDevices.ROKU, location = DeviceLocation.LIVING))
            // Old TV is given no location, which the table shows as DEFAULT.
            repository.insertDeviceSave(DeviceSave(name = "Old TV", ip = "127.0.0.2", port = 8060, typeDevice = TypeDevices.ROKU))
        }
        // At least three rows are awaited: Add device plus the two inserts, which reach the list
        // asynchronously.
        idle(40) { shown(activity.supportFragmentManager, ListDeviceSaveFragment::class.java)?.binding?.itemList?.let { rows(it).size >= 3 } == true }
        var list = shown(activity.supportFragmentManager, ListDeviceSaveFragment::class.java)!!.binding.itemList
        assertEquals(listOf("Add device", "Den TV", "Old TV"), rows(list).map { it.binding.spacer.text.toString() })

        // Rename and room.
        row(list, "Den TV").binding.labelSecond.performClick()
        idle(8) { shown(activity.supportFragmentManager, DialogFragmentEdit::class.java) != null }
        // Built again with its screen (a rotation), the form still edits the same TV.
        screen.recreate()
        activity = screen.get()
        idle(40) { shown(activity.supportFragmentManager, ListDeviceSaveFragment::class.java)?.binding?.itemList?.let { rows(it).size >= 3 } == true }
        list = shown(activity.supportFragmentManager, ListDeviceSaveFragment::class.java)!!.binding.itemList
        idle(8) { shown(activity.supportFragmentManager, DialogFragmentEdit::class.java)?.view != null }
        val edit = shown(activity.supportFragmentManager, DialogFragmentEdit::class.java)!!
        assertEquals("Den TV", edit.binding.searchInput.text.toString())
        edit.binding.searchInput.setText("Office TV")
        // optionFive is the room the table later shows as OFFICE; the titleView click then submits
        // the form.
        edit.binding.optionFive.layoutItem.performClick()
        edit.binding.titleView.performClick()
        idle(20) { saved().first().startsWith("Office TV") }
        assertEquals(listOf("Office TV|OFFICE", "Old TV|DEFAULT"), saved())

        // Delete.
        idle(20) { rows(list).any { it.binding.deviceSave?.name == "Office TV" } }
        // labelFirst deletes its row, whereas labelSecond opened the edit form.
        row(list, "Old TV").binding.labelFirst.performClick()
        idle(20) { saved().size == 1 }
        assertEquals(listOf("Office TV|OFFICE"), saved())

        // A tap connects to the saved TV and opens its remote.
        idle(20) { rows(list).size == 2 }
        row(list, "Office TV").binding.imageBrand.performClick()
        idle(40) { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertEquals("Office TV", AppPreferences.get<DeviceSave>("device_save")?.name)
    }
}
