package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.analytics.AnalyticsLogger
import app.databinding.RatingItemBinding
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.on_boarding.TutorialActivity
import com.zalvevel.remotecontrol.tv.view.dialog.ModeDialog
import com.zalvevel.remotecontrol.tv.view.fragment.tier3.RatingFeedBackFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import prefs.AppPreferences
import roku.RokuStandIn
import java.util.concurrent.TimeUnit

/** A5: a tier-1 first start goes through the tutorial pages, connects the Roku, meets the paywall (unpaid) and ends on MainActivity. */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {
    companion object {
        init {
            System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
            Thread { RokuStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
            Thread.sleep(500)
        }
    }

    private fun idle(steps: Int, until: () -> Boolean) {
        for (step in 0 until steps) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
            if (until()) break
        }
    }

    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun <T : Fragment> shown(manager: FragmentManager, type: Class<T>): T? {
        for (fragment in manager.fragments) {
            if (type.isInstance(fragment) && fragment.isVisible) return type.cast(fragment)
            shown(fragment.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    private inline fun <reified T : Fragment> TutorialActivity.page(): T {
        idle(80) { shown(supportFragmentManager, T::class.java) != null }
        return shown(supportFragmentManager, T::class.java) ?: throw AssertionError("${T::class.java.simpleName} is not shown")
    }

    @Test
    fun theTutorialConnectsTheTvShowsThePaywallAndEndsOnMain() {
        val activity = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        activity.page<Tutorial1Fragment>().binding.titleText.performClick()
        // Page 2 searches and, with a TV found, goes on to the device page at the end of its bar.
        val devices = activity.page<DeviceTutorialFragment>()
        idle(60) { find(devices.binding.root, "Living Room Roku") != null }
        var row = find(devices.binding.root, "Living Room Roku")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        val rating = activity.page<Tutorial3Fragment>()
        assertEquals("the connected TV is kept", "Living Room Roku", AnalyticsLogger.getDevice()?.name)

        rating.binding.subtitleText.performClick()
        val dialog = ShadowDialog.getLatestDialog() as ModeDialog
        (dialog.binding as RatingItemBinding).ratingBar.rating = 3f
        (dialog.binding as RatingItemBinding).titleView.performClick()
        idle(8) { shown(activity.supportFragmentManager, RatingFeedBackFragment::class.java) != null }
        val feedback = shown(activity.supportFragmentManager, RatingFeedBackFragment::class.java)
        assertNotNull(feedback)
        feedback!!.binding.etFeedBack.setText("More keys")
        feedback.binding.btnSend.performClick()

        val paywall = activity.page<Tutorial4Fragment>()
        paywall.binding.textTitle.performClick()
        // Billing answers unpaid: the purchase ends cancelled, and the app goes on to Main.
        idle(20) { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("sub_week", BillingManager.getInstance(activity).eventPurchase.value?.idProduct)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(false, AppPreferences.get(true, "is_first_open_app"))
        assertEquals(false, AppPreferences.get(false, "is_purchase"))
    }
}
