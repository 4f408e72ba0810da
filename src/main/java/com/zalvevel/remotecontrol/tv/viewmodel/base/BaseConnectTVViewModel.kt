/*
 * Connects the app to a single TV device, publishes connection state as LiveData, and serves paged
 * app lists filtered by a search query. initAndConnect resolves a device, either the one passed in
 * or the stored current one, while holding a mutex, then hands it to the subclass's connect; with
 * no device it posts NoClientState. reconnectWithCountDown reacts to NoClientState or
 * ErrorConnectState by waiting, posting DisconnectedState and calling updateStateAndConnect. An
 * atomic flag lets only one countdown start at a time. Connection and control errors all end up in
 * postStateConnectTV.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.base

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import app.data.repository.AppListRepository
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX
import com.zalvevel.remotecontrol.tv.utils.equalsIgnoreDiacritics
import com.zalvevel.remotecontrol.tv.utils.Constant
import com.pellalia.beta_jsc_lib.utils.SingleLiveEvent
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import prefs.AppPreferences
import net.elvilio.state.DisconnectedState
import net.elvilio.state.ErrorConnectState
import net.elvilio.state.ErrorControlState
import net.elvilio.state.NoClientState

abstract class BaseConnectTVViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BaseViewModel(application, savedStateHandle) {
    var device: Device? = null
    /**
     * Serializes device resolution and connect across initAndConnect calls and the device reload
     * in updateStateAndConnect, so the device property is not replaced while a connect is running.
     */
    private val mutexConnect by lazy { Mutex() }
    val isLoading = ObservableField(false)
    /**
     * Claimed with compareAndSet in reconnectWithCountDown and cleared once updateStateAndConnect
     * has been called, so overlapping error states start only one countdown.
     */
    val reconnecting = AtomicBoolean(false)
    val showSpotlight: ObservableField<Boolean> by lazy {
        ObservableField(false)
    }
    // Read by the main screen's binding: the space and ad box show while visibleWifiSettingsView
    // is true, the header line and background while selectHomeTab is true.
    val visibleWifiSettingsView: ObservableField<Boolean> by lazy { ObservableField(false) }
    val selectHomeTab: ObservableField<Boolean> by lazy { ObservableField(false) }
    private val voiceLogger: SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * The same object as voiceLogger, exposed for observers while posting goes through
     * logVoiceText.
     */
    val logVoiceReturn: SingleLiveEvent<String> by lazy {
        voiceLogger
    }

    private val listenStateConnectTV: MutableLiveData<StateConnectTV> by lazy { MutableLiveData() }

    val stateConnectTV: LiveData<StateConnectTV> by lazy { listenStateConnectTV }
    val hasData: ObservableBoolean by lazy { ObservableBoolean(false) }
    /**
     * Read inside the filter lambdas each time a page is filtered, not captured when the flows are
     * built.
     */
    var searchQuery: String = ""
        set(value) {
            field = value
        }
    val appRepository: AppListRepository by lazy {
        if (AppListRepository.instance == null) {
            AppListRepository.instance = AppListRepository(application)
        }
        AppListRepository.instance!!
    }

    // All stored apps, filtered by the current search query
    val listApp: Flow<PagingData<DataX>> by lazy {
        // Keeps names that match searchQuery through equalsIgnoreDiacritics, and cachedIn holds
        // the loaded pages for the view model's lifetime so they can be shared between collectors.
        Pager(Constant.PAGE_CONFIG) { appRepository.appDao.getAll() }.flow
            .map { pagingData ->
                pagingData.filter { it.name.equalsIgnoreDiacritics(searchQuery) }
            }
            .cachedIn(viewModelScope)
    }

    fun getAppList(type: TypeDevices): Flow<PagingData<DataX>> {
        // Each call builds a new Pager and a new cached flow, so callers should keep the returned
        // flow rather than call this again on every collection.
        return Pager(Constant.PAGE_CONFIG) { appRepository.getAppListByDeviceType(type) }.flow
            .map { pagingData ->
                pagingData.filter { it.name.equalsIgnoreDiacritics(searchQuery) }
            }
            .cachedIn(viewModelScope)
    }

    fun initAndConnect(
        device: Device? = null,
        isConnectMirror: Boolean = false,
        callback: ((TypeDevices) -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            mutexConnect.withLock {
                // Shadows the property, so the property is assigned through
                // this@BaseConnectTVViewModel; a null argument falls back to the stored current
                // device.
                val device = getDevices(device)
                Log.d(this.javaClass.simpleName, "initAndConnect=$device")
                if (device != null) {
                    // DisconnectedState is posted only when no device was held before, which is
                    // the first successful resolution.
                    if (this@BaseConnectTVViewModel.device == null) {
                        postStateConnectTV(DisconnectedState)
                    }
                    this@BaseConnectTVViewModel.device = device
                    connect(device, isConnectMirror, callback)
                } else postStateConnectTV(NoClientState)
            }
        }
    }

    /**
     * Runs on the IO dispatcher while mutexConnect is held, and Mutex is not reentrant, so an
     * implementation that locks mutexConnect again would suspend forever.
     */
    abstract suspend fun connect(
        device: Device,
        isConnectMirror: Boolean,
        callback: ((TypeDevices) -> Unit)?
    )

    fun updateStateAndConnect(isConnectMirror: Boolean = false) {
        // Resets the stored NUM_VOICE value to 0 before reconnecting.
        AppPreferences.put(0, "NUM_VOICE")
        viewModelScope.launch {
            mutexConnect.withLock {
                device = queryDatabase()
            }
            // The lock is released first because initAndConnect takes it itself, and it resolves
            // the device again through getDevices because no device is passed.
            initAndConnect(isConnectMirror = isConnectMirror)
        }
    }

    private val mutexReconnectCd by lazy { Mutex() }

    /**
     * Example: ErrorConnectState arrives, the flag goes from false to true, then after 5000 ms
     * DisconnectedState is posted, after another 100 ms updateStateAndConnect runs, and the flag
     * resets; a second error during the wait fails compareAndSet and is ignored, as is any other
     * state.
     */
    open fun reconnectWithCountDown(state: StateConnectTV) {
        if (state is NoClientState || state is ErrorConnectState) {
            if (reconnecting.compareAndSet(false, true)) {
                viewModelScope.launch(Dispatchers.IO) {
                    mutexReconnectCd.withLock {
                        Log.e("Reconnect", "reconnectWithCountDown: STARTING 1")
                        delay(5000)
                        postStateConnectTV(DisconnectedState)
                        delay(100)
                        updateStateAndConnect()
                        reconnecting.set(false)
                    }
                }
            }
        }
    }

    fun postStateConnectTV(state: StateConnectTV) {
        Log.e("OtherViewModel", "StateConnectTV: $state")
        // postValue allows calls from any thread; several posts before the main thread runs may
        // collapse into the last one.
        listenStateConnectTV.postValue(state)
    }

    fun checkConnection() {
        // With a device held, this reports a connection error with a fixed message; otherwise it
        // reports a control error with no detail.
        if (device != null)
            postStateConnectTV(ErrorConnectState("Websocket is not initialized"))
        else postErrorState(null)
    }

    fun setStateErrorConnect(e: Exception?) {
        Log.e("TAG:::", "setStateErrorConnect: ${e?.message}")
        // Stores the full stack trace text, or null when e is null.
        postStateConnectTV(ErrorConnectState(e?.let { Log.getStackTraceString(it) }))
    }

    fun postErrorState(e: Exception? = null) {
        postStateConnectTV(ErrorControlState(e?.let { Log.getStackTraceString(it) }))
    }

    fun logVoiceText(text: String) {
        voiceLogger.postValue(text)
    }

    fun updateFav(dataX: DataX, isRescue: Boolean) {
        // The favourite is toggled by appId on IO only when checkPurchase passes, with isRescue
        // passed as checkSave.
        if (checkPurchase(isControl = false, checkSave = isRescue))
            viewModelScope.launch(Dispatchers.IO) {
                appRepository.updateFav(dataX.appId)
            }
    }

    fun updateToken(token: String, action: () -> Unit) {
        Log.e("OtherViewModel", "updateToken: $device")
        // Does nothing without a device or with a blank token; otherwise it saves the token under
        // the device's name and then runs action on the main thread.
        device?.let {
            if (token.isNotBlank())
                viewModelScope.launch(Dispatchers.IO) {
                    getDeviceRepository().updateToken(it.name, token)
                    withContext(Dispatchers.Main) {
                        action.invoke()
                    }
                }
        }
    }

    suspend fun queryDatabase() = getDeviceRepository().getCurrentDevice()

    // Falls back to the stored current device when none is given
    suspend fun getDevices(device: Device?): Device? = withContext(Dispatchers.IO) {
        // Returns null when neither a device is given nor one is stored, which leads
        // initAndConnect to post NoClientState.
        device ?: queryDatabase()
    }
}
