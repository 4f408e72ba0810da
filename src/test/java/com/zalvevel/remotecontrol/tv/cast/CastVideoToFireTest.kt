/*
 * Casts the phone's video to a Fire TV through FireStandIn, which runs in this JVM on port 8011
 * with its SSDP port set to 0. Before casting, DeviceViewModel.loadDevice runs the search so the
 * WhisperPlay port is stored in AppPreferences under PORT_FIRE. HostNsd.report is called on every
 * poll to hand the host's NSD results to the app. The Fire device is then stored by hand, the
 * video cell is tapped, and the log must show the whisperlink POST together with the fetched clip.
 */
package com.zalvevel.remotecontrol.tv.cast

import android.app.Application
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zalvevel.remotecontrol.tv.database.repository.DeviceRepository
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.activity.cast.cast_media.CastMediaActivity
import com.zalvevel.remotecontrol.tv.view.fragment.cast.castmedia.ChooseCastMediaFragment
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast
import fire.FireStandIn
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.AppPreferences
import java.net.Socket

/** Fire TV: the phone's video, tapped in the chooser with a Fire TV connected, reaches it by WhisperPlay. */
@RunWith(RobolectricTestRunner::class)
class CastVideoToFireTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aVideoReachesTheFireTvByWhisperPlay() {
        val support = CastTestSupport
        // Another test may already have started the server in this JVM; a failed connection to
        // 8011 means it has to be started here.
        if (runCatching { Socket("127.0.0.1", 8011).close() }.isFailure) {
            System.setProperty("fire.ssdp.port", "0")
            Thread { FireStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
            // Waits for the server's ready line in the shared log before the search starts.
            support.idle(100) { "Fire TV stand-in" in support.log() }
        }
        val app = ApplicationProvider.getApplicationContext<Application>()
        support.phoneMedia(folder.root).onWifi(app).grantStorage(app)
        // The search's _amzn-wplay._tcp scan (answered by the stand-in through the host's NSD) stores the WhisperPlay port.
        com.zalvevel.remotecontrol.tv.viewmodel.DeviceViewModel(app, androidx.lifecycle.SavedStateHandle()).loadDevice()
        support.idle(120) { com.zalvevel.remotecontrol.tv.HostNsd.report(app); AppPreferences.get<Int>("PORT_FIRE") != null }
        // The scan must report the server's port, 8011, and not the device port 8009 used below.
        org.junit.Assert.assertEquals(8011, AppPreferences.get<Int>("PORT_FIRE"))
        val device = Device(id = "fire-standin-0001", port = 8009, name = "Living Room Fire TV", ip = "127.0.0.1", isConnect = true, typeDevices = TypeDevices.FIRE)
        DeviceRepository(app).insertDevice(device, true, true)
        AppPreferences.put(device, "device")
        AppPreferences.put(TypeDevices.FIRE, "type_device")
        val intent = Intent(app, CastMediaActivity::class.java).putExtra("type", TypeCast.VIDEO)
        val activity = Robolectric.buildActivity(CastMediaActivity::class.java, intent).setup().get()
        var list: RecyclerView? = null
        support.idle(40) {
            list = support.shown(activity.supportFragmentManager, ChooseCastMediaFragment::class.java)?.binding?.recyclerView
            (list?.adapter?.itemCount ?: 0) >= 2
        }
        // Position 1 is the video, after the camera cell at position 0. Here the tap alone starts
        // the cast; there is no cast button.
        val item = list!!.findViewHolderForAdapterPosition(1)!!.itemView
        androidx.databinding.DataBindingUtil.getBinding<app.databinding.MediaItemBinding3>(item)!!.thumbnail.performClick()
        support.idle(120) { "FIRE WHISPERPLAY" in support.log() }
        val cast = Regex("FIRE WHISPERPLAY POST /whisperlink -> 200 \\(setMediaSource http://127.0.0.1:6789/clip.mp4 type video/\\* \\(fetched 300000 bytes, video/mp4\\)\\)")
            .find(support.log())
        assertNotNull("the Fire TV fetched the video: ${support.log().lines().filter { "FIRE" in it }}", cast)
    }
}
