package com.zalvevel.remotecontrol.tv.cast

import com.zalvevel.remotecontrol.tv.described
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.cast.cast_youtube.CastYoutubeActivity
import com.zalvevel.remotecontrol.tv.view.fragment.main.CastFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences

/** MainActivity's Cast tab: the tile that reads "YouTube" opens YouTube (CastFragment handed it the video chooser's index). */
@RunWith(RobolectricTestRunner::class)
class CastTabTest {
    @Test
    fun theYoutubeTileOpensYoutube() {
        CastTestSupport.connectRoku()
        AppPreferences.put(true, "locale_tier1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.viewPagerMain.setCurrentItem(2, false)
        val cast = { main.supportFragmentManager.fragments.filterIsInstance<CastFragment>().firstOrNull() }
        CastTestSupport.idle(12) { cast()?.isResumed == true }
        CastTestSupport.tappable(described(cast()!!.binding.root, "YouTube")!!).performClick()
        // The Roku is asked for the cast channel first, then (after the ad, which does not load) YouTube opens.
        CastTestSupport.idle(40) { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(CastYoutubeActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }
}
