/*
 * Discovers TVs on the local network and keeps a Room DEVICE table in step with what it finds. The
 * instance is a Connect SDK DiscoveryManager listener: onDeviceAdded sends each device through
 * addDevices, which classifies it with findTypeDevices, merges it into an in-memory list under a
 * mutex and writes the listed devices to the repository, while onDeviceRemoved marks rows
 * invisible by uuid. Screens read the table through paging flows and invalidation-driven LiveData,
 * and learn of scan results, address changes, Wi-Fi changes and timers through single-fire events.
 * NsdManager discovery listeners are tracked per mDNS service type, and a network receiver
 * detaches this view model from discovery when internet is lost. Only updateNewDevices adds it
 * back as a listener.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.app.Application
import android.content.Context
import android.net.nsd.NsdManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.util.Log
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import event.ResetConnectEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import com.zalvevel.remotecontrol.tv.model.device.ItemChild
import com.zalvevel.remotecontrol.tv.model.device.ItemDevice
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import androidx.room.RoomSQLiteQuery
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.command.ServiceCommandError
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceLocation
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.Constant
import com.zalvevel.remotecontrol.tv.utils.DeviceEvent
import com.zalvevel.remotecontrol.tv.utils.SingleLiveEvent as LiveEvent
import com.zalvevel.remotecontrol.tv.utils.StateScanDevices
import com.zalvevel.remotecontrol.tv.utils.TypeInternet
import com.zalvevel.remotecontrol.tv.utils.checkXmlVidaa
import com.zalvevel.remotecontrol.tv.utils.isBravia
import com.zalvevel.remotecontrol.tv.utils.isSupportedTv
import com.zalvevel.remotecontrol.tv.utils.isTV2015Lower
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseViewModel
import app.background.DeviceQueryCallable
import app.analytics.AnalyticsLogger
import app.analytics.UriPaths
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import receiver.NetworkChangeReceiver
import prefs.AppPreferences

/**
 * Implements DiscoveryManagerListener so the view model itself is added to and removed from the
 * discovery manager.
 */
class DeviceViewModel(application: Application, savedStateHandle: SavedStateHandle) : BaseViewModel(application, savedStateHandle), DiscoveryManagerListener {

    /**
     * Holds the running timer from startDelayedAction, so a new call can cancel it before starting
     * another.
     */
    var delayedActionJob: Job? = null
    var pendingJob: Job? = null

    val observableState = ObservableField<Any>()
    val liveEvent: MutableLiveData<Device?> = MutableLiveData()

    /**
     * Each of these query LiveData objects reruns its raw SQL whenever Room reports a change to
     * the DEVICE table. Observers therefore see inserts from addDevices and hides from
     * onDeviceRemoved without polling. The three differ only in their query and in the last
     * argument given to DeviceQueryCallable.
     */
    val listDeviceVisible by lazy {
        val deviceDao = getDeviceRepository().dao
        val query = RoomSQLiteQuery.acquire("select * from DEVICE WHERE isVisible = 1", 0)
        deviceDao.database.invalidationTracker.createLiveData(arrayOf("DEVICE"), DeviceQueryCallable(deviceDao, query, 0))
    }
    /**
     * Devices found during this view model's lifetime, deduplicated by IP. addDevices changes it
     * only while holding mutex, and listDevice() uses it to limit the paged rows to addresses seen
     * in this session.
     */
    private val listDevices by lazy { ArrayList<Device>() }

    private val statusPager by lazy { LiveEvent<Int>() }
    val checkStatusPage: LiveEvent<Int> by lazy { statusPager }
    val currentIndexTab: ObservableField<Int> by lazy { ObservableField(0) }
    val currentIndexOnBoard: ObservableField<Int> by lazy { ObservableField(0) }
    val nsdManager: NsdManager by lazy { getApplication<Application>().getSystemService(Context.NSD_SERVICE) as NsdManager }

    /**
     * Maps each entry of _serviceTypes to whether its NsdManager discovery is running. init seeds
     * all three with false, and stopServiceDiscovery stops only the types marked true, then sets
     * them back to false.
     */
    val serviceDiscoveryStates = mutableMapOf<String, Boolean>()
    private val _serviceTypes = listOf(
        "_androidtvremote2._tcp.",
        "_viziocast._tcp",
        "_amzn-wplay._tcp."
    )
    /**
     * Listeners are matched to service types by position, so listener i must belong to
     * _serviceTypes[i].
     */
    val discoveryListeners = mutableListOf<NsdManager.DiscoveryListener>()
    private val checkDelay by lazy { LiveEvent<Boolean>() }
    val checkDelaySuccess: LiveEvent<Boolean> by lazy { checkDelay }
    private val _showCloseBtn by lazy { LiveEvent<Boolean>() }
    val showCloseBtn: LiveEvent<Boolean> by lazy { _showCloseBtn }
    // Raised when a rewarded ad was shown instead of opening a channel (the Samsung app list)
    val adShownEvent: LiveEvent<Boolean> by lazy { LiveEvent<Boolean>() }

    /**
     * Null when DiscoveryManager.getInstance throws in init. Every use goes through a safe call,
     * so the discovery methods then do nothing.
     */
    val discoveryManager: DiscoveryManager?

    init {
        var manager: DiscoveryManager? = null
        try {
            manager = DiscoveryManager.getInstance()
            for (serviceType in _serviceTypes) {
                serviceDiscoveryStates[serviceType] = false
            }
            // A fixed id: the DAO inserts OR REPLACE, so one "Add device" row stays however often
            // this view model is made.
            insertDeviceSave(DeviceSave(id = 1, name = "Add device", fistItem = true))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Assigned once after the try, so the val gets exactly one value; if getInstance threw, it
        // stays null.
        discoveryManager = manager
    }

    private val _eventDevice: LiveEvent<TypeDevices> = LiveEvent<TypeDevices>()

    private val listenStateWifi by lazy { LiveEvent<TypeInternet>() }
    val stateWifi: LiveEvent<TypeInternet> by lazy { listenStateWifi }
    val observableDevice by lazy { ObservableField<Device>() }
    private val listenReconnectWithNewIP by lazy { LiveEvent<Device>() }
    val reConnectWithNewIP: LiveEvent<Device> by lazy { listenReconnectWithNewIP }
    private val listenCheckStateScan by lazy { LiveEvent<StateScan>() }
    val checkStateScan: LiveEvent<StateScan> by lazy { listenCheckStateScan }
    private val checkHome by lazy { LiveEvent<Boolean>() }
    val checkHomeStatus: LiveEvent<Boolean> by lazy { checkHome }
    val eventDevice: LiveEvent<TypeDevices> by lazy { _eventDevice }

    val loadingState: ObservableBoolean = ObservableBoolean(false)

    /**
     * loadingState as LiveData (true while a scan runs), for the device list's refresh spinner.
     */
    val checkScanState: LiveData<Boolean> by lazy {
        // Seeded with the current value, after which the callback posts each later change. The
        // callback is added once, on first access, and nothing here removes it from loadingState.
        MutableLiveData(loadingState.get()).also { live ->
            loadingState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) = live.postValue(loadingState.get())
            })
        }
    }

    /**
     * Name of the Wi-Fi network the phone is on, read when collected ("" when unknown).
     */
    val wifiName: Flow<String> = flow {
        // The flow is cold, so each collector reads the current connection once. A reported SSID
        // of "\"HomeNet\"" is emitted as HomeNet, and missing connection info yields "".
        val wifiManager = getApplication<Application>().getSystemService(Context.WIFI_SERVICE) as WifiManager
        emit(wifiManager.connectionInfo?.ssid?.removeSurrounding("\"") ?: "")
    }

    val networkChangeReceiver: NetworkChangeReceiver = NetworkChangeReceiver().also { receiver ->
        receiver.onNetworkChanged = { type: TypeInternet ->
            if (type == TypeInternet.NO_INTERNET) {
                loadingState.set(false)
                discoveryManager?.let { manager ->
                    manager.removeListener(this@DeviceViewModel)
                    manager.stop()
                }
            }
            listenStateWifi.postValue(type)
        }
    }

    val reconnectWithCurrentDevice: ObservableField<Boolean> by lazy { ObservableField(false) }

    val listDevice by lazy {
        // Plain paged view of visible rows in pages of 12, cached in viewModelScope so a
        // re-created screen reuses loaded pages instead of querying again.
        Pager(PagingConfig(pageSize = 12)) { getDeviceRepository().getVisibleDevices() }.flow.cachedIn(viewModelScope)
    }

    /**
     * Serialises access to listDevices, since each onDeviceAdded callback runs addDevices in its
     * own IO coroutine and several of these can overlap.
     */
    private val mutex = Mutex()

    val currentDevice by lazy {
        val deviceDao = getDeviceRepository().dao
        val query = RoomSQLiteQuery.acquire("select * from DEVICE WHERE isConnect = 1", 0)
        deviceDao.database.invalidationTracker.createLiveData(arrayOf("DEVICE"), DeviceQueryCallable(deviceDao, query, 1))
    }

    val isHaveDevice by lazy {
        val deviceDao = getDeviceRepository().dao
        // The SQL comparison yields a single 0 or 1, which becomes 1 once at least one visible row
        // exists.
        val query = RoomSQLiteQuery.acquire("SELECT (select count(*) from DEVICE WHERE isVisible == 1) > 0", 0)
        deviceDao.database.invalidationTracker.createLiveData(arrayOf("DEVICE"), DeviceQueryCallable(deviceDao, query, 2))
    }

    fun updateConnect(ip: String, isConnect: Boolean = true) {
        viewModelScope.launch(Dispatchers.IO) {
            getDeviceRepository().updateConnect(ip, isConnect)
        }
    }

    /**
     * Turns one discovered ConnectableDevice into a Device row, reading only its first service. It
     * returns without any write when the device has no services, that service lacks a description,
     * serviceID, uuid or service name, or isSupportedTv rejects the device.
     */
    private suspend fun addDevices(device: ConnectableDevice) {
        val services = device.services ?: return
        val deviceService = services.toList().firstOrNull() ?: return
        val serviceDescription = deviceService.serviceDescription
        if (serviceDescription == null || serviceDescription.serviceID == null) return
        Log.d(
            DeviceViewModel::class.java.simpleName,
            "onDeviceAdded: " + device.connectedServiceNames + " :: " + serviceDescription.serviceID + ":: " +
                (serviceDescription.serviceFilter ?: "") + " :::" + device
        )
        // SCANNED is posted after the support filter, so rejected devices do not count as scanned.
        if (!device.isSupportedTv()) return
        AnalyticsLogger.logScanDevices(StateScanDevices.SCANNED)
        // Read once before the loop, so every comparison in this call uses the connected device as
        // it was stored when the call began.
        val currentDevice: Device? = getDeviceRepository().getCurrentDevice()

        val uuid = deviceService.serviceDescription.uuid ?: return
        val serviceName = deviceService.serviceName ?: return
        val friendlyName = serviceDescription.friendlyName ?: ""
        val ipAddress = serviceDescription.ipAddress ?: ""
        val modelName = serviceDescription.modelName ?: ""
        val modelNumber = serviceDescription.modelNumber ?: ""
        val port = serviceDescription.port
        // Connected only when both the stored name and the IP match. For example, a set still
        // named "Living Room" but now answering at another IP is not marked connected here.
        val isConnect = currentDevice?.name == serviceDescription.friendlyName && currentDevice?.ip == device.ipAddress
        // findTypeDevices may fetch a description document over HTTP, so this call can wait on the
        // network; onDeviceAdded runs it on Dispatchers.IO.
        val typeDevices = findTypeDevices(device)
        // uuid and serviceName are non-null here; a device missing either one was skipped above
        // and is never added.
        val foundDevice = Device(
            uuid!!, port, friendlyName, ipAddress,
            vendorName = modelName,
            modelNumber = modelNumber,
            className = serviceName!!,
            isConnect = isConnect,
            typeDevices = typeDevices
        )
        AnalyticsLogger.logDeviceEvent(DeviceEvent.DEVICE_SEARCH, foundDevice)

        // A device already in the list only gets its type refreshed
        val snapshot = mutex.withLock {
            // A duplicate IP keeps the first entry's other fields, and only a non-OTHER type
            // overwrites it. A later detection that falls back to OTHER therefore cannot erase a
            // SAMSUNG or ROKU type found earlier.
            if (listDevices.none { it.ip == foundDevice.ip }) {
                listDevices.add(foundDevice)
            } else if (foundDevice.typeDevices != TypeDevices.OTHER) {
                listDevices.firstOrNull { it.ip == foundDevice.ip }?.typeDevices = foundDevice.typeDevices
            }
            // The copy lets the loop below run database writes without holding the lock.
            ArrayList(listDevices)
        }
        Log.d("DeviceViewModel", "DeviceAvailable:  $snapshot")

        // The listed devices, not just the new one, are written again with their connected flag
        // recomputed, so rows for earlier finds are refreshed on each discovery.
        for (item in snapshot) {
            listenCheckStateScan.postValue(StateScan.RESULT)
            // With reconnectWithCurrentDevice off, a row counts as connected only when both IP and
            // name match. With it on, the name alone decides, so a TV that moved to another
            // address keeps its connected flag.
            val isItemConnect = if (reconnectWithCurrentDevice.get() == false) {
                item.ip == currentDevice?.ip && item.name == currentDevice?.name
            } else {
                item.name == currentDevice?.name
            }
            // isOlderDevice is carried over from the stored row with the same name, so
            // re-inserting does not reset it; a device never stored before gets false.
            val savedDevice = getDeviceByName(item.name)
            val isOlderDevice = savedDevice != null && savedDevice.isOlderDevice
            withContext(Dispatchers.IO) {
                getDeviceRepository().insertDevice(item, isItemConnect, isOlderDevice)
            }
            if (currentDevice != null) {
                if (currentDevice.typeDevices == TypeDevices.SAMSUNG && currentDevice.typeDevices == TypeDevices.LG &&
                    (currentDevice.token.isEmpty() || currentDevice.token.isBlank())
                ) {
                    return
                }
                // The connected device answered under a new address: store it and ask for a reconnect
                if (item.name == currentDevice.name && (item.ip != currentDevice.ip || item.port != currentDevice.port)) {
                    // The updated object is saved to AppPreferences under the key "device", and
                    // the found item is posted to reConnectWithNewIP so an observer can reconnect
                    // at the new address.
                    currentDevice.ip = item.ip
                    currentDevice.port = item.port
                    Log.d(AnalyticsLogger::class.java.simpleName, "saveDevice=$currentDevice")
                    AppPreferences.put(currentDevice, "device")
                    listenReconnectWithNewIP.postValue(item)
                }
            }
        }
    }

    suspend fun getToken(uuid: String) = withContext(Dispatchers.IO) {
        getDeviceRepository().getToken(uuid)
    }

    fun insertDeviceSave(deviceSave: DeviceSave) {
        viewModelScope.launch(Dispatchers.IO) {
            getDeviceSaveRepository().insertDeviceSave(deviceSave)
        }
    }

    suspend fun isHaveDeviceSave(deviceType: TypeDevices, id: String) = withContext(Dispatchers.IO) {
        getDeviceRepository().isHaveDeviceSave(deviceType, id)
    }

    suspend fun isHaveDeviceSave() = withContext(Dispatchers.IO) {
        getDeviceSaveRepository().isHaveDeviceSave()
    }

    /**
     * Unlike listDeviceTutorial, this keeps only rows whose IP is in listDevices, so rows stored
     * earlier but not seen in this scan stay out. Each kept row is wrapped as an ItemChild and
     * exposed as ItemDevice. A new Pager is built on every call, so callers should keep the
     * returned flow.
     */
    fun listDevice() = Pager(Constant.PAGE_CONFIG) { getDeviceRepository().getVisibleDevices() }.flow
        .map { pagingData -> pagingData.filter { device -> listDevices.any { it.ip == (device as Device).ip } }.map { ItemChild(it as Device) as ItemDevice } }
        .cachedIn(viewModelScope)

    fun listDeviceSave() = Pager(Constant.PAGE_CONFIG) { getDeviceSaveRepository().getListDeviceSave() }.flow.cachedIn(viewModelScope)

    fun listDeviceTutorial() = Pager(Constant.PAGE_CONFIG) { getDeviceRepository().getVisibleDevices() }.flow.cachedIn(viewModelScope)

    /**
     * Hides every stored device and rescans with reconnect mode off, so the list shows fresh
     * results.
     */
    fun loadDevice() {
        // Set before the delete starts, so the spinner covers both the delete and the rescan.
        loadingState.set(true)
        // The rescan is handed to the repository as a callback, so it starts only when
        // deleteAllDevice invokes it.
        val onDeleted: () -> Unit = { LoadDeviceAction(this).invoke() }
        viewModelScope.launch(Dispatchers.IO) {
            getDeviceRepository().deleteAllDevice(onDeleted)
        }
    }

    /**
     * Hides every stored device (the splash does this at each start); no rescan follows.
     */
    fun deleteAllDevices() {
        viewModelScope.launch(Dispatchers.IO) {
            getDeviceRepository().deleteAllDevice(null)
        }
    }

    fun setDeviceConnect() {
        // Restarting leaves the listener registration unchanged. After a NO_INTERNET event has
        // removed this view model as listener, a restart alone delivers no callbacks here.
        viewModelScope.launch {
            discoveryManager?.stop()
            discoveryManager?.start()
        }
    }

    fun setStatusPage(status: Int) {
        statusPager.postValue(status)
    }

    fun startDelayedAction(delayMillis: Long) {
        // Cancelling first means only the latest timer posts. Calling with 3000 and then, 500 ms
        // later, with 1000 yields a single true at about 1500 ms.
        delayedActionJob?.cancel()
        delayedActionJob = viewModelScope.launch {
            delay(delayMillis)
            checkDelay.postValue(true)
        }
    }

    fun stopServiceDiscovery() {
        try {
            // Walks by index because listeners and service types are paired by position. A type
            // whose flag is not true is skipped, though its listener is still dropped by the clear
            // below.
            for (i in 0 until discoveryListeners.size) {
                val listener = discoveryListeners.getOrNull(i)
                val serviceType = _serviceTypes.getOrNull(i)
                if (listener != null && serviceType != null && serviceDiscoveryStates[serviceType] == true) {
                    nsdManager.stopServiceDiscovery(listener)
                    serviceDiscoveryStates[serviceType] = false
                }
            }
            // If nsdManager throws partway through, the catch is reached before this clear, so the
            // remaining listeners and flags stay as they were.
            discoveryListeners.clear()
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun updateDeviceAndroid(name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            getDeviceRepository().updateDeviceAndroid(name)
        }
    }

    fun updateDeviceSave(name: String, location: DeviceLocation, isDisconnectAll: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            getDeviceSaveRepository().updateDeviceSave(name, location, isDisconnectAll)
        }
    }

    fun updateDeviceSaveConnect(deviceSaveId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            getDeviceSaveRepository().updateDeviceSaveConnect(deviceSaveId)
        }
    }

    fun updateNewDevices(open: Boolean) {
        Log.e("TAG::", "updateNewDevices: ")
        // Stored before discovery restarts, so addDevices uses the requested matching rule from
        // the first result on.
        reconnectWithCurrentDevice.set(open)
        try {
            discoveryManager?.let { manager ->
                manager.removeListener(this)
                manager.addListener(this)
                manager.start()
            }
        } catch (ex: NullPointerException) {
            Log.e("TAG:: ==>", ex.message.toString())
        }
    }

    fun updateSelectDevice(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            getDeviceRepository().updateSelectDevice(id)
        }
    }

    suspend fun updateStateConnect(uuid: String, state: Boolean) {
        withContext(Dispatchers.IO) {
            getDeviceRepository().updateStateConnect(uuid, state)
        }
    }

    override fun onDeviceAdded(manager: DiscoveryManager?, device: ConnectableDevice?) {
        // The listener callback only launches work; the null check and all parsing happen in the
        // IO coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            if (device != null) {
                addDevices(device)
            }
        }
    }

    override fun onDeviceRemoved(manager: DiscoveryManager?, device: ConnectableDevice?) {
        // Losing a device never deletes its row; the row is marked invisible by uuid through
        // updateInvisible, and the entry stays in listDevices. Devices missing a service,
        // description, serviceID or uuid, or failing isSupportedTv, are ignored.
        if (device == null) return
        Log.d("DeviceViewModel", "onDeviceRemoved:$device")
        if (!device.isSupportedTv()) return
        device.services?.toList()?.firstOrNull()?.let { deviceService ->
            deviceService.serviceDescription?.let { serviceDescription ->
                serviceDescription.serviceID?.let {
                    val uuid: String = deviceService.serviceDescription.uuid ?: return
                    viewModelScope.launch(Dispatchers.IO) {
                        getDeviceRepository().updateInvisible(uuid)
                    }
                }
            }
        }
    }

    override fun onDeviceUpdated(manager: DiscoveryManager?, device: ConnectableDevice?) {
        Log.d("DeviceViewModel", "onDeviceUpdated")
    }

    override fun onDiscoveryFailed(manager: DiscoveryManager?, error: ServiceCommandError?) {
        // Discovery failures are only logged and reported to analytics; loadingState and the scan
        // events are left unchanged.
        Log.d("DeviceViewModel", "onDiscoveryFailed:" + error?.message)
        val eventData = Bundle().apply {
            putString("STATE_RESULT_LIST_DEVICES", StateScanDevices.SCAN_FAIL.name)

            error?.message?.let {
                val maxLength = 100
                // Messages longer than 100 characters are cut to their first 99, so a
                // 250-character message is sent as 99 characters.
                val message = if (it.length > maxLength) {
                    it.substring(0, maxLength - 1)
                } else {
                    it
                }
                putString("MESSAGE", message)
            }
        }
        Log.d("LogEventUtils", "scan_devices $eventData")
        UriPaths.firebaseAnalytics?.logEvent("scan_devices", eventData)
    }

    suspend fun changeBottomSheet(deviceType: TypeDevices) {
        // Suspends the caller's coroutine for 1.5 s before posting, so the caller's scope decides
        // whether the post is cancelled.
        delay(1500L)
        _eventDevice.postValue(deviceType)
    }

    fun handleShowCloseButton(scanned: Boolean) {
        // A scanned result hides the close button at once; otherwise it is shown 1.5 s later. A
        // later call does not cancel a delayed post that is already pending.
        if (scanned) {
            _showCloseBtn.postValue(false)
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                delay(1500L)
                _showCloseBtn.postValue(true)
            }
        }
    }

    fun deleteDeviceSave(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            getDeviceSaveRepository().deleteDeviceSave(id)
        }
    }

    fun disConnectAllDeviceSave() {
        viewModelScope.launch(Dispatchers.IO) {
            getDeviceSaveRepository().disconnectAllDeviceSave()
        }
    }

    fun disconnectAll() {
        viewModelScope.launch(Dispatchers.IO) {
            getDeviceRepository().disconnectAll(getDeviceSaveRepository())
        }
    }

    fun disconnectDevice() {
        viewModelScope.launch(Dispatchers.IO) {
            getDeviceRepository().disconnectDevice()
        }
    }

    fun disconnectDevice(name: String) {
        // Launched without Dispatchers.IO, unlike the other repository calls here, so it starts on
        // the scope's main dispatcher.
        viewModelScope.launch {
            getDeviceRepository().disconnectDevice(name)
        }
    }

    /**
     * The checks run in a fixed order and the first match wins: Samsung through AllShare, then
     * Roku, LG webOS, Sony Bravia, and Fire TV by model or name. VIDAA comes only after these
     * because it needs a network fetch, and anything unmatched stays OTHER.
     */
    suspend fun findTypeDevices(device: ConnectableDevice): TypeDevices {
        var typeDevices = TypeDevices.OTHER
        val modelNumber = device.modelNumber ?: ""
        val model = device.modelName
        // An AllShare device without a model name matches neither Samsung branch and falls through
        // to the later checks.
        if (modelNumber.contains("AllShare", ignoreCase = true) && model != null && !isTV2015Lower(model)) {
            typeDevices = TypeDevices.SAMSUNG
        } else if (modelNumber.contains("AllShare", ignoreCase = true) && model != null && isTV2015Lower(model)) {
            typeDevices = TypeDevices.SAMSUNG_LOWER
        } else if (device.getServiceByName("Roku") != null) {
            typeDevices = TypeDevices.ROKU
        } else if (device.connectedServiceNames?.contains("roku", ignoreCase = true) == true) {
            typeDevices = TypeDevices.ROKU
        } else if (device.getServiceByName("webOS TV") != null) {
            typeDevices = TypeDevices.LG
        } else if (device.isBravia()) {
            typeDevices = TypeDevices.SONY
        } else if ((model ?: "").uppercase(Locale.ROOT).contains("AFT", ignoreCase = true)) {
            typeDevices = TypeDevices.FIRE
        } else if ((device.modelName ?: "").contains("AEO", ignoreCase = true)) {
            typeDevices = TypeDevices.FIRE
        } else if (device.friendlyName?.contains("Fire TV", ignoreCase = true) == true) {
            typeDevices = TypeDevices.FIRE
        } else {
            // VIDAA sets are recognised from their device description document
            val isVidaa = if (device.connectedServiceNames?.contains("DLNA", ignoreCase = true) == true) {
                val ip = device.services.toList().firstOrNull()?.serviceDescription?.ipAddress ?: ""
                // The fixed port is used only when the first service has no description; otherwise
                // that service's own port is probed.
                val port = device.services.toList().firstOrNull()?.serviceDescription?.port ?: 18400
                checkXmlVidaa("http://$ip:$port/MediaServer/rendererdevicedesc.xml")
            } else if (device.connectedServiceNames?.contains("DIAL", ignoreCase = true) == true) {
                val ip = device.services.toList().firstOrNull()?.serviceDescription?.ipAddress ?: ""
                // DIAL devices are always probed at the fixed port 3366, whatever port they
                // report.
                checkXmlVidaa("http://$ip:3366/dd.xml")
            } else {
                false
            }
            if (isVidaa) {
                typeDevices = TypeDevices.VIDAA
            }
        }
        return typeDevices
    }

    suspend fun getDeviceSelect() = withContext(Dispatchers.IO) {
        getDeviceRepository().getDeviceSelect()
    }

    /** The mDNS service types that discoverAndroidTVRemote searches for, in the order of the listeners. */
    val serviceTypes: List<String> get() = _serviceTypes

    /** Set by MainActivity (ListenLiveData11) before it reconnects the TV under its new address. */
    val actionResetConnect by lazy { MutableLiveData<ResetConnectEvent>() }
}
