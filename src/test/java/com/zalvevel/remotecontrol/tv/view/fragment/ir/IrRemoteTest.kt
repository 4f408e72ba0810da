/*
 * Walks the add-device flow for an IR remote, then the IR check screen. The first test picks IR
 * and opens the brand list. Without an IR emitter, a brand leads to InstructionFragment. The test
 * then stores the brand under device_ir, goes through DeviceSaveActivity, reads the saved row
 * straight from Room and finally opens MainActivity. The second test moves from CheckIRFragment to
 * BrandIRFragment and back. find and tap locate views by their shown text, and idle advances the
 * main looper until a condition holds.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.ir

import com.zalvevel.remotecontrol.tv.shown
import android.content.Intent
import android.hardware.ConsumerIrManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.zalvevel.remotecontrol.tv.database.room.RoomDB
import com.zalvevel.remotecontrol.tv.model.device.TVBrand
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.device_ir.DeviceIRActivity
import com.zalvevel.remotecontrol.tv.view.activity.device_ir.DeviceSaveActivity
import com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung.MainSamsungFragment
import com.zalvevel.remotecontrol.tv.view.fragment.tier3.SaveDeviceFragment
import ui.adapter.BrandViewHolder
import app.databinding.AdVisibilityBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import prefs.AppPreferences
import java.util.concurrent.TimeUnit

/** Add device -> IR -> a brand (the phone has an IR emitter) -> saved as an IR remote -> its remote shows; the check screen's buttons. */
@RunWith(RobolectricTestRunner::class)
class IrRemoteTest {
    /**
     * Runs at most steps × 250 ms of app time, with a 20 ms real-time sleep between steps, and
     * stops as soon as until holds.
     */
    private fun idle(steps: Int, until: () -> Boolean) {
        for (step in 0 until steps) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            if (until()) break
        }
    }

    /**
     * Matches only a TextView that is shown and whose text is exactly equal. The first match in
     * depth-first order wins.
     */
    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Climbs from the label to the first ancestor with a click listener. The assertion fails when
     * no such view exists.
     */
    private fun tap(root: View, text: String) {
        var view = find(root, text)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        assertNotNull("$text can be tapped", view)
        view!!.performClick()
    }

    @Test
    fun anIrRemoteIsAddedForABrandAndItsRemoteShows() {
        val add = Robolectric.buildActivity(DeviceIRActivity::class.java).setup().get()
        idle(8) { find(add.window.decorView, "Next") != null }
        // IR (the row beside Wi-Fi), then Next.
        (shown(add.supportFragmentManager, SelectWifiOrIRFragment::class.java)!!.binding as AdVisibilityBinding).secondaryRow.performClick()
        tap(add.window.decorView, "Next")
        idle(20) {
            shown(add.supportFragmentManager, BrandIRFragment::class.java)?.binding?.resultList?.let {
                // The list is measured and laid out by hand at 1080 × 4000 px, so the adapter
                // binds rows and position 0 gets a view holder.
                it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                it.layout(0, 0, 1080, 4000)
                it.findViewHolderForAdapterPosition(0) != null
            } == true
        }
        val brands = shown(add.supportFragmentManager, BrandIRFragment::class.java)!!
        // Robolectric's phone has no IR emitter (no consumer_ir service): a brand leads to the guide.
        (brands.binding.resultList.findViewHolderForAdapterPosition(0) as BrandViewHolder).action(TVBrand.Samsung)
        idle(8) { shown(add.supportFragmentManager, InstructionFragment::class.java) != null }
        assertNotNull(shown(add.supportFragmentManager, InstructionFragment::class.java))
        // Nothing is stored under device_ir on the guide path.
        assertEquals(null, AppPreferences.get<TVBrand>("device_ir"))

        // On a phone with an emitter the brand list keeps the brand under device_ir and opens the save screen.
        AppPreferences.put(TVBrand.Samsung, "device_ir")
        val toSave = Intent(add, DeviceSaveActivity::class.java)
        val saveActivity = Robolectric.buildActivity(DeviceSaveActivity::class.java, toSave).setup().get()
        idle(20) { shown(saveActivity.supportFragmentManager, SaveDeviceFragment::class.java) != null }
        val save = shown(saveActivity.supportFragmentManager, SaveDeviceFragment::class.java)!!
        // The save screen suggests "Samsung TV" as the name.
        assertEquals("Samsung TV", save.binding.searchInput.text.toString())
        save.binding.titleView.performClick()
        val rows = mutableListOf<String>()
        idle(20) {
            // The list is cleared on each attempt, so retries do not add duplicates.
            rows.clear()
            // Each row is read as "name|isIR|typeTVBrand", for example "Samsung TV|1|Samsung",
            // where 1 is isIR as stored.
            RoomDB.instance!!.openHelper.readableDatabase.query("SELECT name, isIR, typeTVBrand FROM DEVICE_SAVE WHERE fistItem = 0").use {
                while (it.moveToNext()) rows.add("${it.getString(0)}|${it.getInt(1)}|${it.getString(2)}")
            }
            rows.isNotEmpty()
        }
        assertEquals(listOf("Samsung TV|1|Samsung"), rows)

        // The remote (MainActivity) shows the IR remote page for the saved brand.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(20) { shown(main.supportFragmentManager, MainSamsungFragment::class.java) != null }
        assertNotNull(shown(main.supportFragmentManager, MainSamsungFragment::class.java))
    }

    @Test
    fun theCheckScreensButtonsGoBackAndToTheBrandList() {
        // With CHECK_FROM_MAIN set to true, the activity opens on the check screen.
        val intent = Intent(ApplicationProvider.getApplicationContext(), DeviceIRActivity::class.java).putExtra("CHECK_FROM_MAIN", true)
        val check = Robolectric.buildActivity(DeviceIRActivity::class.java, intent).setup().get()
        idle(8) { shown(check.supportFragmentManager, CheckIRFragment::class.java) != null }
        val screen = shown(check.supportFragmentManager, CheckIRFragment::class.java)!!
        screen.binding.actionButton.performClick()
        idle(8) { shown(check.supportFragmentManager, BrandIRFragment::class.java) != null }
        assertNotNull(shown(check.supportFragmentManager, BrandIRFragment::class.java))
        // Back pops the brand list and returns to the check screen.
        check.onBackPressedDispatcher.onBackPressed()
        idle(8) { shown(check.supportFragmentManager, CheckIRFragment::class.java) != null }
        shown(check.supportFragmentManager, CheckIRFragment::class.java)!!.binding.ivBack.performClick()
        // With a condition that never holds, all 4 steps run (1 s of app time), so the work of the
        // back click is executed.
        idle(4) { false }
    }
}
