package com.zalvevel.remotecontrol.tv.view.activity

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.zalvevel.remotecontrol.tv.MyApp
import com.zalvevel.remotecontrol.tv.utils.LANG
import com.zalvevel.remotecontrol.tv.view.activity.on_boarding.OnBoardingActivity
import com.zalvevel.remotecontrol.tv.view.activity.on_boarding.TutorialActivity
import com.zalvevel.remotecontrol.tv.view.fragment.onboardtier3.OnBoard4Fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import prefs.AppPreferences
import java.util.concurrent.TimeUnit

/**
 * A first start goes splash, language, onboarding, Home; a second start goes straight to Home;
 * in a country that Remote Config lists (tier 1) the language screen leads to the tutorial.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = ApplicationProvider.getApplicationContext<MyApp>()

    /**
     * Lets the app run, its time in steps of 250 ms and some real time for its background work (slow on a loaded
     * machine), for up to 30 s of real time, and returns the next screen it opens.
     */
    private fun nextScreen(): Intent {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            val next = shadowOf(app).nextStartedActivity
            if (next?.component != null) return next
        }
        throw AssertionError("no screen opened")
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun firstStartChoosesALanguageAndReachesHomeAndASecondStartGoesStraightHome() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val language = open(LanguageActivity::class.java, nextScreen())

        language.binding.switchB.rootView.performClick()
        assertEquals(LANG.FR, AppPreferences.get<LANG>("language"))
        language.binding.rootView.performClick()

        val onboarding = open(OnBoardingActivity::class.java, nextScreen())
        onboarding.binding.viewPager.currentItem = onboarding.binding.viewPager.adapter!!.itemCount - 1
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        val lastPage = onboarding.supportFragmentManager.fragments.filterIsInstance<OnBoard4Fragment>().first()
        // The pages show in the chosen language: French.
        assertEquals("Commencer", lastPage.binding.titleView.text.toString())
        lastPage.binding.titleView.performClick()
        open(HomeActivity::class.java, nextScreen())

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        open(HomeActivity::class.java, nextScreen())
    }

    @Test
    fun aFirstStartInATier1CountryGoesFromTheLanguageScreenToTheTutorial() {
        val config = java.io.File.createTempFile("remote-config", ".json")
        config.writeText("""{"country": "[\"us\"]"}""")
        System.setProperty("remoteconfig.file", config.path)
        try {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            val language = open(LanguageActivity::class.java, nextScreen())
            language.binding.switchA.rootView.performClick()
            language.binding.rootView.performClick()
            open(TutorialActivity::class.java, nextScreen())
        } finally {
            System.clearProperty("remoteconfig.file")
        }
    }
}
