/*
 * Connects to a TV found by the Connect SDK discovery manager and exposes that TV's key, media and
 * volume controls. connect looks up a discovered device by name and capability and stores it in
 * connectedDevice. If the device is already connected, connect posts ConnectedState at once;
 * otherwise it registers this view model as the device's listener and starts connecting. The
 * listener callbacks then post the result: connected after updateToken, NoClientState on
 * disconnect, or an error on failure. The control getters read connectedDevice, so they return
 * null until connect has found a device.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.DeviceService
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.VolumeControl
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseConnectTVViewModel
import net.elvilio.state.ConnectedState
import net.elvilio.state.NoClientState

class OtherViewModel(application: Application, handle: SavedStateHandle) :
    BaseConnectTVViewModel(application, handle), ConnectableDeviceListener {

    /**
     * Set by connect; it stays null when no discovered device matches.
     */
    var connectedDevice: ConnectableDevice? = null
    /**
     * The DiscoveryManager singleton is fetched only on first use.
     */
    val discoveryManagerLazy = lazy {
        DiscoveryManager.getInstance()
    }
    /**
     * A single listener instance is created lazily and shared by every command sent through
     * getResponseListener.
     */
    val listenerClickLazy = lazy {
        // Only logs the answer to a key, media or volume command.
        object : ResponseListener<Any> {
            override fun onSuccess(result: Any?) {
                Log.d("OtherViewModel", "onSuccess")
            }

            override fun onError(error: ServiceCommandError?) {
                Log.d("OtherViewModel", "onError:$error")
            }
        }
    }

    fun getResponseListener(): ResponseListener<Any> {
        return listenerClickLazy.value
    }

    /**
     * Each getter returns null when no device is stored or when the device lacks that capability.
     */
    fun getKeyControl() = connectedDevice?.getCapability(KeyControl::class.java)?.keyControl
    fun getMediaControl() = connectedDevice?.getCapability(MediaControl::class.java)?.mediaControl
    fun getVolumeControl() = connectedDevice?.getCapability(VolumeControl::class.java)?.volumeControl

    /**
     * Detaches this view model so callbacks from the device no longer reach a cleared instance.
     */
    override fun onCleared() {
        super.onCleared()
        connectedDevice?.removeListener(this)
    }

    override fun onCapabilityUpdated(
        device: ConnectableDevice?,
        capabilities: MutableList<String>?,
        removedCapabilities: MutableList<String>?
    ) {
        Log.e("OtherViewModel", "onCapabilityUpdated: $device")
    }

    override fun onConnectionFailed(device: ConnectableDevice?, error: ServiceCommandError?) {
        Log.e("OtherViewModel", "onConnectionFailed: $device")
        // A failed connection posts the error state with no detail.
        setStateErrorConnect(null)
    }

    override fun onDeviceDisconnected(device: ConnectableDevice?) {
        Log.e("OtherViewModel", "onDeviceDisconnected: $device")
        postStateConnectTV(NoClientState)
    }

    /**
     * The connected state is posted only after updateToken("Other") calls back.
     */
    override fun onDeviceReady(device: ConnectableDevice?) {
        Log.e("OtherViewModel", "onDeviceReady: $device")
        updateToken("Other") {
            postStateConnectTV(ConnectedState(null))
        }
    }

    override fun onPairingRequired(
        device: ConnectableDevice?,
        service: DeviceService?,
        pairingType: DeviceService.PairingType?
    ) {
        Log.e("OtherViewModel", "onPairingRequired: $device - $pairingType")
    }


    override suspend fun connect(device: Device, isReconnect: Boolean, callback: ((TypeDevices) -> Unit)?) {
        // Takes the first discovered device whose friendlyName equals device.name and whose
        // capability list, as text, contains "MediaPlayer".
        connectedDevice = discoveryManagerLazy.value.allDevices.values.firstOrNull {
            it.friendlyName == device.name && it.capabilities.toString().contains("MediaPlayer")
        }

        Log.e("OtherViewModel", "findDevice: $connectedDevice")
        // When no device matches, the error state is posted instead.
        connectedDevice?.let {
            Log.e("OtherViewModel", "connected: ${it.isConnected}")
            // An already connected device is reported immediately without adding a listener.
            // Otherwise the listener is added before connect() so that onDeviceReady or
            // onConnectionFailed is received.
            when (it.isConnected) {
                true -> postStateConnectTV(ConnectedState(null))
                false -> {
                    it.addListener(this)
                    it.connect()
                    // pairingType is cleared after connect() has been called.
                    it.pairingType = null
                }
            }
        } ?: setStateErrorConnect(null)
    }
}
