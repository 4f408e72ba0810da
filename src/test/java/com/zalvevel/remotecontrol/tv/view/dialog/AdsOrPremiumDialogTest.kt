package com.zalvevel.remotecontrol.tv.view.dialog

import com.zalvevel.remotecontrol.tv.utils.LANG
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import prefs.AppPreferences
import java.util.concurrent.TimeUnit

/**
 * "watch an ad" on MainActivity's ads-or-premium offer while the ads stand-in has no fill: the
 * loading dialog shows and closes on the failed load (before the code's 5 s timeout), and nothing
 * is granted (no reward time stamp, the click count unchanged).
 */
@RunWith(RobolectricTestRunner::class)
class AdsOrPremiumDialogTest {
    @Test
    fun watchingAnAdWithNoFillClosesTheLoadingDialogAndGrantsNothing() {
        AppPreferences.put(LANG.EN, "language")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        val clicks = AppPreferences.get(1, "count_click_control")

        main.binding.btnPowerMobile.performClick()
        val offer = main.dialogAdsOrPremium
        assertTrue(offer.isShowing)
        offer.binding.subtitleText.performClick()
        assertFalse(offer.isShowing)
        assertTrue("the ad is loading", main.loadAdsDialog.value.isShowing)

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse("no fill closes the loading dialog", main.loadAdsDialog.value.isShowing)
        assertEquals(0L, AppPreferences.get(0L, "TIME_LAST"))
        assertEquals(clicks, AppPreferences.get(1, "count_click_control"))
    }
}
