/*
 * Checks the free-press limit on an IR remote. The test saves a Samsung IR device, opens
 * MainActivity, presses the home key and reads the click counter from AnalyticsLogger. The
 * counter, the ads-or-premium dialog and the TIME_LAST preference are the shared state: ten
 * presses raise the count from 1 to 11 and the next shows the dialog. A fresh TIME_LAST then sends
 * a press to Iap2Activity, and one older than 15 s brings the dialog back. The steps must run in
 * this order, because each relies on the count and stamp left by the one before.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.ir

import com.zalvevel.remotecontrol.tv.shown
import app.analytics.AnalyticsLogger
import com.zalvevel.remotecontrol.tv.model.device.TVBrand
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.device_ir.DeviceSaveActivity
import com.zalvevel.remotecontrol.tv.view.activity.iap.Iap2Activity
import com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung.MainSamsungFragment
import com.zalvevel.remotecontrol.tv.view.fragment.tier3.SaveDeviceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import prefs.AppPreferences
import java.util.concurrent.TimeUnit

/** An IR remote's presses count toward the IR gate; past the free presses the ads-or-premium dialog shows, with its 15 s cooldown. */
@RunWith(RobolectricTestRunner::class)
class IrGateTest {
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

    @Test
    fun tenPressesAreFreeThenTheAdsOrPremiumDialogThenThePaywallWithinItsCooldown() {
        // A Samsung IR remote, saved as on a phone with an emitter (IrRemoteTest).
        AppPreferences.put(TVBrand.Samsung, "device_ir")
        val saving = Robolectric.buildActivity(DeviceSaveActivity::class.java).setup().get()
        idle(20) { shown(saving.supportFragmentManager, SaveDeviceFragment::class.java) != null }
        shown(saving.supportFragmentManager, SaveDeviceFragment::class.java)!!.binding.titleView.performClick()
        // The save is written off the main thread, so the test waits until the stored device reads
        // as IR.
        idle(20) { AnalyticsLogger.getDeviceSave()?.isIR == true }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(20) { shown(main.supportFragmentManager, MainSamsungFragment::class.java) != null }
        val home = shown(main.supportFragmentManager, MainSamsungFragment::class.java)!!.binding.homeButton

        // The count starts at 1 and each press below 11 adds one.
        for (press in 1..10) {
            home.performClick()
            // The count starts at 1, so press 1 is awaited at 2 and press 10 at 11.
            idle(8) { AnalyticsLogger.getClickControlCount() == press + 1 }
        }
        assertEquals(11, AnalyticsLogger.getClickControlCount())
        assertFalse(main.dialogAdsOrPremium.isShowing)
        home.performClick()
        idle(8) { main.dialogAdsOrPremium.isShowing }
        assertTrue("the 11th press shows the ads-or-premium dialog", main.dialogAdsOrPremium.isShowing)
        // The dialog's left image is clicked before TIME_LAST is stamped.
        main.dialogAdsOrPremium.binding.leftImage.performClick()

        // A watched rewarded ad stamps TIME_LAST (BaseActivityShowAdsVideo13): within 15 s a press opens the paywall.
        AppPreferences.put(System.currentTimeMillis(), "TIME_LAST")
        home.performClick()
        idle(8) { shadowOf(main).peekNextStartedActivity() != null }
        // The safe calls turn a missing intent into null, so the test fails the equality check
        // instead of throwing.
        assertEquals(Iap2Activity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        assertFalse(main.dialogAdsOrPremium.isShowing)

        // After the cooldown the dialog shows again.
        AppPreferences.put(System.currentTimeMillis() - 16_000, "TIME_LAST")
        home.performClick()
        idle(8) { main.dialogAdsOrPremium.isShowing }
        assertTrue(main.dialogAdsOrPremium.isShowing)
        // Presses past the limit leave the count at 11.
        assertEquals(11, AnalyticsLogger.getClickControlCount())
    }
}
