/*
 * Sets up a host where only the Cast settings intent resolves, marks the user as tier-1 and a
 * purchaser, opens MainActivity on its Cast page, taps the mirror button and checks the action of
 * the intent that was started.
 */
package com.zalvevel.remotecontrol.tv.cast

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.fragment.main.CastFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences

/**
 * Screen mirroring's fallback: on a phone without the Wi-Fi Display settings screen, a purchaser's mirror tap opens
 * the Cast settings (the paywall and WIFI_DISPLAY_SETTINGS paths are PaywallTest's).
 */
@RunWith(RobolectricTestRunner::class)
class ScreenMirrorTest {
    @Test
    fun withoutWifiDisplaySettingsThePurchaserGetsCastSettings() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // With activity checks on, starting an intent that no activity resolves throws instead of
        // being recorded, as on a phone that lacks that screen.
        shadowOf(app).checkActivities(true)
        // The only settings screen the package manager can resolve is Cast settings, so any other
        // settings intent the tap tries goes unanswered.
        val castSettings = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "CastSettings" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Settings.ACTION_CAST_SETTINGS), castSettings)
        AppPreferences.put(true, "locale_tier1")
        // is_purchase makes the tap take the purchaser's route, not the paywall.
        AppPreferences.put(true, "is_purchase")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Page 2 of the main pager holds the CastFragment; false switches without the scroll
        // animation.
        main.binding.viewPagerMain.setCurrentItem(2, false)
        val cast = { main.supportFragmentManager.fragments.filterIsInstance<CastFragment>().firstOrNull() }
        // The fragment must be resumed before its binding's button is tapped.
        CastTestSupport.idle(12) { cast()?.isResumed == true }
        cast()!!.binding.btnMirror.performClick()
        // The intent that is expected to be recorded first after the tap is the Cast settings one.
        assertEquals(Settings.ACTION_CAST_SETTINGS, shadowOf(main).nextStartedActivity.action)
    }
}
