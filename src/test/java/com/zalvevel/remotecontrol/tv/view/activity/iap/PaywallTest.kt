/*
 * Tests the three paywall activities, the tier-1 cast tab's mirroring gate and restore on the
 * tutorial paywall, with billing answering unpaid. buyUnpaid opens a paywall with
 * ShowPaymentFrom.BANNER_PREMIUM and observes BillingManager's purchase events. It waits until
 * every expected price is in the view tree, taps the given buy view, and then expects exactly one
 * Error event, the "say" toast, the activity finishing and is_purchase still false. English is set
 * before each test so shown strings and prices compare as written.
 */
package com.zalvevel.remotecontrol.tv.view.activity.iap

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.pellalia.beta_jsc_lib.iap.StatePurchase
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.utils.LANG
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import prefs.AppPreferences
import java.util.concurrent.TimeUnit

/**
 * Each paywall shows its plans at the billing stand-in's prices; buying one asks billing, which
 * answers unpaid (the code's failure message, nothing unlocks), and the restore check finds nothing.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    @Before
    fun english() = AppPreferences.put(LANG.EN, "language")

    /**
     * Runs at most 12 rounds of 250 ms looper time plus 20 ms of real sleep for billing callbacks
     * from other threads. The default condition never stops early, so idle() always runs all 12
     * rounds.
     */
    private fun idle(until: () -> Boolean = { false }) {
        for (step in 0 until 12) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            if (until()) break
        }
    }

    /**
     * Collects the text of every TextView, hidden ones included, since visibility is not checked;
     * the price checks then match substrings of these texts.
     */
    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    private fun <T : Activity> open(type: Class<T>) = Robolectric.buildActivity(
        type, Intent(ApplicationProvider.getApplicationContext(), type).putExtra("ShowPaymentFrom", ShowPaymentFrom.BANNER_PREMIUM)
    ).setup()

    /** Opens the paywall, checks the prices it shows, taps [buy] and checks that the purchase ended unpaid. */
    private fun <T : Activity> buyUnpaid(type: Class<T>, prices: List<String>, buy: (T) -> View) {
        // Events are recorded from before the prices load; they are cleared just before the tap so
        // that only the purchase's own events count.
        val events = mutableListOf<StatePurchase>()
        val screen = open(type)
        val paywall = screen.get()
        BillingManager.getInstance(paywall).eventPurchase.observeForever { events.add(it.statePurchase) }
        idle { prices.all { price -> texts(paywall.window.decorView).any { price in it } } }
        prices.forEach { price -> assertTrue("${type.simpleName} shows $price", texts(paywall.window.decorView).any { price in it }) }
        events.clear()
        buy(paywall).performClick()
        idle { events.isNotEmpty() }
        // Exactly one Error event, with no pending or success event before it.
        assertEquals(listOf(StatePurchase.Error), events)
        assertEquals(paywall.getString(R.string.say), ShadowToast.getTextOfLatestToast())
        assertTrue("the paywall closes", paywall.isFinishing)
        assertFalse(AppPreferences.get(false, "is_purchase"))
        // The paywall is torn down so that the next buyUnpaid call in the same test starts from a
        // fresh screen.
        screen.pause().stop().destroy()
    }

    @Test
    fun eachPaywallShowsItsPlansAndAPurchaseEndsUnpaid() {
        // Each layout puts its buy action on a different binding view, so the test passes in the
        // view to click.
        buyUnpaid(Iap2Activity::class.java, listOf("$2.99", "$9.99", "$19.99")) { it.binding.separator4 }
        buyUnpaid(IapActivity::class.java, listOf("$9.99", "$29.99", "$4.99")) { it.binding.pricePrimaryText }
        // Iap1's slider scrolls itself without end (each settle starts another loop): with the frames paused,
        // its clock moves only in the bounded steps of idle().
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        buyUnpaid(Iap1Activity::class.java, listOf("$4.99")) { it.binding.priceText }
    }

    @Test
    fun paidSetFromTestCodeUnlocksScreenMirroring() {
        // Tier 1: MainActivity's third tab is the cast page, and its paywall is IapActivity.
        AppPreferences.put(true, "locale_tier1")
        // With the tier-1 flag set, MainActivity's page at index 2 is the cast page; it is
        // selected without a smooth scroll.
        val main = Robolectric.buildActivity(com.zalvevel.remotecontrol.tv.view.activity.MainActivity::class.java).setup().get()
        main.binding.viewPagerMain.setCurrentItem(2, false)
        val cast = { main.supportFragmentManager.fragments.filterIsInstance<com.zalvevel.remotecontrol.tv.view.fragment.main.CastFragment>().firstOrNull() }
        idle { cast()?.isResumed == true }
        cast()!!.binding.btnMirror.performClick()
        // Without a purchase, the mirror button opens IapActivity.
        assertEquals(IapActivity::class.java.name, org.robolectric.Shadows.shadowOf(main).nextStartedActivity.component!!.className)

        AppPreferences.put(true, "is_purchase")
        cast()!!.binding.btnMirror.performClick()
        // With is_purchase set, the same button opens the system's wireless display settings
        // instead.
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", org.robolectric.Shadows.shadowOf(main).nextStartedActivity.action)
    }

    @Test
    fun restoreOnTheTutorialPaywallFindsNothing() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        BillingManager.getInstance(app).init(app) // as SplashActivity does
        val screen = Robolectric.buildActivity(com.zalvevel.remotecontrol.tv.view.activity.on_boarding.TutorialActivity::class.java).setup()
        val tutorial = screen.get()
        val host = tutorial.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as androidx.navigation.fragment.NavHostFragment
        // Navigates straight to the fourth tutorial page, where the restore control is.
        host.navController.navigate(R.id.tutorial4Fragment)
        val page = { host.childFragmentManager.fragments.filterIsInstance<com.zalvevel.remotecontrol.tv.view.fragment.onboarding.Tutorial4Fragment>().firstOrNull() }
        idle { page()?.isResumed == true }
        val events = mutableListOf<StatePurchase>()
        BillingManager.getInstance(tutorial).eventPurchase.observeForever { events.add(it.statePurchase) }
        events.clear()
        // The subtitle text acts as the restore control; a restore that finds nothing sends no
        // purchase event and leaves is_purchase false.
        page()!!.binding.textSubtitle.performClick()
        idle()
        assertEquals(emptyList<StatePurchase>(), events)
        assertFalse(AppPreferences.get(false, "is_purchase"))
        screen.pause().stop().destroy()
    }
}
