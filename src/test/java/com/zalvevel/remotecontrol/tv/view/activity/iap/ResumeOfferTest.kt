/*
 * Tests MainActivity's resume offer for a returning tier-1 user who has not bought, with billing
 * started as at launch. Tapping the offer's Continue control must produce exactly one Error
 * purchase event and the purchase_failed toast, close the sheet, and leave is_purchase false. idle
 * advances the main looper in at most 12 steps of 250 ms, with short real sleeps, and stops once
 * its condition holds.
 */
package com.zalvevel.remotecontrol.tv.view.activity.iap

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.pellalia.beta_jsc_lib.iap.StatePurchase
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.utils.LANG
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.dialog.BottomSheetIapResume
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import prefs.AppPreferences
import java.util.concurrent.TimeUnit

/**
 * A returning tier-1 user who has not bought gets MainActivity's resume offer
 * (BottomSheetIapResume); its Continue asks billing for the weekly plan, which answers unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeOfferTest {
    private fun idle(until: () -> Boolean) {
        for (step in 0 until 12) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            if (until()) break
        }
    }

    @Test
    fun theResumeOffersContinueAsksBillingWhichAnswersUnpaid() {
        AppPreferences.put(LANG.EN, "language")
        // As SplashActivity leaves them for a returning tier-1 user, with billing started.
        AppPreferences.put(true, "locale_tier1")
        AppPreferences.put(true, "show_iap_resume")
        val app = ApplicationProvider.getApplicationContext<Application>()
        BillingManager.getInstance(app).init(app)

        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        // The sheet is looked up again on each call because it is added and removed while the
        // looper runs.
        val sheet = { main.supportFragmentManager.fragments.filterIsInstance<BottomSheetIapResume>().firstOrNull() }
        idle { sheet()?.isResumed == true }
        // The in-app update check ran (no Play Store here: nothing is offered).
        assertNotNull(main.appUpdateManager)

        val events = mutableListOf<StatePurchase>()
        BillingManager.getInstance(main).eventPurchase.observeForever { events.add(it.statePurchase) }
        sheet()!!.binding.titleText.performClick()
        // Waits for both the billing event and the sheet's removal, since the dismissal follows
        // the billing answer.
        idle { events.isNotEmpty() && sheet() == null }
        assertEquals(listOf(StatePurchase.Error), events)
        assertEquals(main.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast())
        assertNull("the offer closes", sheet())
        assertFalse(AppPreferences.get(false, "is_purchase"))
        screen.pause().stop().destroy()
    }
}
