package com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa

import com.zalvevel.remotecontrol.tv.touch
import com.zalvevel.remotecontrol.tv.log
import com.zalvevel.remotecontrol.tv.idle
import com.zalvevel.remotecontrol.tv.find
import com.zalvevel.remotecontrol.tv.captureStdout
import com.zalvevel.remotecontrol.tv.awaitLog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import com.zalvevel.remotecontrol.tv.viewmodel.VidaaViewModel
import com.zalvevel.remotecontrol.tv.view.dialog.InputCodeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import prefs.AppPreferences
import vidaa.VidaaStandIn
import app.databinding.ButtonShadowBinding
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.view.dialog.ConnectDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * VIDAA: the search lists the VIDAA stand-in; a tap asks for the code the TV shows,
 * the code pairs (the TV issues a token), MainActivity shows the VIDAA remote, its keys and app
 * shortcut reach the TV's MQTT side, which prints each message, and a restart reuses the token.
 */
@RunWith(RobolectricTestRunner::class)
class VidaaTest {
    companion object {
        init {
            captureStdout()
            System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
            Thread { VidaaStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
            val deadline = System.currentTimeMillis() + 30000
            while ("VIDAA stand-in \"" !in log() && System.currentTimeMillis() < deadline) Thread.sleep(100)
        }
    }

    private fun <T : Fragment> shown(manager: FragmentManager, type: Class<T>): T? {
        for (fragment in manager.fragments) {
            if (type.isInstance(fragment) && fragment.isAdded) return type.cast(fragment)
            shown(fragment.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    private fun code() = Regex("authentication code (\\d{4}) shown").findAll(log()).lastOrNull()?.groupValues?.get(1)

    @Test
    fun aConnectPairsWithTheTvsCodeShowsTheRemoteItsKeysReachTheTvAndARestartReusesTheToken() {
        AppPreferences.put(true, "is_purchase")
        // Frames only as the looper's clock is advanced (else each frame of the endless flip runs the clock on at once).
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.pause().stop()
        val search = Robolectric.buildActivity(SearchingActivity::class.java).setup()
        idle(60) { find(search.get().window.decorView, "Hisense VIDAA") != null }
        var row = find(search.get().window.decorView, "Hisense VIDAA")
        assertNotNull("the search lists the VIDAA TV", row)
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        idle(60) { shown(search.get().supportFragmentManager, InputCodeDialog::class.java) != null && code() != null }
        // A wrong code first: the app says so and offers the retry dialog, whose tap asks the TV for a new code.
        val wrong = if (code() == "0000") "1111" else "0000"
        shown(search.get().supportFragmentManager, InputCodeDialog::class.java)!!.binding.edInputCode.setText(wrong)
        shown(search.get().supportFragmentManager, InputCodeDialog::class.java)!!.binding.actionText.performClick()
        awaitLog("authentication code $wrong wrong")
        idle(20) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(search.get().getString(R.string.code_is_incorrect), ShadowToast.getTextOfLatestToast())
        ((ShadowDialog.getLatestDialog() as ConnectDialog).binding as ButtonShadowBinding).buttonShadowA.performClick()
        idle(60) { shown(search.get().supportFragmentManager, InputCodeDialog::class.java) != null && Regex("authentication code (\\d{4}) shown").findAll(log()).count() > 1 }
        assertTrue("the retry shows a new code", Regex("authentication code (\\d{4}) shown").findAll(log()).count() > 1)
        val dialog = shown(search.get().supportFragmentManager, InputCodeDialog::class.java)
        assertNotNull("the tap asks for the TV's code", dialog)
        dialog!!.binding.edInputCode.setText(code())
        dialog.binding.actionText.performClick()
        idle(60) { AppPreferences.get<TypeDevices>("type_device") == TypeDevices.VIDAA }
        assertTrue("the TV took the code", "authentication code ${code()} right" in log())
        val token = Regex("new token (\\S+)").find(log())!!.groupValues[1]
        assertTrue("the TV's token is stored", AppPreferences.get<String>("TOKEN_VIDAA_CONNECT")!!.contains(token))
        search.get().onBackPressedDispatcher.onBackPressed()
        // Outside tier 1 the search also opens the save screen (DeviceSaveActivity): not followed here.
        while (shadowOf(search.get()).nextStartedActivity != null) continue
        search.pause().stop().destroy()
        main.restart().resume()
        idle(40) { shown(main.get().supportFragmentManager, ControlVidaaFragment::class.java)?.isResumed == true }
        val remote = shown(main.get().supportFragmentManager, MainVidaaFragment::class.java)
        assertNotNull("the VIDAA remote shows", remote)
        val dpad = shown(main.get().supportFragmentManager, ControlVidaaFragment::class.java)!!.binding.controlSamSung
        touch(dpad, dpad.width / 2f, dpad.height / 2f)
        awaitLog("key KEY_OK")
        com.zalvevel.remotecontrol.tv.keyByWord(remote!!.binding.root, "YouTube")!!.performClick()
        awaitLog("launch app Youtube (youtube)")
        assertEquals(TypeDevices.VIDAA, AppPreferences.get<TypeDevices>("type_device"))
        // A restart connects again with the stored token: the TV takes it and shows no new code.
        main.get().finish()
        val codes = Regex("authentication code \\d+ shown").findAll(log()).count()
        val logins = Regex("with access token \\S+ accepted").findAll(log()).count()
        val restarted = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(40) { Regex("with access token \\S+ accepted").findAll(log()).count() > logins && shown(restarted.supportFragmentManager, ControlVidaaFragment::class.java)?.isResumed == true }
        assertTrue("the TV took the stored token", Regex("with access token \\S+ accepted").findAll(log()).count() > logins)
        assertEquals("no new code", codes, Regex("authentication code \\d+ shown").findAll(log()).count())
        assertNotNull(shown(restarted.supportFragmentManager, MainVidaaFragment::class.java))
    }

    @Test
    fun aNewConnectDropsTheSessionStillConnecting() {
        // A TV that takes the connection and never answers keeps the first connect in progress; MainActivity
        // connects on each start and resume, and the session left behind would log in under the same client id.
        java.net.ServerSocket(VidaaViewModel.PORT, 1, java.net.InetAddress.getByName("127.0.0.2")).use { tv ->
            val viewModel = VidaaViewModel(androidx.test.core.app.ApplicationProvider.getApplicationContext(), androidx.lifecycle.SavedStateHandle())
            val device = com.zalvevel.remotecontrol.tv.model.device.Device(ip = "127.0.0.2", typeDevices = TypeDevices.VIDAA)
            viewModel.connect(device, viewModel.clientId, false, "")
            val first = tv.accept().apply { soTimeout = 4000 }
            viewModel.connect(device, viewModel.clientId, false, "")
            // The first session's CONNECT is read, then its end: the connection is closed, not left waiting.
            val input = first.getInputStream()
            while (input.read() != -1) continue
            viewModel.disconnectClient()
        }
    }
}
