package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import com.zalvevel.remotecontrol.tv.idle
import com.zalvevel.remotecontrol.tv.find
import android.content.pm.PackageInfo
import android.view.View
import androidx.fragment.app.FragmentManager
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import com.zalvevel.remotecontrol.tv.view.activity.iap.Iap2Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.AppPreferences
import samsung.SamsungStandIn

/**
 * The voice gate (as SamsungControlTest connects): a non-purchaser's voice key counts against 10 free voice uses
 * outside tier 1, then opens the paywall; a free use asks for the microphone before the voice sheet.
 */
@RunWith(RobolectricTestRunner::class)
class SamsungVoiceGateTest {
    companion object {
        init {
            System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
            Thread { SamsungStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
            Thread.sleep(3000)
        }
    }

    /**
     * Depth-first over each fragment and its child fragments, returning the first visible
     * MainSamsungFragment, meaning added, not hidden and with a shown view; null if there is none.
     */
    private fun remote(manager: FragmentManager): MainSamsungFragment? {
        for (fragment in manager.fragments) {
            if (fragment is MainSamsungFragment && fragment.isVisible) return fragment
            remote(fragment.childFragmentManager)?.let { return it }
        }
        return null
    }

    private fun voiceKey(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.pause().stop()
        val search = Robolectric.buildActivity(SearchingActivity::class.java).setup()
        idle(60) { find(search.get().window.decorView, "Living Room Samsung") != null }
        var row = find(search.get().window.decorView, "Living Room Samsung")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        // Connected once the saved Device carries a non-empty token.
        idle(60) { AppPreferences.get<Device>("device")?.token?.isNotEmpty() == true }
        search.get().onBackPressedDispatcher.onBackPressed()
        search.pause().stop().destroy()
        main.restart().resume()
        idle(40) { remote(main.get().supportFragmentManager) != null }
        // Outside tier 1 the search also opens the save screen (DeviceSaveActivity): not followed here.
        while (shadowOf(main.get()).nextStartedActivity != null) continue
        // Started activities were drained just above, so whatever the voice key starts is the next
        // one seen.
        remote(main.get().supportFragmentManager)!!.binding.logoView.performClick()
        // Ends on either outcome, a started activity or the microphone dialog, and each test then
        // checks which one it got.
        idle(20) { shadowOf(main.get()).peekNextStartedActivity() != null || prompt(main.get()) != null }
        return main.get()
    }

    /** The shown dialog's title view that asks for the microphone, if one is up. */
    private fun prompt(main: MainActivity) = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .firstNotNullOfOrNull { find(it.window!!.decorView, main.getString(R.string.confirm_permission_mic_title_msg)) }

    @Test
    fun pastTheFreeVoiceUsesTheVoiceKeyOpensThePaywall() {
        // Ten uses already counted: the key must start Iap2Activity and show no voice sheet.
        AppPreferences.put(10, "count_click_voice")
        val main = voiceKey()
        assertEquals(Iap2Activity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        assertNull("no voice sheet", main.supportFragmentManager.findFragmentByTag("BottomSheetVoiceControl"))
    }

    @Test
    fun aFreeVoiceUseAsksForTheMicrophoneFirst() {
        // One below the count that opens the paywall in the other test.
        AppPreferences.put(9, "count_click_voice")
        // Installs this package into the shadow package manager so a speech engine is present; the
        // assertion below then expects no started activity, such as a store page.
        val tts = PackageInfo().apply { packageName = "com.google.android.tts"; applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.google.android.tts" } }
        shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
            .installPackage(tts)
        val main = voiceKey()
        assertNull("no store page: the speech engine is there", shadowOf(main).peekNextStartedActivity())
        assertNotNull("the microphone prompt", prompt(main))
        assertNull("no voice sheet yet", main.supportFragmentManager.findFragmentByTag("BottomSheetVoiceControl"))
    }
}
