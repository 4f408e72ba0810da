/*
 * Routes three kinds of callbacks to view models: Android TV remote events from AndroidTvListener,
 * the Fire TV pin-verify Retrofit reply, and NsdManager service discovery. For remote events, kind
 * 0 casts the held view model to AndroidViewModel and any other value casts it to
 * OtherConnectViewModel. The Retrofit callbacks always cast it to FireViewModel, and the discovery
 * callbacks cast it to DeviceViewModel. Each instance must therefore be built with the view model
 * its callbacks expect, or the cast throws ClassCastException. Most remote events log under the
 * view model's tag and then post a connection state (loading, connected or an error state) for
 * observers.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.github.kunal52.AndroidTvListener
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseConnectTVViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseViewModel
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.dordelix.remoterokutv.network.model.fire.DescriptionResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.AppPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import net.elvilio.state.ConnectedState
import net.elvilio.state.ErrorConnectState
import net.elvilio.state.LoadingState
import net.elvilio.state.PairCodeErrorState

/**
 * kind selects the branch in every AndroidTvListener callback; the secondary constructor sets it
 * to -1.
 */
class AndroidListener(private val viewModel: BaseViewModel, private val kind: Int): AndroidTvListener,Callback<DescriptionResponse>, NsdManager.DiscoveryListener {
    override fun onDisconnect() {
        when(kind){
            0->{

                viewModel as AndroidViewModel
                Log.e(viewModel.tag, "onDisconnect: ")
            }
            else ->{
                viewModel as OtherConnectViewModel
                Log.e(viewModel.logTag, "onDisconnect: ")
            }
        }

    }

    override fun onConnectingToRemote() {
        when(kind){
            0->{

                viewModel as AndroidViewModel
                Log.e(viewModel.tag, "onConnectingToRemote: ")
            }
            else ->{
                viewModel as OtherConnectViewModel
                Log.e(viewModel.logTag, "onConnectingToRemote: ")
            }
        }

    }

    override fun onConnected(string: String) {
        when(kind){
            0->{

                viewModel as AndroidViewModel
                Log.e(viewModel.tag, "onConnected: ")
                // ConnectedState carries the string that the remote library passes with the event.
                viewModel.postStateConnectTV(ConnectedState(string))
            }
            else ->{
                viewModel as OtherConnectViewModel
                Log.e(viewModel.logTag, "onConnected: ")
                // The selected device, if there is one, is stored with its type forced to
                // ANDROID_TV before Connected is posted, so a null selectedDevice still connects
                // but stores nothing.
                viewModel.selectedDevice?.let {
                    OtherConnectViewModel.insertDevice(viewModel, it.copy(typeDevices = TypeDevices.ANDROID_TV))
                }
                viewModel.postStateConnectTV(ConnectedState(string))
            }
        }

    }

    override fun onError(string: String) {
        when(kind){
            0->{

                viewModel as AndroidViewModel
                Log.e(viewModel.tag, "onError: ${string}")
                // Every error posts ErrorConnectState first, and a pin error then posts
                // PairCodeErrorState, so observers end on the more specific state. Matching is by
                // substring: "pin error: bad code" takes the first branch, a message containing
                // "sslError" takes the second, and anything else takes the last.
                viewModel.postStateConnectTV(ErrorConnectState(null))
                if (string.contains("pin error")) {
                    viewModel.postStateConnectTV(PairCodeErrorState(null))
                    // The recovery handlers run on Dispatchers.IO inside viewModelScope, so they
                    // are cancelled together with the view model.
                    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.onPinErrorAndroid() }
                } else if (string.contains("sslError")) {
                    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.onSslErrorAndroid() }
                } else {
                    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.onOtherErrorAndroid() }
                    // Only the generic branch also goes through postErrorState.
                    viewModel.postErrorState(null)
                }
            }
            else ->{
                viewModel as OtherConnectViewModel
                Log.e(viewModel.logTag, "onError: ${string}")

                // This branch posts no generic error state: pin and SSL errors close the Android
                // socket on IO, and any other error retries with connectStoredDevice on the
                // scope's default dispatcher.
                if (string.contains("pin error")) {
                    viewModel.postStateConnectTV(PairCodeErrorState(null))
                    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.closeAndroidSocket() }
                } else if (string.contains("sslError")) {
                    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.closeAndroidSocket() }
                } else {
                    viewModel.viewModelScope.launch { viewModel.connectStoredDevice() }
                }
            }
        }

    }

    override fun onLog(message: String?) {
        when(kind){
            // Only kind 0 forwards log lines; other kinds drop them. A message is posted only when
            // it differs from the current logEventAndroid value, and null is posted as "".
            0 ->{
                viewModel as AndroidViewModel
                if (viewModel.logEventAndroid.value != message) {
                    viewModel.logLiveData.postValue(message ?: "")
                }
            }
        }

    }

    override fun onPaired() {
        when(kind){
            0->{

                viewModel as AndroidViewModel
                Log.e(viewModel.tag, "onPaired: ")
            }
            else ->{
                viewModel as OtherConnectViewModel
                Log.e(viewModel.logTag, "onPaired: ")
            }
        }

    }

    /**
     * Both pairing steps, secret requested and session created, post LoadingState in either
     * branch.
     */
    override fun onSecretRequested() {
        when(kind){
            0->{

                viewModel as AndroidViewModel
                Log.e(viewModel.tag, "onSecretRequested: ")
                viewModel.postStateConnectTV(LoadingState)
            }
            else ->{
                viewModel as OtherConnectViewModel
                Log.e(viewModel.logTag, "onSecretRequested: ")
                viewModel.postStateConnectTV(LoadingState)
            }
        }

    }

    override fun onSessionCreated() {
        when(kind){
            0->{

                viewModel as AndroidViewModel
                Log.e(viewModel.tag, "onSessionCreated: ")
                viewModel.postStateConnectTV(LoadingState)
            }
            else ->{
                viewModel as OtherConnectViewModel
                Log.e(viewModel.logTag, "onSessionCreated: ")
                viewModel.postStateConnectTV(LoadingState)
            }
        }

    }

    override fun onResponse(call: Call<DescriptionResponse>, response: Response<DescriptionResponse>) {
        val statusCode = response.raw().code
        val body = response.body()
        Log.e("fireViewModel", "pinVerify onResponse: $statusCode")
        val fireVM = viewModel as FireViewModel
        // Only HTTP 200 with a non-empty description stores the token and continues. For example,
        // a 401 posts PairCodeErrorState, while a 200 with a null body posts nothing at all.
        if (statusCode == 200) {
            val descriptionResponse = body
            if (descriptionResponse != null) {
                if (!descriptionResponse.description.isNullOrEmpty()) {
                    // lưu token
                    AppPreferences.put(descriptionResponse.description, "TOKEN_FIRE")
                    fireVM.updateToken(descriptionResponse.description ?: "Fire", fireTokenCallback(fireVM))
                } else {
                    // description rỗng -> thông báo pin error
                    fireVM.postStateConnectTV(PairCodeErrorState(null))
                }
            }
        } else {
            // trả status không mong muốn
            fireVM.postStateConnectTV(PairCodeErrorState(null))
        }
    }

    // Runs once the Fire TV's token is stored: checking the connection again with it loads the
    // app list and posts Connected.
    private fun fireTokenCallback(fireVM: FireViewModel): () -> Unit = {
        fireVM.checkConnect()
    }

    /**
     * A transport failure posts ErrorConnectState with the throwable's message, which may be null.
     */
    override fun onFailure(call: Call<DescriptionResponse>, t: Throwable) {
        Log.e("fireViewModel", "pinVerify onResponse: ${t.message}")
        val fireVM = viewModel as FireViewModel
        fireVM.postStateConnectTV(ErrorConnectState(t.message))
    }

    /** The mDNS service type this listener searches for, as discoverAndroidTVRemote starts it (kind -1). */
    private var serviceType: String? = null

    /**
     * Discovery instances use kind -1, so they never match the kind-0 branches.
     */
    constructor(viewModel: DeviceViewModel, serviceType: String) : this(viewModel, -1) {
        this.serviceType = serviceType
    }

    override fun onDiscoveryStarted(regType: String) {
        Log.d("Discovery", "Service discovery started: $regType")
    }

    // Each service found is resolved (host and port); NsdResolveListener adds it to the devices.
    override fun onServiceFound(serviceInfo: NsdServiceInfo) {
        Log.d("Discovery", "Service found: $serviceInfo")
        val deviceViewModel = viewModel as DeviceViewModel
        deviceViewModel.nsdManager.resolveService(serviceInfo, NsdResolveListener(deviceViewModel))
    }

    override fun onServiceLost(serviceInfo: NsdServiceInfo) {
        Log.e("Discovery", "Service lost: $serviceInfo")
    }

    override fun onDiscoveryStopped(serviceType: String) {
        Log.i("Discovery", "Discovery stopped: $serviceType")
    }

    /**
     * Discovery failures are only logged; no state is posted for them.
     */
    override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
        Log.e("Discovery", "Discovery failed: Error code $errorCode")
    }

    override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
        Log.e("Discovery", "Stop discovery failed: Error code $errorCode")
    }
}
