package com.zalvevel.remotecontrol.tv.view.fragment.theme.android

import com.zalvevel.remotecontrol.tv.shown
import com.zalvevel.remotecontrol.tv.log
import com.zalvevel.remotecontrol.tv.captureStdout
import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidtv.AndroidTvStandIn
import com.zalvevel.remotecontrol.tv.HostNsd
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import com.zalvevel.remotecontrol.tv.view.dialog.BottomSheetVoiceControl
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import prefs.AppPreferences
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.sin

/**
 * Android TV: a purchaser's voice sheet streams the phone's microphone to the TV: voice begin,
 * the recorded chunks, voice end when the sheet stops (AndroidTvRemoteTest finds and pairs the TV the same way).
 */
@RunWith(RobolectricTestRunner::class)
class AndroidTvVoiceTest {
    companion object {
        init {
            captureStdout()
            System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
            Thread { AndroidTvStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
            val deadline = System.currentTimeMillis() + 30000
            while ("remote tls" !in log() && System.currentTimeMillis() < deadline) Thread.sleep(100)
        }
    }

    /** The host's microphone: half a second of a 440 Hz tone (16 kHz, 16-bit mono), then silence, at the pace it records. */
    private val microphone = object : ShadowAudioRecord.AudioRecordSource {
        private var sample = 0

        override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
            Thread.sleep(sizeInBytes / 32L) // a microphone's read waits until the sound is recorded: 32 bytes a millisecond
            for (i in 0 until sizeInBytes / 2) {
                val value = if (sample < 8000) (8000 * sin(2 * PI * 440 * sample / 16000)).toInt() else 0
                sample++
                audioData[offsetInBytes + 2 * i] = value.toByte()
                audioData[offsetInBytes + 2 * i + 1] = (value shr 8).toByte()
            }
            return sizeInBytes / 2 * 2
        }
    }

    /** App time in steps of 250 ms ([stepMs] 0: only what is due), the host's NSD reporting the stand-in. */
    private fun idle(steps: Int, stepMs: Long = 250, until: () -> Boolean) {
        for (step in 0 until steps) {
            ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS)
            HostNsd.report(RuntimeEnvironment.getApplication())
            Thread.sleep(50)
            if (until()) break
        }
    }

    private fun find(view: View, text: String): View? {
        if (view.isShown && view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun tap(view: View?) {
        var target = view
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        target!!.performClick()
    }

    private fun field(view: View): EditText? {
        if (view is EditText && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) field(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun codeDialog() = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()
        .mapNotNull { it.window?.decorView }.firstOrNull { field(it) != null }

    /** Searches, taps the Android TV, types the code it shows; MainActivity then shows the Android remote. */
    private fun connect(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.pause().stop()
        val search = Robolectric.buildActivity(SearchingActivity::class.java).setup()
        val root = search.get().window.decorView
        idle(60) { find(root, "Android TV Stand-in") != null }
        tap(find(root, "Android TV Stand-in"))
        idle(80) { System.getProperty("androidtv.code") != null && codeDialog() != null }
        val dialog = codeDialog()!!
        field(dialog)!!.setText(System.getProperty("androidtv.code"))
        idle(2) { false }
        tap(find(dialog, "Confirm"))
        idle(80) { "remote: set active" in log() && AppPreferences.get<Any>("device") != null }
        search.get().onBackPressedDispatcher.onBackPressed()
        search.pause().stop().destroy()
        main.restart().resume()
        idle(40) { shown<MainAndroidFragment>(main.get().supportFragmentManager) != null }
        return main.get()
    }

    @Test
    fun aPurchasersVoiceSheetStreamsTheMicrophoneToTheTvUntilItStops() {
        AppPreferences.put(true, "is_purchase")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowAudioRecord.setSource(microphone)
        val main = connect()
        shown<MainAndroidFragment>(main.supportFragmentManager)!!.binding.imageThree.performClick()
        fun sheet() = main.supportFragmentManager.findFragmentByTag("BottomSheetVoiceControl") as BottomSheetVoiceControl?
        idle(20) { sheet()?.isResumed == true }
        // The sheet stops by itself one second (app time) after the TV's last log event: hold app time while it listens.
        idle(100, stepMs = 0) { "remote: voice payload" in log() }
        assertTrue("the TV is asked for voice input", "remote: key KEYCODE_SEARCH" in log())
        // The session is NUM_VOICE, counted by sendVoice (a reconnect of the app sets it back to 0 meanwhile).
        val session = Regex("remote: voice begin, session (\\d+)").find(log())?.groupValues?.get(1)
        assertTrue("voice begins on the TV", session != null)
        assertTrue("the microphone's sound reaches the TV", "remote: voice payload, 200 bytes so far" in log())
        sheet()!!.binding.backgroundImage.performClick()
        val end = Regex("remote: voice end, session $session, [1-9]\\d* bytes")
        idle(40, stepMs = 0) { end.containsMatchIn(log()) }
        assertTrue("voice ends when the sheet stops", end.containsMatchIn(log()))
    }
}
