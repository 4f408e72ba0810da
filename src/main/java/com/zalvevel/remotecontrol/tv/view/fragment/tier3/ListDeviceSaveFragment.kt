/*
 * Shows the saved TV devices in a paged two-column grid, with a horizontal row of brand icons, and
 * turns taps into connect, edit or delete actions. A connect tap stores the tapped record in
 * deviceSave, opens a ConnectDialog and either marks an IR device connected at once or passes a
 * Device to the view model for its brand. Each brand view model's stateConnectTV is observed in
 * listenLiveData and routed through handleConnectState to actionSuccess or actionError.
 * actionSuccess writes the device to AppPreferences and fires the dialog callback that opens
 * MainActivity. actionError deletes the saved record and opens DeviceIRActivity.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tier3

import ui.adapter.DeviceListAdapter
import ui.adapter.IntItemAdapter
import app.analytics.AnalyticsLogger
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.recyclerview.widget.RecyclerView
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager
import com.zalvevel.remotecontrol.tv.R
import app.databinding.AbstractNativeAdBinding
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.ConnectEvent
import com.zalvevel.remotecontrol.tv.utils.WrapContentGridLayoutManager
import com.zalvevel.remotecontrol.tv.utils.WrapContentLinearLayoutManager
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.device_ir.DeviceIRActivity
import com.zalvevel.remotecontrol.tv.view.dialog.ConnectDialog
import com.zalvevel.remotecontrol.tv.view.dialog.StateConnect
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.viewmodel.AndroidViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.FireViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.LgViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.RokuViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.SamSungViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.VidaaViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.VizioViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.base.StateConnectTV
import androidx.paging.PagingData
import androidx.room.RoomSQLiteQuery
import com.zalvevel.remotecontrol.tv.view.adapter.device_ir.DeviceSaveClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import prefs.AppPreferences
import net.elvilio.state.ConnectedState
import net.elvilio.state.DisconnectedState

/**
 * The binding supplies templateView for the native ad, itemList and brandList for the two lists,
 * ivBack, titleView and the showAds variable set from the device count query.
 */
class ListDeviceSaveFragment :
    BaseFragment<AbstractNativeAdBinding>(AbstractNativeAdBinding::inflate) {

    /**
     * activityViewModels scopes these seven view models to the host activity, so the same
     * instances and their stateConnectTV values are shared with other fragments of that activity.
     */
    private val samSungViewModel by activityViewModels<SamSungViewModel>()
    private val lgViewModel by activityViewModels<LgViewModel>()
    private val rokuViewModel by activityViewModels<RokuViewModel>()
    private val fireViewModel by activityViewModels<FireViewModel>()
    private val androidViewModel by activityViewModels<AndroidViewModel>()
    private val vizioViewModel by activityViewModels<VizioViewModel>()
    private val vidaaViewModel by activityViewModels<VidaaViewModel>()
    /**
     * Holds the last device tapped for connecting, so a connection state that arrives later is
     * applied to that record; until the first tap it is an empty DeviceSave().
     */
    private var deviceSave: DeviceSave = DeviceSave()

    /**
     * The click callback casts each item to DeviceSaveClick, which throws ClassCastException for
     * any other type; checkClick 0 connects, 1 edits and 2 deletes, and other values do nothing.
     */
    private val deviceSaveAdapter: DeviceListAdapter by lazy {
        DeviceListAdapter { item -> val click = item as DeviceSaveClick

            //mục đầu tiên trong list
            if (click.deviceSave.fistItem) {
                // Clicks can still arrive while the fragment is detached; in that case the first
                // item does nothing.
                if (!isAdded) {
                    return@DeviceListAdapter
                }

                // The first item opens DeviceIRActivity and returns before the checkClick switch,
                // whatever checkClick holds.
                showAdsThen {
                    AnalyticsLogger.logShowHome(false, true)
                    openActivity(DeviceIRActivity::class.java, false)
                }
                return@DeviceListAdapter
            }

            when (click.checkClick) {
                0 -> {
                    // Stored before connecting because handleConnectState and the view model
                    // observers read this field, not the click, when the result comes back.
                    deviceSave = click.deviceSave

                    AnalyticsLogger.logConnectEvent(
                        ConnectEvent.TAP_DEVICE_SAVE,
                        Device(
                            name = click.deviceSave.name,
                            typeDevices = deviceSave.typeDevice
                        ),
                        click.deviceSave.isIR
                    )


                    // dialog connect
                    initDialogConnect(requireContext())
                    // A new dialog is built on every tap and replaces the previous instance in
                    // dialogConnect.
                    dialogConnect.changeStateDialog(StateConnect.CONNECTING)

                    val device = Device(
                        ip = click.deviceSave.ip,
                        token = click.deviceSave.token,
                        port = click.deviceSave.port,
                        typeDevices = click.deviceSave.typeDevice
                    )

                    // khong ket noi tivi
                    if (click.deviceSave.isIR) {
                        // IR devices need no network connection, so actionIr marks the record
                        // connected and reports success without any view model.
                        actionIr(click.deviceSave)
                        return@DeviceListAdapter
                    }

                    // Each known type hands the Device to its own view model and returns, and the
                    // result comes back asynchronously through stateConnectTV; ANDROID_TV and SONY
                    // share androidViewModel. Only types not listed fall through to checkConnect.
                    when (deviceSave.typeDevice) {
                        TypeDevices.ROKU -> {
                            rokuViewModel.initAndConnect(device)
                            return@DeviceListAdapter
                        }

                        TypeDevices.SAMSUNG -> {
                            samSungViewModel.initAndConnect(device)
                            return@DeviceListAdapter
                        }

                        TypeDevices.LG -> {
                            lgViewModel.initAndConnect(device)
                            return@DeviceListAdapter
                        }

                        TypeDevices.FIRE -> {
                            fireViewModel.initAndConnect(device)
                            return@DeviceListAdapter
                        }

                        TypeDevices.VIZIO -> {
                            vizioViewModel.initAndConnect(device)
                            return@DeviceListAdapter
                        }

                        TypeDevices.ANDROID_TV, TypeDevices.SONY -> {
                            androidViewModel.initAndConnect(device)
                            return@DeviceListAdapter
                        }

                        TypeDevices.VIDAA -> {
                            vidaaViewModel.initAndConnect(device)
                            return@DeviceListAdapter
                        }

                        else -> {

                        }
                    }

                    // For the remaining types, success is decided only by whether a matching saved
                    // record exists in the database.
                    checkConnect(click.deviceSave)

                }

                1 -> {
                    // Opens the edit dialog for the tapped record on the activity's fragment
                    // manager.
                    val newFrag = DialogFragmentEdit(click.deviceSave)
                    newFrag.show(
                        requireActivity().supportFragmentManager,
                        DialogFragmentEdit(click.deviceSave).tag.toString()
                    )
                }

                2 -> {
                    // A connected device is disconnected first, then its row is deleted by id and
                    // disconnectDevice is called.
                    if (click.deviceSave.isConnect) {
                        deviceViewModel.disconnectAll()
                    }

                    deviceViewModel.deleteDeviceSave(click.deviceSave.id)
                    deviceViewModel.disconnectDevice()
                }
            }
        }
    }

    /**
     * Assigned only in initDialogConnect, on a connect tap; the isInitialized checks elsewhere
     * keep code that can run before any tap from touching it.
     */
    lateinit var dialogConnect: ConnectDialog

    private fun initDialogConnect(context: Context) {
        // Only true opens MainActivity through showAdsThen; false or null switches the dialog to
        // its ERROR state.
        dialogConnect = ConnectDialog(context) { isConnected ->
            Log.e("TAG:::", "initDialogConnect: $isConnected")
            if (isConnected == true) {
                showAdsThen {
                    openActivity(MainActivity::class.java, true)
                }
            } else {
                dialogConnect.changeStateDialog(StateConnect.ERROR)
            }
        }
    }

    /**
     * Every brand icon leads to the same place: DeviceIRActivity with CHECK_FROM_MAIN set to true.
     * The tapped icon is not read.
     */
    private val brandAdapter: IntItemAdapter by lazy {
        // chuyen sang man list ir
        IntItemAdapter {
            showAdsThen {
                AnalyticsLogger.logShowHome(true, false)
                startActivity(
                    Intent(requireActivity(), DeviceIRActivity::class.java).putExtras(
                    Bundle().apply {
                        putBoolean("CHECK_FROM_MAIN", true)
                    }))
            }
        }
    }
    /**
     * Ten fixed drawables, submitted to brandAdapter at the end of listenLiveData.
     */
    private val brandIcons = listOf(
        R.drawable.img_lg,
        R.drawable.img_samsung,
        R.drawable.img_panasonic,
        R.drawable.img_sony,
        R.drawable.img_toshiba,
        R.drawable.img_hitachi,
        R.drawable.img_sharp,
        R.drawable.img_vizio,
        R.drawable.img_philips,
        R.drawable.img_pioneer,
    )


    // Connection state coming from every TV view model
    private fun handleConnectState(tv: StateConnectTV) {
        // All seven view models feed this one handler, so a state from any of them acts on the
        // same deviceSave. DisconnectedState triggers nothing. ConnectedState is ignored until a
        // dialog exists. Every other state calls actionError without that check, using whatever
        // deviceSave holds, which is the empty default before any tap.
        when (tv) {
            is DisconnectedState -> {

            }

            is ConnectedState -> {
                // The dialog exists only after a tap, so a state redelivered on observe is skipped.
                if (::dialogConnect.isInitialized) {
                    actionSuccess(deviceSave)
                }
            }

            else -> {
                actionError(deviceSave)
            }

        }
    }

    /**
     * Disconnects everything and deletes the saved record, so a failed device leaves the list. The
     * dialog is dismissed only if one was ever created.
     */
    private fun actionError(saveDevice: DeviceSave) {

        deviceViewModel.disconnectAll()
        deviceViewModel.deleteDeviceSave(saveDevice.id)
        if (::dialogConnect.isInitialized) {
            dialogConnect.dismiss()
        }
        AnalyticsLogger.logConnectEvent(
            ConnectEvent.LOST_CONNECT,
            Device(
                name = saveDevice.name,
                typeDevices = saveDevice.typeDevice
            ),
            saveDevice.isIR
        )

        // requireContext throws when the fragment is not attached, so the IR screen opens only
        // while the fragment is added.
        if (isAdded) {
            // open activity ir
            showAdsThen {
                startActivity(
                    Intent(requireContext(), DeviceIRActivity::class.java).putExtras(
                        Bundle().apply {
                            putBoolean("CHECK_FROM_MAIN", true)
                        }
                    )
                )
            }
        }
    }

    /**
     * Runs on the fragment's lifecycleScope. It clears the current connection, marks every saved
     * device disconnected and then marks this id connected, so at most this record is flagged. It
     * stores a copy with isConnect = true under "device_save" and a Device under "device". Both
     * are written before the dialog callback starts MainActivity. The later dialogConnect calls
     * throw UninitializedPropertyAccessException if no dialog exists; both callers reach here only
     * after one is created.
     */
    private fun actionSuccess(saveDevice: DeviceSave) {
        lifecycleScope.launch {
            deviceViewModel.disconnectDevice()
            deviceViewModel.disConnectAllDeviceSave()
            deviceViewModel.updateDeviceSaveConnect(saveDevice.id)

            // lưu thiết bi
            AppPreferences.put(
                DeviceSave(
                    id = saveDevice.id,
                    name = saveDevice.name,
                    ip = saveDevice.ip,
                    port = saveDevice.port,
                    token = saveDevice.token,
                    location = saveDevice.location,
                    typeDevice = saveDevice.typeDevice,
                    typeTVBrand = saveDevice.typeTVBrand,
                    isConnect = true,
                    isIR = saveDevice.isIR,
                    fistItem = saveDevice.fistItem
                ), "device_save"
            )

            // Unlike the Device built in the tap handler, this one carries the name and isConnect
            // = true.
            val device = Device(
                ip = saveDevice.ip,
                name = saveDevice.name,
                token = saveDevice.token,
                port = saveDevice.port,
                typeDevices = saveDevice.typeDevice,
                isConnect = true
            )

            Log.d(AnalyticsLogger::class.java.simpleName, "saveDevice=$device")
            AppPreferences.put(device, "device")

            // Marks the connection by IP address, where the earlier update used the record id.
            deviceViewModel.updateConnect(saveDevice.ip)

            dialogConnect.changeStateDialog(StateConnect.SUCCESS)
            // Connected: the dialog's callback opens the remote (MainActivity).
            dialogConnect.listener(true)
            AnalyticsLogger.logConnectEvent(
                ConnectEvent.CONNECT_SUCCESS,
                Device(name = saveDevice.name, typeDevices = saveDevice.typeDevice),
                saveDevice.isIR
            )
        }
    }

    /**
     * Follows the same steps as actionSuccess but skips the "device" preference write and
     * updateConnect. It relies on the dialog created by the tap handler just before it is called.
     */
    private fun actionIr(saveDevice: DeviceSave) {
        lifecycleScope.launch {
            deviceViewModel.disconnectDevice()
            deviceViewModel.disConnectAllDeviceSave()
            deviceViewModel.updateDeviceSaveConnect(saveDevice.id)

            // lưu thiết bi
            AppPreferences.put(
                DeviceSave(
                    id = saveDevice.id,
                    name = saveDevice.name,
                    ip = saveDevice.ip,
                    port = saveDevice.port,
                    token = saveDevice.token,
                    location = saveDevice.location,
                    typeDevice = saveDevice.typeDevice,
                    typeTVBrand = saveDevice.typeTVBrand,
                    isConnect = true,
                    isIR = saveDevice.isIR,
                    fistItem = saveDevice.fistItem
                ), "device_save"
            )

            dialogConnect.changeStateDialog(StateConnect.SUCCESS)
            // Connected: the dialog's callback opens the remote (MainActivity).
            dialogConnect.listener(true)
            AnalyticsLogger.logConnectEvent(
                ConnectEvent.CONNECT_SUCCESS,
                Device(name = saveDevice.name, typeDevices = saveDevice.typeDevice),
                saveDevice.isIR
            )
        }
    }

    /**
     * A found record leads to actionSuccess; a missing one leads to actionError, which also
     * deletes the record by id.
     */
    private fun checkConnect(saveDevice: DeviceSave) {
        lifecycleScope.launch {
            val haveDeviceSave =
                deviceViewModel.isHaveDeviceSave(saveDevice.typeDevice, saveDevice.ip)
            if (haveDeviceSave) {
                actionSuccess(saveDevice)
            } else {
                actionError(saveDevice)
            }
        }
    }

    override fun initData2() {

    }

    @SuppressLint("SuspiciousIndentation")
    override fun initViews() {

    }

    /**
     * Reloads the native ad on every resume. The ad unit id comes from the "id_ads_device"
     * preference when any saved device exists, and from "id_ads_home" otherwise.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            if (deviceViewModel.isHaveDeviceSave()) {
                InterstitialAdManager.loadNativeWithDefaults(
                    binding.templateView,
                    AppPreferences.get("", "id_ads_device")
                )

            } else {
                InterstitialAdManager.loadNativeWithDefaults(
                    binding.templateView,
                    AppPreferences.get("", "id_ads_home")
                )
            }
        }
    }

    override fun initListeners() {
        // Adds a status bar margin to ivBack so the back button sits below the status bar.
        addStatusBarMargin(binding.ivBack)
        //recylerview của danh sách device save
        binding.itemList.setHasFixedSize(true)

        //adapter của recylerview
        binding.itemList.adapter = deviceSaveAdapter

        //layout manager
        binding.itemList.layoutManager = WrapContentGridLayoutManager(requireContext(), 2)

        // brand list, horizontal
        binding.brandList.setHasFixedSize(true)
        binding.brandList.adapter = brandAdapter
        binding.brandList.layoutManager =
            WrapContentLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
    }

    override fun listenLiveData() {

        // withResumed only delays the start until the first resume. The inner launch runs on the
        // outer coroutine's scope, so collection continues after a pause and stops only when
        // the view's lifecycleScope is cancelled. collectLatest cancels a pending submitData when a newer
        // PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewLifecycleOwner.lifecycle.withResumed {
                launch(Dispatchers.IO) {
                    deviceViewModel.listDeviceSave().collectLatest {
                        @Suppress("UNCHECKED_CAST")
                        deviceSaveAdapter.submitData(it as PagingData<DeviceSave>)
                    }
                }
            }
        }

        // Truy vấn xem có hơn một thiết bị lưu hay không
        val deviceSaveDao = deviceViewModel.getDeviceSaveRepository().database
        // Yields one row whose column is 1 when DEVICE_SAVE has more than one row and 0 otherwise:
        // three saved devices give 1 and showAds true, one device gives 0 and false. The same
        // query object is reused on each run.
        val countQuery = RoomSQLiteQuery.acquire("SELECT (select count(*) from DEVICE_SAVE ) > 1", 0)
        // The computable reruns whenever DEVICE_SAVE is invalidated, so showAds follows inserts
        // and deletes while the view is alive.
        deviceSaveDao.database.invalidationTracker
            .createLiveData(arrayOf("DEVICE_SAVE")) {
                // Column 0 of the first row as a Boolean; no row gives null.
                deviceSaveDao.database.query(countQuery, null).use { c -> if (c.moveToFirst()) c.getInt(0) != 0 else null }
            }
            .observe(
                viewLifecycleOwner
            ) {
                // A null result, when no row comes back, also reaches showAds.
                binding.showAds = it
            }

        // On observe, LiveData replays the latest value of each view model to the new view, which
        // is why handleConnectState checks whether the dialog exists.
        androidViewModel.stateConnectTV.observe(viewLifecycleOwner) {
            handleConnectState(it)
        }

        vizioViewModel.stateConnectTV.observe(viewLifecycleOwner) {
            handleConnectState(it)
        }

        fireViewModel.stateConnectTV.observe(viewLifecycleOwner) {
            handleConnectState(it)
        }

        samSungViewModel.stateConnectTV.observe(viewLifecycleOwner) {
            handleConnectState(it)
        }

        rokuViewModel.stateConnectTV.observe(viewLifecycleOwner) {
            handleConnectState(it)
        }

        vidaaViewModel.stateConnectTV.observe(viewLifecycleOwner) {
            handleConnectState(it)
        }

        lgViewModel.stateConnectTV.observe(viewLifecycleOwner) {
            handleConnectState(it)
        }

        // The same fixed icon list is submitted each time the listeners are set up.
        brandAdapter.submitList(brandIcons)
    }


    /**
     * Tapping the title opens DeviceIRActivity through showAdsThen, the same way the first grid
     * item does.
     */
    override fun listener() {
        binding.titleView.setOnClickListener {
            showAdsThen {
                openActivity(DeviceIRActivity::class.java, false)
            }
        }
    }

}
