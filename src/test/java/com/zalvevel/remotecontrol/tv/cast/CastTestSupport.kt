package com.zalvevel.remotecontrol.tv.cast

import android.app.Application
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.zalvevel.remotecontrol.tv.captureStdout
import com.zalvevel.remotecontrol.tv.database.repository.DeviceRepository
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import prefs.AppPreferences
import roku.RokuStandIn
import java.io.File
import java.net.Socket

/** The host side of the cast tests: the Roku stand-in (its log), the phone's media, the connected TV. */
object CastTestSupport {
    init {
        captureStdout()
        System.setProperty("phone.ip", "127.0.0.1")
        // One stand-in per test run: another test class may have started it already.
        if (runCatching { Socket("127.0.0.1", 8060).close() }.isFailure) {
            Thread { RokuStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
            Thread.sleep(500)
        }
    }

    // The screen tests' shared helpers (ScreenTests.kt), under the names the cast tests call.
    fun log() = com.zalvevel.remotecontrol.tv.log()

    fun idle(steps: Int, until: () -> Boolean) = com.zalvevel.remotecontrol.tv.idle(steps, until)

    /** The phone's pictures (two, one larger than 1280 px), a video and a song, in the MediaStore. */
    fun phoneMedia(folder: File): PhoneMedia {
        File(folder, "Camera").mkdirs()
        File(folder, "Movies").mkdirs()
        File(folder, "Music").mkdirs()
        picture(File(folder, "Camera/sunset.png"), 2000, 1500, 0xFFFF8800.toInt())
        picture(File(folder, "Camera/beach.png"), 640, 480, 0xFF3399DD.toInt())
        File(folder, "Movies/clip.mp4").writeBytes(ByteArray(300_000) { it.toByte() })
        File(folder, "Music/song.mp3").writeBytes(ByteArray(120_000) { (it * 7).toByte() })
        return PhoneMedia.install(folder)
    }

    private fun picture(file: File, width: Int, height: Int, color: Int) = file.outputStream().use {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }

    /** The Roku stand-in as the connected TV, as a search and connect leave it. */
    fun connectRoku(): Device {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val device = Device(id = "roku-standin-STANDIN00001", port = 8060, name = "Living Room Roku", ip = "127.0.0.1", isConnect = true, typeDevices = TypeDevices.ROKU)
        DeviceRepository(app).insertDevice(device, true, true)
        AppPreferences.put(device, "device")
        AppPreferences.put(TypeDevices.ROKU, "type_device")
        return device
    }

    fun <T : Fragment> shown(manager: FragmentManager, type: Class<T>): T? = com.zalvevel.remotecontrol.tv.shown(manager, type)

    /** The view itself or its nearest parent that takes taps. */
    fun tappable(view: View): View = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }

    fun firstTappable(view: View): View? {
        if (view.hasOnClickListeners()) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) firstTappable(view.getChildAt(i))?.let { return it }
        return null
    }
}
