/*
 * Starts a touchpad gesture. It swaps the hint text and image for the Lottie animation, counts the
 * touch and stores the down position in both of the fragment's coordinate holders. For a SAMSUNG
 * device it also sends a move to (0, 0) once the device check passes.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.lottie.LottieAnimationView
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung.TouchpadSamsungFragment
import prefs.AppPreferences

class TouchpadDownAction(
    private val textView: TextView?,
    private val imageView: AppCompatImageView?,
    private val lottieView: LottieAnimationView?,
    private val fragment: TouchpadSamsungFragment,
    private val event: MotionEvent
): () -> Unit {
    override fun invoke() {
        textView?.visibility = View.INVISIBLE
        imageView?.visibility = View.INVISIBLE
        lottieView?.visibility = View.VISIBLE

        // The counter goes up even if the device check later fails.
        fragment.touchCount++

        // Resets the TV cursor to the origin
        fragment.checkCurrentDeviceAndRun {
            // The type is read from the preference when the coroutine runs, not when the finger
            // went down. Only SAMSUNG sends anything.
            val device = AppPreferences.get("device") as Device?

            when (device?.typeDevices) {
                TypeDevices.SAMSUNG -> {
                    fragment.samSungViewModel.sendCommand("{ \"method\":\"ms.remote.control\", \"params\":{ \"Cmd\":\"move\", \"Position\":{ \"x\":0, \"y\":0, \"Time\":\"${System.currentTimeMillis()}\" }, \"TypeOfRemote\":\"ProcessMouseDevice\" }}\n")
                }
                else -> {}
            }
        }

        // These writes happen at once, before the launched device check runs, so the position is
        // stored even when no command goes out.
        fragment.saveCoords.x = event.x
        fragment.saveCoords.y = event.y

        fragment.directoryCoords.x = event.x
        fragment.directoryCoords.y = event.y

        Log.e("TouchpadSamsungFragment", "ACTION_DOWN")
    }
}
