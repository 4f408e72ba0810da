/*
 * Runs the Roku voice features against RokuStandIn, which the companion's init starts once on a
 * daemon thread before any test in the class. Stdout is captured before the start, so its lines
 * can be read back with log(). connect() stores a device through the search screen and brings
 * MainActivity back to show the Roku remote. say() then hands a phrase to the latest
 * SpeechRecognizer shadow, and awaitLog waits for the expected line. shown, idle, find and log are
 * shared helpers from the tv package.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import com.zalvevel.remotecontrol.tv.shown
import com.zalvevel.remotecontrol.tv.log
import com.zalvevel.remotecontrol.tv.idle
import com.zalvevel.remotecontrol.tv.find
import com.zalvevel.remotecontrol.tv.captureStdout
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.View
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import com.zalvevel.remotecontrol.tv.view.fragment.theme.roku.NavControlFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import prefs.AppPreferences
import roku.RokuStandIn

/** Roku: phrases spoken into the voice sheet reach the Roku stand-in as keys and an app launch; the voice dialog types what is said. */
@RunWith(RobolectricTestRunner::class)
class VoiceTest {
    companion object {
        init {
            // Capture starts before RokuStandIn runs, so its first output is caught too.
            captureStdout()
            System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
            // As a daemon thread it does not keep the test JVM alive after the tests end.
            Thread { RokuStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
            // Gives RokuStandIn 500 ms of real time to start before the first test uses it.
            Thread.sleep(500)
        }
    }

    /**
     * Waits up to 40 steps (10 s of app time). The assertion message names the expected line when
     * it never appears.
     */
    private fun awaitLog(line: String) {
        idle(40) { line in log() }
        assertTrue("stand-in log has $line", line in log())
    }

    /** A search from MainActivity connects the Roku stand-in; MainActivity then shows its remote (as RokuControlTest). */
    private fun connect(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // MainActivity is paused and stopped while the search screen is in front, as it would be
        // on a device.
        main.pause().stop()
        val search = Robolectric.buildActivity(SearchingActivity::class.java).setup()
        idle(60) { find(search.get().window.decorView, "Living Room Roku") != null }
        var row = find(search.get().window.decorView, "Living Room Roku")
        // Climbs from the label to the nearest ancestor that has a click listener.
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        idle(40) { AppPreferences.get<Any>("device") != null }
        search.get().onBackPressedDispatcher.onBackPressed()
        // Empties every intent the search screen queued.
        while (shadowOf(search.get()).nextStartedActivity != null) continue
        search.pause().stop().destroy()
        // Restarting and resuming MainActivity is what brings it back to show the remote for the
        // stored device.
        main.restart().resume()
        idle(40) { shown(main.get().supportFragmentManager, NavControlFragment::class.java) != null }
        return main.get()
    }

    /** The phone's recognizer hears [phrase] (Robolectric's SpeechRecognizer delivers it as the host would). */
    private fun say(phrase: String) {
        val results = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(phrase)) }
        // The latest recognizer is the one created by the most recently opened sheet.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results)
    }

    private fun openVoiceSheet(main: MainActivity): BottomSheetVoiceControl {
        shown(main.supportFragmentManager, NavControlFragment::class.java)!!.binding.powerIcon.performClick()
        // The sheet is found by tag, and the test waits until it is resumed.
        idle(20) { main.supportFragmentManager.findFragmentByTag("BottomSheetVoiceControl")?.isResumed == true }
        return main.supportFragmentManager.findFragmentByTag("BottomSheetVoiceControl") as BottomSheetVoiceControl
    }

    @Test
    fun volumeUpAndOpenNetflixSpokenIntoTheVoiceSheetReachTheRoku() {
        val main = connect()
        val sheet = openVoiceSheet(main)
        say("volume up")
        awaitLog("POST /keypress/VolumeUp")
        sheet.dismiss()
        // Up to 4 steps pass for the fragment to be removed, so the next open creates a new sheet
        // instead of finding this one.
        idle(4) { main.supportFragmentManager.findFragmentByTag("BottomSheetVoiceControl") == null }
        val second = openVoiceSheet(main)
        say("open Netflix")
        awaitLog("POST /launch/12")
        // A name that holds "ok" (Roku) opens its app; it is no Select.
        second.dismiss()
        idle(4) { main.supportFragmentManager.findFragmentByTag("BottomSheetVoiceControl") == null }
        openVoiceSheet(main)
        say("open The Roku Channel")
        awaitLog("POST /launch/151908")
    }

    @Test
    fun theRokuVoiceDialogTypesWhatIsSaid() {
        val main = connect()
        VoiceRokuFragmentDialog().show(main.supportFragmentManager, "VoiceRokuFragmentDialog")
        // The dialog asks for speech through an activity started for result; peek leaves that
        // request queued.
        idle(8) { shadowOf(main).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.action)
        val said = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("ab1"))
        // Delivers RESULT_OK with "ab1", as a recognizer activity would answer.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, said)
        // Each character of "ab1" is expected as its own Lit_ line.
        awaitLog("Lit_a")
        awaitLog("Lit_b")
        awaitLog("Lit_1")
    }
}
