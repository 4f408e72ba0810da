package com.zalvevel.remotecontrol.tv.view.activity

import android.widget.EditText
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.awaitLog
import com.zalvevel.remotecontrol.tv.cast.CastTestSupport
import com.zalvevel.remotecontrol.tv.described
import com.zalvevel.remotecontrol.tv.find
import com.zalvevel.remotecontrol.tv.idle
import com.zalvevel.remotecontrol.tv.shown
import com.zalvevel.remotecontrol.tv.view.dialog.DialogInstallRoku
import com.zalvevel.remotecontrol.tv.view.fragment.main.CastFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AppPreferences
import java.io.File

/**
 * A Roku without the Media Cast channel (706454): Photos on MainActivity's Cast tab opens the install guide; its three
 * steps, a link typed in its dialog and confirmed (Select on the TV), then the last step's Next (the channel's page).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class InstallAppOnRokuTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun theGuideSendsSelectThenOpensTheCastChannel() {
        // The stand-in reads its apps as it starts (CastTestSupport starts it): this one lacks the cast channel.
        val apps = folder.newFile("apps.xml").apply { writeText(File("stubs/roku/apps.xml").readLines().filterNot { "706454" in it }.joinToString("\n")) }
        System.setProperty("roku.apps", apps.path)
        CastTestSupport.connectRoku()
        AppPreferences.put(true, "locale_tier1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.viewPagerMain.setCurrentItem(2, false)
        val cast = { main.supportFragmentManager.fragments.filterIsInstance<CastFragment>().firstOrNull() }
        idle(12) { cast()?.isResumed == true }
        CastTestSupport.tappable(described(cast()!!.binding.root, "Photos")!!).performClick()
        idle(40) { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(InstallAppOnRokuActivity::class.java.name, started.component?.className)
        val guide = Robolectric.buildActivity(InstallAppOnRokuActivity::class.java, started).setup().get()
        val next = { CastTestSupport.tappable(described(guide.window.decorView, "Next")!!).performClick() }
        repeat(3) { next(); idle(4) }
        val dialog = shown<DialogInstallRoku>(guide.supportFragmentManager)!!.requireView()
        dialog.findViewById<EditText>(R.id.editText).setText("https://my.roku.com/add/mediacast")
        find(dialog, "Confirm")!!.performClick()
        awaitLog("ECP POST /keypress/Select")
        idle(4)
        next()
        awaitLog("ECP POST /launch/11?contentId=706454")
    }
}
