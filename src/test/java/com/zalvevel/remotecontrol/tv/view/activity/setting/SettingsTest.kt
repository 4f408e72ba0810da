/*
 * Robolectric tests that click the settings rows through their bindings and then check what
 * followed: a child fragment, a started intent, a dialog, a stored preference or a toast. Every
 * test first stores English under "language", so string lookups and text matches such as "Privacy
 * Policy" hold. The helpers work together: idle advances the main looper in 250 ms slices until a
 * condition holds, shown walks nested fragment managers for a fragment of a given type, and texts
 * gathers every TextView's text under a view. Under Robolectric a started activity is only queued,
 * so tests read the intent from the shadow queue and build that activity by hand.
 */
package com.zalvevel.remotecontrol.tv.view.activity.setting

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.pellalia.beta_jsc_lib.iap.StatePurchase
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.utils.LANG
import com.zalvevel.remotecontrol.tv.view.activity.HomeActivity
import com.zalvevel.remotecontrol.tv.view.activity.iap.Iap2Activity
import com.zalvevel.remotecontrol.tv.view.dialog.faqs.BottomSheetTips
import com.zalvevel.remotecontrol.tv.view.fragment.tier3.SettingTextPage
import com.zalvevel.remotecontrol.tv.view.fragment.tier3.SettingTier3Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import prefs.AppPreferences
import java.util.concurrent.TimeUnit

/**
 * The rows of Home's settings page and of SettingActivity open their screen, sheet,
 * dialog or outside intent; policy and terms show their texts; donation asks billing, which answers unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Each step runs main-looper work due within the next 250 ms of app time, then sleeps 20 ms of
     * real time so background threads can post results. It stops once until returns true, so at
     * most steps × 250 ms of app time pass (8 steps = 2 s by default). The default until never
     * holds, so a bare idle() always runs every step.
     */
    private fun idle(steps: Int = 8, until: () -> Boolean = { false }) {
        for (step in 0 until steps) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            if (until()) break
        }
    }

    /**
     * Depth-first: a TextView gives its own text and is not searched further, a ViewGroup gives
     * its children's texts in child order, and any other view gives nothing. Buttons are
     * TextViews, so their labels are included.
     */
    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    /**
     * Returns the first fragment of the type in depth-first order, checking each fragment before
     * its child manager, or null if none is attached. Only the type is checked, not visibility or
     * lifecycle state.
     */
    private fun <T : Fragment> shown(manager: FragmentManager, type: Class<T>): T? {
        for (fragment in manager.fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment)
            shown(fragment.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    /**
     * Page index 2 is selected without animation. The !! fails the test if the settings fragment
     * is not resumed within the default 8 steps.
     */
    private fun homeSettings(): Pair<HomeActivity, SettingTier3Fragment> {
        AppPreferences.put(LANG.EN, "language")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.viewPager.setCurrentItem(2, false)
        idle { shown(home.supportFragmentManager, SettingTier3Fragment::class.java)?.isResumed == true }
        return home to shown(home.supportFragmentManager, SettingTier3Fragment::class.java)!!
    }

    @Test
    fun homeSettingsRowsOpenTheirScreens() {
        val (home, page) = homeSettings()
        val app = shadowOf(home)

        // A page of its own: blocked devices
        page.binding.itemOne.performClick()
        // Blocked devices is added to the settings page's child manager, so the search starts
        // there. Waiting for its view keeps requireView() below from throwing.
        idle { shown(page.childFragmentManager, SettingTextPage::class.java)?.view != null }
        val blocked = shown(page.childFragmentManager, SettingTextPage::class.java)!!
        assertTrue(texts(blocked.requireView()).contains(home.getString(R.string.setting_blocked_devices)))

        // An activity: the privacy policy, whose text comes from the assets
        page.binding.itemThree.performClick()
        // nextStartedActivity removes the intent from the queue, so later checks see only
        // activities started after this click.
        val policy = app.nextStartedActivity
        assertEquals(PolicyAndTermActivity::class.java.name, policy.component!!.className)
        // The screen is built from the captured intent, so it receives whatever that intent
        // carries. The terms test builds the same activity from another intent and sees another
        // text.
        val policyScreen = Robolectric.buildActivity(PolicyAndTermActivity::class.java, policy).setup().get()
        // Up to 60 steps, that is 15 s of app time, because the text is read from assets and may
        // arrive some steps later.
        idle(60) { texts(policyScreen.window.decorView).any { it.startsWith("Privacy Policy") } }
        assertTrue(texts(policyScreen.window.decorView).any { it.startsWith("Privacy Policy") })

        // A sheet: help is the tips and FAQ sheet
        page.binding.itemFive.performClick()
        // The sheet is attached to the activity's manager, not to the page's child manager.
        idle { shown(home.supportFragmentManager, BottomSheetTips::class.java) != null }
        assertNotNull(shown(home.supportFragmentManager, BottomSheetTips::class.java))

        // The premium banner opens the paywall
        page.binding.itemTwelve.root.performClick()
        // peekNextStartedActivity leaves the intent queued; the next line takes it off.
        idle { app.peekNextStartedActivity() != null }
        assertEquals(Iap2Activity::class.java.name, app.nextStartedActivity.component!!.className)

        // An outside intent: share opens the share sheet
        page.binding.itemEight.performClick()
        assertEquals(Intent.ACTION_CHOOSER, app.nextStartedActivity.action)

        // A switch: vibration off is stored, and back on again
        page.binding.itemVibrator.performClick()
        // Each default is the opposite of the expected value, so the check passes only if a value
        // was really stored: with default true the read must give false, and on the second click
        // with default false it must give true.
        assertFalse(AppPreferences.get(true, "VIBRATOR"))
        page.binding.itemVibrator.performClick()
        assertTrue(AppPreferences.get(false, "VIBRATOR"))
    }

    @Test
    fun theTermsShowTheirTextAndADonationEndsUnpaid() {
        AppPreferences.put(LANG.EN, "language")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // With no condition, all 8 steps run, giving 2 s of app time for the screen to settle.
        idle()
        settings.binding.itemTerms.performClick()
        val terms = Robolectric.buildActivity(PolicyAndTermActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        idle(60) { texts(terms.window.decorView).any { it.startsWith("Terms of Use") } }
        assertTrue(texts(terms.window.decorView).any { it.startsWith("Terms of Use") })

        val events = mutableListOf<StatePurchase>()
        // observeForever needs no lifecycle owner and also delivers any value the LiveData already
        // holds. The equality below therefore shows that Error was the only state seen at all.
        BillingManager.getInstance(settings).eventPurchase.observeForever { events.add(it.statePurchase) }
        settings.findViewById<View>(R.id.settingDonation).performClick()
        // The toast is read before any idling, so it must be shown directly by the click.
        assertEquals(settings.getString(R.string.str_thanks_you_for_donation), ShadowToast.getTextOfLatestToast())
        idle(60) { events.isNotEmpty() }
        assertEquals(listOf(StatePurchase.Error), events)
        // With default false, both a missing key and a stored false pass.
        assertFalse(AppPreferences.get(false, "is_purchase"))

        // A language picked here is reported when the settings close.
        settings.binding.itemLanguage.performClick()
        // The cast fails the test if the latest dialog is not a ModeDialog.
        val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.zalvevel.remotecontrol.tv.view.dialog.ModeDialog
        (picker.binding as app.databinding.KeyPadBinding).key3.root.performClick()
        settings.onBackPressedDispatcher.onBackPressed()
        // The shadow records the result code set before the activity finished.
        assertEquals(9898, shadowOf(settings).resultCode)
    }

    @Test
    fun theFeedbackFormIsBuiltAgainWithItsScreen() {
        AppPreferences.put(LANG.EN, "language")
        // The controller is kept because recreate() replaces the activity instance. Each later
        // lookup goes through home.get() to reach the current one.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home.get().binding.viewPager.setCurrentItem(2, false)
        idle { shown(home.get().supportFragmentManager, SettingTier3Fragment::class.java)?.isResumed == true }
        shown(home.get().supportFragmentManager, SettingTier3Fragment::class.java)!!.binding.itemContact.performClick()
        idle { shown(home.get().supportFragmentManager, com.zalvevel.remotecontrol.tv.view.fragment.tier3.RatingFeedBackFragment::class.java) != null }
        // The old instance is destroyed and a new one is built. The checks below look for the
        // feedback fragment in the new instance's manager.
        home.recreate()
        idle { shown(home.get().supportFragmentManager, com.zalvevel.remotecontrol.tv.view.fragment.tier3.RatingFeedBackFragment::class.java) != null }
        assertNotNull(shown(home.get().supportFragmentManager, com.zalvevel.remotecontrol.tv.view.fragment.tier3.RatingFeedBackFragment::class.java))
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // words measured as drawn
    fun choosingSpanishInHomeSettingsShowsTheScreensInSpanish() {
        val (home, page) = homeSettings()
        page.binding.itemTen.performClick()
        val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.zalvevel.remotecontrol.tv.view.dialog.ModeDialog
        idle()
        // keyMenu is the row whose label reads Español.
        val spanish = (picker.binding as app.databinding.KeyPadBinding).keyMenu.label
        assertEquals("Español", spanish.text.toString())
        // A finger taps the word where the shown dialog draws it: the word has its room, and the touch lands on its row.
        val seen = android.graphics.Rect()
        // getGlobalVisibleRect returns false when no part of the view is on screen. The visible
        // width must be at least the drawn width of the word, so a clipped label fails.
        assertTrue("the word shows whole", spanish.getGlobalVisibleRect(seen) && seen.width() >= spanish.paint.measureText("Español"))
        val at = IntArray(2).also { spanish.getLocationInWindow(it) }
        // The touch goes to the label's centre in window coordinates and is dispatched from the
        // dialog's decor view, so the dialog's own hit testing picks the target. For a label at
        // (100, 400) that is 200 × 60, the touch lands at (200, 430).
        com.zalvevel.remotecontrol.tv.touch(picker.window!!.decorView, at[0] + spanish.width / 2f, at[1] + spanish.height / 2f)
        idle()
        assertEquals(LANG.ES, AppPreferences.get<LANG>("language"))
        // The running activity's resources already answer in Spanish after the pick.
        assertEquals("Ajustes", home.getString(R.string.settings))

        // A new screen starts in the chosen language.
        val next = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        next.binding.viewPager.setCurrentItem(2, false)
        idle { shown(next.supportFragmentManager, SettingTier3Fragment::class.java)?.isResumed == true }
        val again = shown(next.supportFragmentManager, SettingTier3Fragment::class.java)!!
        // containsAll ignores order and any other texts on the page.
        assertTrue(texts(again.requireView()).containsAll(listOf("Ajustes", "Idioma", "Valorar la app")))

        // Japanese is set as the locale language "ja", whose resources hold its words.
        again.binding.itemTen.performClick()
        idle()
        ((org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.zalvevel.remotecontrol.tv.view.dialog.ModeDialog).binding as app.databinding.KeyPadBinding).key7.root.performClick()
        idle()
        assertEquals(LANG.JP, AppPreferences.get<LANG>("language"))
        // The first locale of the new activity's configuration carries the language code.
        assertEquals("ja", next.resources.configuration.locales[0].language)
        assertEquals("設定", next.getString(R.string.settings))
    }
}
