/*
 * Runs as a no-argument function that casts a media URL to the view model's connected device. It
 * first passes purchase checks, then gets the device's media player capability. It starts playback
 * with a launch listener built from the same inputs.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

import android.util.Log
import app.cast.CastMediaLaunchListener
import com.connectsdk.core.MediaInfo
import com.connectsdk.service.capability.MediaPlayer
import com.zalvevel.remotecontrol.tv.bus.TypeShowIAP
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import prefs.AppPreferences

class CastFileOtherTvAction(
    private val viewModel: CastViewModel,
    private val typeCast: TypeCast,
    private val isPremium: Boolean?,
    private val mediaUrl: String
) : () -> Unit {

    override fun invoke() {
        Log.d(
            CastViewModel::class.java.simpleName,
            "castMediaAndroid:" + (viewModel.getConnectableDevice() != null) + " :: " + typeCast.content + " ::: " + mediaUrl
        )

        // Image and audio each need their own purchase check, and every type also needs the video
        // check. For example, audio proceeds only if both AUDIO and VIDEO pass.
        if ((typeCast != TypeCast.IMAGE || viewModel.checkPurchaseCast(TypeShowIAP.IMAGE)) &&
            (typeCast != TypeCast.AUDIO || viewModel.checkPurchaseCast(TypeShowIAP.AUDIO)) &&
            viewModel.checkPurchaseCast(TypeShowIAP.VIDEO)
        ) {
            // A null device or a missing player capability skips playback silently.
            viewModel.getConnectableDevice()?.let { device ->
                val mediaPlayer = device.getCapability(MediaPlayer::class.java)
                Log.d(viewModel.TAG, "getCapability:" + (mediaPlayer != null))

                val callback = CastMediaLaunchListener(
                    viewModel, typeCast, isPremium, mediaUrl
                )

                mediaPlayer?.let {
                    val type = AppPreferences.get<Device>("device")?.let { device ->
                        if (device.typeDevices == TypeDevices.SONY) {
                            typeCast.content
                        } else {
                            "video/*"
                        }
                    } ?: "video/*"

                    val mediaInfo = MediaInfo.Builder(mediaUrl, type)
                        .build()

                    it.playMedia(mediaInfo, true, callback)
                }
            }
        }
    }
}
