/*
 * Sends cast and playback commands from a fragment to whichever TV is current, keeping the shared
 * cast state in the activity-scoped CastViewModel. Setup comes first: initViews calls
 * initConfigWithDeviceCurrent, which connects the view model for the device type stored in
 * preferences and, for Samsung, creates the video player that the playback methods use when the
 * "ss_new" preference is false. uploadFileSuccess builds a URL for a picked file and hands it to
 * the device. playMedia, pauseMedia, forwardMedia, rewindMedia and onBackCast each map one control
 * onto a device's own key, request or Connect SDK capability. The command methods read the current
 * device from CastViewModel on every call, so a device change takes effect on the next command.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.databinding.ViewDataBinding
import app.analytics.AnalyticsLogger
import com.connectsdk.service.capability.MediaControl
import com.github.kunal52.remote.Remotemessage.RemoteKeyCode
import com.samsung.multiscreen.Error
import com.samsung.multiscreen.PhotoPlayer
import com.samsung.multiscreen.Result
import com.samsung.multiscreen.Service
import com.samsung.multiscreen.VideoPlayer
import com.zalvevel.remotecontrol.tv.bus.TypeShowIAP
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.network.model.vizio.VALUE
import com.zalvevel.remotecontrol.tv.utils.CommonUtils.Companion.getFileName
import com.zalvevel.remotecontrol.tv.utils.NetworkUtils.getLocalIpAddress
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeFire
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeVidaa
import com.zalvevel.remotecontrol.tv.viewmodel.AndroidViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.FireViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.LgViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.RokuViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.SamSungViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.VidaaViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.VizioViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.elvilio.state.ConnectedState
import prefs.AppPreferences

/**
 * Subclasses pass the binding inflater through to BaseFragment; every screen built on this class
 * starts the device connection from initViews and shares the cast helpers below.
 */
abstract class BaseCastFragment<Binding : ViewDataBinding>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> Binding,
) : BaseFragment<Binding>(inflate) {
    /**
     * All eight view models come from activityViewModels, so every fragment of the same activity
     * sees the same instances and the same cast state; the first four are open to subclasses,
     * while only this class can reach the other four.
     */
    val castViewModel by activityViewModels<CastViewModel>()
    val lgViewModel by activityViewModels<LgViewModel>()
    val samsungViewModel by activityViewModels<SamSungViewModel>()
    val rokuViewModel by activityViewModels<RokuViewModel>()
    private val androidViewModel by activityViewModels<AndroidViewModel>()
    private val vizioViewModel by activityViewModels<VizioViewModel>()
    private val fireViewModel by activityViewModels<FireViewModel>()
    private val vidaaViewModel by activityViewModels<VidaaViewModel>()
    /**
     * A subclass that overrides initViews without calling this implementation skips the device
     * connection setup.
     */
    override fun initViews() {
        initConfigWithDeviceCurrent()

    }

    fun uploadFileSuccess(dataUri: Uri, typeShowIAP: TypeShowIAP){
        lifecycleScope.launch {
            // This is logged before the null check, so it is called with a null device when none
            // is current.
            AnalyticsLogger.logTotalCast(castViewModel.getCurrentDevice())
            castViewModel.let { castViewModel ->
                castViewModel.getCurrentDevice()?.let { device ->
                    val uri = "http://${getLocalIpAddress()}:6789/${getFileName(requireContext(), dataUri)}"
                    Log.e("uploadFile:: ", "uploadFile: $uri")
                    // LG, Android TV, Sony and Vizio are handled directly; every other type,
                    // Samsung, Roku, Fire and Vidaa included, passes both the content Uri and the
                    // built URL to castViewModel.uploadFile.
                    when (device.typeDevices) {
                        TypeDevices.LG -> {
                            // A null cast type is treated as IMAGE, so an unset type sends
                            // displayImage; any TypeCast value other than these three sends
                            // nothing.
                            when (castViewModel.typeCastLive.get() ?: TypeCast.IMAGE) {
                                TypeCast.IMAGE -> {
                                    lgViewModel.castFileLG(uri, "displayImage", null)
                                }

                                TypeCast.VIDEO -> {
                                    lgViewModel.castFileLG(uri, "playMedia", null)

                                }

                                TypeCast.AUDIO -> {
                                    lgViewModel.castFileLG(uri, "Audio", null)
                                }

                                else -> {}
                            }

                        }

                        TypeDevices.ANDROID_TV, TypeDevices.SONY -> {
                            if (castViewModel.checkPurchaseCast(typeShowIAP)) {

                                androidViewModel.openApp("vlc://$uri", false)
                                castViewModel.castSuccess.value = true
                                castViewModel.isPlay.set(false)
                                castViewModel.isLoading.set(true)
                            }
                        }

                        TypeDevices.VIZIO -> {
                            if (castViewModel.checkPurchaseCast(typeShowIAP)) {
                                // Vizio receives the URL inside a VALUE passed to launchApp, under
                                // the same purchase check and the same flag updates as the Android
                                // branch.
                                vizioViewModel.launchApp(VALUE("17", uri, 4), false)
                                castViewModel.castSuccess.value = true
                                castViewModel.isPlay.set(false)
                                castViewModel.isLoading.set(true)
                            }
                        }

                        else -> castViewModel.uploadFile(dataUri, uri)

                    }
                }
            }

        }

    }

    /**
     * The result is Unit when a command was dispatched. It is null when there is no current
     * device, or when the Samsung branch finds no video player.
     */
    suspend fun playMedia() = withContext(Dispatchers.Main) {
        // Roku is tested before the when, so the when never sees ROKU.
        castViewModel.getCurrentDevice()?.let { device ->
            if (device.typeDevices == TypeDevices.ROKU) {
                RokuViewModel.sendCommandHttp(rokuViewModel, "Play", true)
            } else {
                when (device.typeDevices) {
                    TypeDevices.SAMSUNG -> {
                        // When c_2.a.l(false, "ss_new") is true, Samsung gets a held key.
                        // Otherwise the command goes through the Samsung video player, and only
                        // if it is set.
                        if (AppPreferences.get(false, "ss_new")) {
                            samsungViewModel.sendKey("KEY_PLAY")
                        } else {
                            castViewModel.videoPlayer?.play() ?: return@withContext null
                        }

                    }

                    TypeDevices.LG -> {
                        lgViewModel.sendRequest(
                            "ssap://media.controls/play",
                            canLog = true,
                        )
                    }

                    TypeDevices.ANDROID_TV, TypeDevices.SONY -> {
                        AndroidViewModel.sendKey(androidViewModel, RemoteKeyCode.KEYCODE_ENTER)
                    }

                    TypeDevices.FIRE -> {
                        fireViewModel.sendControl(
                            KeyCodeFire.select
                        )
                    }

                    TypeDevices.VIDAA -> {
                        vidaaViewModel.sendKey(KeyCodeVidaa.KEY_PLAY)
                    }

                    else -> {
                        // The remaining types go through the Connect SDK device; if none is
                        // connected or it lacks the MediaControl capability, nothing is sent, yet
                        // the method still returns Unit.
                        castViewModel.connectedDevice?.let { connectableDevice ->
                            val mediaControl: MediaControl? =
                                connectableDevice.getCapability(MediaControl::class.java)
                            Log.d(CastViewModel::class.java.simpleName, "getCapability:${mediaControl != null}")
                            mediaControl?.play(null)
                        }
                    }
                }
            }
            Unit
        }
    }

    fun observeLg() {
        // Bound to the view's lifecycle, so this must run after the view exists, and each call
        // adds another observer. A true result sets castSuccess to true and isPlay to false, the
        // same pair that the Android and Vizio branches of uploadFileSuccess set.
        lgViewModel.castLgSuccess.observe(viewLifecycleOwner) {
            castViewModel.castSuccess.value = it
            castViewModel.isPlay.set(it.not())
        }
    }

    /**
     * The observers every cast screen needs: the LG cast result becomes the shared cast result.
     */
    fun listenCommonLiveData() {
        observeLg()
    }

    /**
     * This follows the same dispatch shape as playMedia: the result is null when there is no
     * current device or the Samsung branch finds no video player, and Unit otherwise.
     */
    suspend fun pauseMedia() = withContext(Dispatchers.Main) {
        castViewModel.getCurrentDevice()?.let { device ->
            if (device.typeDevices == TypeDevices.ROKU) {
                RokuViewModel.sendCommandHttp(rokuViewModel, "Play", true)
            } else {
                when (device.typeDevices) {
                    TypeDevices.SAMSUNG -> {
                        if (AppPreferences.get(false, "ss_new")) {
                            samsungViewModel.sendKey(
                                "KEY_PAUSE"
                            )
                        } else {
                            castViewModel.videoPlayer?.pause() ?: return@withContext null
                        }
                    }

                    TypeDevices.LG -> {
                        lgViewModel.sendRequest(
                            "ssap://media.controls/pause",
                            canLog = true,
                        )
                    }

                    TypeDevices.ANDROID_TV, TypeDevices.SONY -> {
                        AndroidViewModel.sendKey(androidViewModel, RemoteKeyCode.KEYCODE_ENTER)
                    }

                    TypeDevices.FIRE -> {
                        fireViewModel.sendControl(
                            KeyCodeFire.select
                        )

                    }

                    TypeDevices.VIDAA -> {
                        vidaaViewModel.sendKey(KeyCodeVidaa.KEY_PAUSE)

                    }

                    else -> {
                        // As in playMedia, a missing connected device or MediaControl capability
                        // sends nothing but still yields Unit.
                        castViewModel.connectedDevice?.let { connectableDevice ->
                            val mediaControl: MediaControl? =
                                connectableDevice.getCapability(MediaControl::class.java)
                            Log.d(CastViewModel::class.java.simpleName, "getCapability:${mediaControl != null}")
                            mediaControl?.pause(null)
                        }
                    }
                }
            }
            Unit
        }
    }


    /**
     * Returns true only when there is an active network and its capabilities report Wi-Fi
     * transport; no active network, or null capabilities, gives false. This checks the transport
     * only, not whether the internet can be reached.
     */
    fun isWifiConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        return networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
    }


    /**
     * The coroutine runs in the view's lifecycle scope, so this must be called once the view
     * exists, and it is cancelled when the view is destroyed.
     */
    fun initConfigWithDeviceCurrent() {
        viewLifecycleOwner.lifecycleScope.launch {
            val devices = castViewModel.getCurrentDevice()
            // The branch follows the type saved under type_device, falling back to SAMSUNG when it
            // is unset, while the current device from castViewModel supplies only the IP. A stored
            // SONY matches none of the named cases and goes to the Connect SDK branch at the end.
            when (AppPreferences.get("type_device") as TypeDevices? ?: TypeDevices.SAMSUNG) {
                TypeDevices.SAMSUNG -> {
                    samsungViewModel.updateStateAndConnect()
                    Service.getByURI(
                        Uri.parse("http://${devices?.ip}:8001/api/v2/"),
                        object : Result<Service> {
                            override fun onSuccess(result: Service?) {
                                Log.e("CastCallback", "onSuccess: ")
                                // Both players get the same name from a string resource; a null
                                // result sets both players to null.
                                val name = getString(2132017323)
                                // Each player addresses the TV app whose id is the service's id.
                                castViewModel.videoPlayer = result?.let { VideoPlayer(it, Uri.parse(it.id), name) }
                                castViewModel.samsungPlayer = result?.let { PhotoPlayer(it, Uri.parse(it.id), name) }
                            }

                            // Only logged; the view model keeps its current players.
                            override fun onError(error: Error) {
                                Log.e("CastCallback", "onError: " + error.message)
                            }
                        }
                    )
                }

                TypeDevices.LG -> {
                    // The elvis operator binds before !=, so a null cast type counts as IMAGE, and
                    // only a cast type other than IMAGE registers the volume and connection
                    // observers.
                    if (castViewModel.typeCastLive.get() ?: TypeCast.IMAGE != TypeCast.IMAGE) {
                        // These observers are bound to this fragment's view and are removed
                        // with it.
                        lgViewModel
                            ._volume
                            .observe(viewLifecycleOwner) {
                                castViewModel.listenerVolume.set(it.toFloat())
                            }
                        lgViewModel.stateConnectTV.observe(viewLifecycleOwner) { stateConnectTV ->
                            Log.d(javaClass.simpleName, "stateConnectTV:$stateConnectTV")
                            if (stateConnectTV == ConnectedState(null)) {
                                lgViewModel.getVolume()
                            }
                        }
                    }
                    // Connecting after the observers are registered means a state change caused by
                    // this call reaches the stateConnectTV observer.
                    lgViewModel.updateStateAndConnect()
                }

                // Vidaa, Android TV and Vizio need no setup here; their branches are left empty.
                TypeDevices.VIDAA -> {

                }

                TypeDevices.ANDROID_TV -> {

                }

                TypeDevices.FIRE -> {
                    fireViewModel.updateStateAndConnect()
                }

                TypeDevices.ROKU -> {
                    rokuViewModel.updateStateAndConnect()
                }

                TypeDevices.VIZIO -> {

                }

                else -> {
                    // A known Connect SDK device is reconnected only when it reports that it is
                    // not connected. With no known device, discovery starts with castViewModel as
                    // the listener; removing it first keeps repeated calls from registering it
                    // twice.
                    if (castViewModel.connectedDevice != null) {
                        if (!castViewModel.connectedDevice!!.isConnected) {
                            castViewModel.connectedDevice?.connect()
                        }
                    } else {
                        Log.d(CastViewModel::class.java.simpleName, "ConnectDevice")
                        castViewModel.mDiscoveryManager.run {
                            removeListener(castViewModel)
                            addListener(castViewModel)
                            start()
                        }
                    }
                }
            }
        }

    }

    /**
     * Roku is handled inside the when here.
     */
    suspend fun forwardMedia() = withContext(Dispatchers.Main) {
        castViewModel.getCurrentDevice()?.let { device ->
            when (device.typeDevices) {
                TypeDevices.SAMSUNG -> {
                    if (AppPreferences.get(false, "ss_new")) {
                        samsungViewModel.sendKey("KEY_FF")
                    } else {
                        castViewModel.videoPlayer?.forward() ?: return@withContext null
                    }

                }

                TypeDevices.LG -> {
                    lgViewModel.sendRequest(
                        "ssap://media.controls/fastForward",
                        canLog = true,
                    )
                }

                TypeDevices.ANDROID_TV, TypeDevices.SONY -> {
                    AndroidViewModel.sendKey(androidViewModel, RemoteKeyCode.KEYCODE_MEDIA_FAST_FORWARD)
                }

                // Fire has no fast-forward key in this mapping; dpad_right is sent instead.
                TypeDevices.FIRE -> {
                    fireViewModel.sendControl(
                        KeyCodeFire.dpad_right
                    )

                }

                TypeDevices.VIDAA -> {

                    vidaaViewModel.sendKey(KeyCodeVidaa.KEY_FORWARDS)
                }

                TypeDevices.ROKU -> {
                    RokuViewModel.sendCommandHttp(rokuViewModel, "Fwd", true)

                }

                else -> {
                    castViewModel.connectedDevice?.let { connectableDevice ->
                        val mediaControl: MediaControl? =
                            connectableDevice.getCapability(MediaControl::class.java)
                        Log.d(CastViewModel::class.java.simpleName, "getCapability:${mediaControl != null}")
                        mediaControl?.fastForward(null)
                    }
                }
            }
            Unit
        }
    }

    /**
     * This mirrors forwardMedia, including the null result when there is no current device or no
     * Samsung video player.
     */
    suspend fun rewindMedia() = withContext(Dispatchers.Main) {
        castViewModel.getCurrentDevice()?.let { device ->
            when (device.typeDevices) {
                TypeDevices.SAMSUNG -> {
                    if (AppPreferences.get(false, "ss_new")) {
                        samsungViewModel.sendKey("KEY_REWIND")
                    } else {
                        castViewModel.videoPlayer?.rewind() ?: return@withContext null
                    }

                }

                TypeDevices.LG -> {
                    lgViewModel.sendRequest("ssap://media.controls/rewind", canLog = true)
                }

                TypeDevices.ANDROID_TV, TypeDevices.SONY -> {
                    AndroidViewModel.sendKey(androidViewModel, RemoteKeyCode.KEYCODE_MEDIA_REWIND)
                }

                TypeDevices.FIRE -> {
                    // Fire steps back with dpad_left, the counterpart of forwardMedia's
                    // dpad_right.
                    fireViewModel.sendControl(KeyCodeFire.dpad_left)
                }

                TypeDevices.VIDAA -> {
                    vidaaViewModel.sendKey(KeyCodeVidaa.KEY_BACK)
                }

                TypeDevices.ROKU -> {
                    RokuViewModel.sendCommandHttp(rokuViewModel, "Rev", true)
                }

                else -> {
                    castViewModel.connectedDevice?.let { connectableDevice ->
                        val mediaControl: MediaControl? =
                            connectableDevice.getCapability(MediaControl::class.java)
                        Log.d(CastViewModel::class.java.simpleName, "getCapability:${mediaControl != null}")
                        mediaControl?.rewind(null)
                    }
                }
            }
            Unit
        }
    }

    /**
     * Resets playback to the start: position and duration 0 and playing true.
     */
    fun resetPlayerState() {
        castViewModel.currentTime.set(0L)
        castViewModel.totalTime.set(0L)
        castViewModel.isPlay.set(true)

    }


    /**
     * Unlike the playback methods, this does not switch to the main dispatcher, so it runs in the
     * caller's context. Only LG, Samsung and Roku receive an exit or back command; every other
     * type is ignored.
     */
    suspend fun onBackCast() {
        castViewModel.getCurrentDevice()?.let { device ->
            when (device.typeDevices) {
                TypeDevices.LG -> {
                    lgViewModel.sendButton("EXIT", true)
                }

                TypeDevices.SAMSUNG -> {
                    samsungViewModel.sendKey("KEY_EXIT")
                }

                TypeDevices.ROKU -> {
                    RokuViewModel.sendCommandHttp(rokuViewModel, "Back")
                }

                else -> {}
            }
        }
    }
}
