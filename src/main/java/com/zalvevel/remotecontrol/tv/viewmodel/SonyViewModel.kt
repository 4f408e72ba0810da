/*
 * Drives the connection to a Sony TV and its remote control through three repository data sources,
 * which are observed forever from init. The access stream posts connection states. On a Cookie,
 * the token is stored through updateToken, and then either a key code queued in pendingKeyCode is
 * sent or, with none queued, the app list is fetched. Control results clear the queued key and
 * restore ConnectedState. App-list results are mapped to DataX items and synced into
 * appRepository. connect only starts the access request and reports the SONY type once the result
 * is Failure or Success.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX
import com.zalvevel.remotecontrol.tv.network.model.app_control.ResponseAppSony
import com.zalvevel.remotecontrol.tv.network.model.get_text_form.ResponseGetTextForm
import com.zalvevel.remotecontrol.tv.network.repository.SendAccessRemoteRepository
import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeSony
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseConnectTVViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.elvilio.state.ConnectedState
import net.elvilio.state.ErrorConnectState
import net.elvilio.state.ErrorControlState
import net.elvilio.state.LoadingState
import repository.AppSonyRepository
import repository.RemoteControlRepository
import result.ResultState.Cookie
import result.ResultState.Failure
import result.ResultState.Pending
import result.ResultState.Success

class SonyViewModel(application: Application) : BaseConnectTVViewModel(application, SavedStateHandle()) {

    private val sendAccessRemoteRepository by lazy { SendAccessRemoteRepository() }

    /**
     * Both repositories are built from the same compositeDisposable.value.
     */
    val sendRemoteControlRepository by lazy { RemoteControlRepository(compositeDisposable.value) }

    val getAppSonyRepository by lazy { AppSonyRepository(compositeDisposable.value) }


    /**
     * Key waiting for a token. It is sent from the Cookie branch after updateToken completes, and
     * it is cleared only when a control Success arrives, so a failed send leaves it queued.
     */
    var pendingKeyCode: KeyCodeSony? = null

    private val tag = this::class.java.simpleName

    private val _appAction = ObservableField(0)

    init {
        // observeForever has no lifecycle owner, and none of these observers is removed here.
        sendAccessRemoteRepository.dataSource.state.observeForever {
            Log.d(javaClass.simpleName, "Connect=$it")
            when (it) {
                is Failure -> {
                    postStateConnectTV(ErrorConnectState(it.message))
                }

                is Cookie -> {
                    Log.d(tag, "Cookie:${it.cookie}")
                    // Sending or fetching happens inside updateToken's callback, so it runs only
                    // after the cookie is stored.
                    updateToken(it.cookie) {
                        postStateConnectTV(ConnectedState(null))
                        if (pendingKeyCode != null) {

                            Log.d(tag, "sendKeyCode=${device != null} :: false :: ${pendingKeyCode != null}")
                            // A missing device only posts an error; the device?.let below then
                            // sends nothing.
                            if (device == null) {
                                postErrorState()
                            }
                            if (checkPurchase(true, false)) {
                                device?.let { d ->
                                    pendingKeyCode?.let { pk ->
                                        pendingKeyCode = pk
                                        sendRemoteControlRepository.sendKeyCode(
                                            d, pk.keyCode
                                        )
                                    }
                                }
                            }
                        } else {

                            // With no queued key, the app list is requested only for a device
                            // whose token is not blank.
                            device.let { sonyDevice ->
                                if (sonyDevice != null && sonyDevice.token.isNotEmpty() && sonyDevice.token.isNotBlank()) {
                                    getAppSonyRepository.getAppList(sonyDevice, function = null)
                                }
                            }
                        }
                    }

                }

                // A pending access request shows the loading state.
                Pending -> {
                    postStateConnectTV(LoadingState)
                }

                is Success<*> -> {
                }

                else -> {}
            }
        }
        sendRemoteControlRepository.dataSource.state.observeForever {
            Log.d(tag, "Control=$it")
            when (it) {
                is Failure -> {
                    postStateConnectTV(ErrorControlState(it.message))
                }

                is Success<*> -> {
                    pendingKeyCode = null
                    // Posting is skipped when the current value already equals
                    // ConnectedState(null).
                    if (stateConnectTV.value != ConnectedState(null)) {
                        postStateConnectTV(ConnectedState(null))
                    }
                }

                else -> {
                }
            }
        }
        getAppSonyRepository.dataSource.state.observeForever {
            Log.d(tag, "AppControl=$it")
            when (it) {
                is Failure -> {
                }

                is Success<*> -> {
                    // This source carries two response types; only ResponseAppSony is acted on.
                    when (val a = it.data) {
                        is ResponseAppSony -> {
                            // Only the first entry of result is used, and each element in it
                            // becomes a DataX with the uri as appId. An empty result yields null,
                            // and nothing is synced.
                            a.result.firstOrNull()?.map { a ->
                                DataX(
                                    appId = a.uri,
                                    icon = a.icon,
                                    name = a.title,
                                    type = TypeDevices.SONY
                                )
                            }?.let { l ->
                                viewModelScope.launch(Dispatchers.IO) {
                                    // The sync runs in viewModelScope on the IO dispatcher, so it
                                    // is cancelled with the view model.
                                    appRepository.syncApps(l, TypeDevices.SONY)
                                }
                            }
                        }

                        is ResponseGetTextForm -> {
                        }

                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Passes an empty string as the first argument to accessRemote. The connection outcome itself
     * reaches the init observer through the data source, and reconnect is not used.
     */
    override suspend fun connect(device: Device, reconnect: Boolean, function: ((TypeDevices) -> Unit)?) {
        sendAccessRemoteRepository.accessRemote("", device).let {
            if (it is Failure || it is Success) {
                function?.invoke(TypeDevices.SONY)
            }
        }

    }
}
