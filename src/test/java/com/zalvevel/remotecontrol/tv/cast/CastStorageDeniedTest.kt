/*
 * Opens MainActivity on the Cast tab with audio and storage reads denied through Robolectric's
 * shadow application, then taps the Music tile and expects the code's PermissionDialog. It then
 * checks that no activity was started and that the log holds no audio cast to the Roku server,
 * which connectRoku stored as the current device.
 */
package com.zalvevel.remotecontrol.tv.cast

import android.Manifest
import androidx.test.core.app.ApplicationProvider
import com.zalvevel.remotecontrol.tv.find
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.dialog.PermissionDialog
import com.zalvevel.remotecontrol.tv.view.fragment.main.CastFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.AppPreferences

/** Storage denied: the Cast tab's Music, with the phone's media not readable, shows the code's permission prompt and casts nothing. */
@RunWith(RobolectricTestRunner::class)
class CastStorageDeniedTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun withoutStorageMusicAsksForThePermissionAndCastsNothing() {
        val support = CastTestSupport
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        support.phoneMedia(folder.root).onWifi(app)
        // READ_MEDIA_AUDIO applies from Android 13 and READ_EXTERNAL_STORAGE to older levels, so
        // denying both keeps the media unreadable at either SDK level.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
        support.connectRoku()
        AppPreferences.put(true, "locale_tier1") // the Cast tab of the main pages (ScreenMirrorTest's start)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Index 2 of the main pager is the Cast tab; false skips the scroll animation.
        main.binding.viewPagerMain.setCurrentItem(2, false)
        val cast = { main.supportFragmentManager.fragments.filterIsInstance<CastFragment>().firstOrNull() }
        // The fragment is looked up again on each poll, since it may not exist yet right after
        // setCurrentItem.
        support.idle(12) { cast()?.isResumed == true }
        cast()!!.binding.photoFive.performClick() // Music
        support.idle(40) { ShadowDialog.getLatestDialog() is PermissionDialog }
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue("the permission prompt: $prompt", prompt is PermissionDialog && prompt.isShowing)
        // The prompt must show the text of that string resource, resolved through the activity.
        assertNotNull(find(prompt.window!!.decorView, main.getString(2132017307)))
        // The condition never holds, so all eight steps run and a cast started after the prompt
        // would still show up in the checks below.
        support.idle(8) { false }
        assertNull("no cast screen opens", shadowOf(main).nextStartedActivity)
        assertFalse("nothing reaches the TV", "type=audio" in support.log())
    }
}
