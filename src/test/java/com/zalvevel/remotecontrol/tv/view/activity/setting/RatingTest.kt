/*
 * Tests SettingActivity's rating dialog and RatingFeedBackActivity. rate sets the latest
 * ModeDialog's rating bar and submits it with the titleView. Two stars open the feedback form,
 * five stars end on a view intent for the store page, and the prompt from rateApp starts nothing
 * when it is closed with reviewCountView. The form hides send while its text is empty, stays open
 * when asked to send empty text, and thanks the user and finishes once text is written.
 */
package com.zalvevel.remotecontrol.tv.view.activity.setting

import android.content.Intent
import app.databinding.RatingItemBinding
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.bus.Rating
import com.zalvevel.remotecontrol.tv.bus.TypeShowIAP
import com.zalvevel.remotecontrol.tv.utils.LANG
import com.zalvevel.remotecontrol.tv.view.activity.RatingFeedBackActivity
import com.zalvevel.remotecontrol.tv.view.dialog.ModeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import prefs.AppPreferences
import java.util.concurrent.TimeUnit

/**
 * The rating dialog sends a low rating to the feedback form, a high one to the in-app review
 * (which fails with no Play Store here, so the store page opens), and "Not now" nowhere; the form
 * refuses an empty text and sends a written one.
 */
@RunWith(RobolectricTestRunner::class)
class RatingTest {
    @Before
    fun english() = AppPreferences.put(LANG.EN, "language")

    /**
     * Eight looper steps of 250 ms, each followed by 20 ms of real sleep, so asynchronous work
     * such as the failing review request can finish.
     */
    private fun idle() = repeat(8) { ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS); Thread.sleep(20) }

    /**
     * Takes the most recently shown dialog as the rating dialog; the casts throw if it is not a
     * ModeDialog with a RatingItemBinding.
     */
    private fun rate(stars: Float) {
        val dialog = ShadowDialog.getLatestDialog() as ModeDialog
        val binding = dialog.binding as RatingItemBinding
        binding.ratingBar.rating = stars
        binding.titleView.performClick()
    }

    @Test
    fun aLowRatingOpensTheFeedbackFormWhichRefusesAnEmptyText() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.binding.itemRateApp.performClick()
        rate(2f)
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(RatingFeedBackActivity::class.java.name, next.component!!.className)

        val form = Robolectric.buildActivity(RatingFeedBackActivity::class.java, next).setup().get()
        idle()
        assertEquals("send is hidden while the text is empty", android.view.View.GONE, form.binding.btnSend.visibility)
        // A click on the hidden send button still runs its listener, which refuses the empty text
        // without closing the form.
        form.binding.btnSend.performClick()
        assertEquals("You can enter your feedback!", ShadowToast.getTextOfLatestToast())
        assertFalse(form.isFinishing)

        form.binding.etFeedBack.setText("The volume keys are slow")
        // Idling lets the form react to the new text and show send.
        idle()
        assertEquals(android.view.View.VISIBLE, form.binding.btnSend.visibility)
        form.binding.btnSend.performClick()
        assertEquals(form.getString(R.string.thanks__), ShadowToast.getTextOfLatestToast())
        assertTrue(form.isFinishing)
    }

    @Test
    fun aHighRatingAsksForAReviewAndNotNowGoesNowhere() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        idle()
        settings.binding.itemRateApp.performClick()
        rate(5f)
        // With no Play Store, the in-app review fails and the dialog falls back to a view intent
        // for the app's store page.
        val store = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.startsWith("https://play.google.com/store/apps/details?id="))

        // The prompt after a connect (tier 1): "Not now" closes it and opens nothing.
        settings.rateApp(Rating(TypeShowIAP.SETTINGS))
        // The latest dialog is now the prompt that rateApp has just shown.
        val prompt = ShadowDialog.getLatestDialog() as ModeDialog
        (prompt.binding as RatingItemBinding).reviewCountView.performClick()
        idle()
        assertFalse(prompt.isShowing)
        // Null means nothing was started after the store intent, which was already read above.
        assertNull(shadowOf(settings).nextStartedActivity)
    }
}
