package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import com.zalvevel.remotecontrol.tv.shown
import com.zalvevel.remotecontrol.tv.idle
import com.zalvevel.remotecontrol.tv.find
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsLogger
import app.databinding.RatingItemBinding
import com.zalvevel.remotecontrol.tv.database.room.RoomDB
import com.zalvevel.remotecontrol.tv.view.activity.LanguageActivity
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.SplashActivity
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import prefs.AppPreferences
import roku.RokuStandIn

/**
 * A tier-1 first start goes through the tutorial pages, connects the Roku, shows the paywall (billing
 * answers unpaid) and, once the paywall is closed, ends on MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {
    companion object {
        init {
            System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
            Thread { RokuStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
            Thread.sleep(500)
        }
    }

    /** Runs what is due on the main thread without letting app time run on (page 2's bar stands still). */
    private fun await(until: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(50)
        }
    }

    /** The search (started at the splash) has listed the TV. */
    private fun tvFound() = RoomDB.instance!!.openHelper.readableDatabase.query("SELECT count(*) FROM DEVICE WHERE isVisible = 1").use { it.moveToFirst() && it.getInt(0) > 0 }

    private fun nextScreen(): Intent {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        idle(60) { shadowOf(app).peekNextStartedActivity()?.component != null }
        return shadowOf(app).nextStartedActivity
    }

    private fun <T : Activity> open(type: Class<T>): T {
        val intent = nextScreen()
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private inline fun <reified T : Fragment> TutorialActivity.page(): T {
        idle(80) { shown(supportFragmentManager, T::class.java) != null }
        return shown(supportFragmentManager, T::class.java) ?: throw AssertionError("${T::class.java.simpleName} is not shown")
    }

    @Test
    fun aTier1FirstStartGoesThroughTheTutorialAndThePaywallToMain() {
        val config = java.io.File.createTempFile("remote-config", ".json")
        config.writeText("""{"country": "[\"us\"]"}""")
        System.setProperty("remoteconfig.file", config.path)
        // Frames (page 2's bar among them) run only as idle() moves app time on: left running, each frame that
        // await() let through moved the clock on, and the bar could end while the test waited for the search.
        ShadowChoreographer.setPaused(true)
        try {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            val language = open(LanguageActivity::class.java)
            language.binding.switchA.rootView.performClick()
            language.binding.rootView.performClick()
            val activity = open(TutorialActivity::class.java)
            val next = activity.page<Tutorial1Fragment>().binding.titleText
            // The search runs in real time while page 2's bar runs on app time: the TV is found before page 2 opens,
            // and page 2 goes on (to the device page, as a TV is found) before app time runs on.
            await { tvFound() }
            // Page 2 hides the stored TVs and searches anew; its check for no result ends the loading state a second
            // (real time) later. Wait for that and for the TV listed again, so that the bar ends with a TV ready.
            next.performClick()
            await { shown(activity.supportFragmentManager, Tutorial2Fragment::class.java)?.let { !it.deviceViewModel.loadingState.get() && tvFound() } == true }
            await { shown(activity.supportFragmentManager, Tutorial2Fragment::class.java)?.isReady == true || shown(activity.supportFragmentManager, DeviceTutorialFragment::class.java) != null }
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

            // Billing answers unpaid: the paywall stays until its close button shows and is tapped.
            val paywall = activity.page<Tutorial4Fragment>()
            paywall.binding.textTitle.performClick()
            // The close button shows after 3 s of real time (PaymentViewModel.countDownShowBtn).
            idle(200) { paywall.binding.btnClose.visibility == View.VISIBLE }
            paywall.binding.btnClose.performClick()
            val started = generateSequence { shadowOf(activity).nextStartedActivity }.mapNotNull { it.component?.className }.toList()
            assertEquals(listOf(MainActivity::class.java.name), started)
            assertEquals(false, AppPreferences.get(true, "is_first_open_app"))
            assertEquals(false, AppPreferences.get(false, "is_purchase"))
        } finally {
            System.clearProperty("remoteconfig.file")
        }
    }
}
