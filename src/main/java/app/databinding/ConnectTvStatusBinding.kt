/*
 * Binds the main screen's header to two view models and to saved preferences. The toolbar text and
 * internet icon follow the device view model's connection state and selected device, unless a
 * saved device entry overrides them. Header, ad and spacer visibility follow two flags of the
 * connect view model, and two icons follow the enabled flag. Field changes arrive through
 * onFieldChange(), which sets one dirty bit per field, while setViewModel() and invalidateAll()
 * set wider bits. executeBindings() takes and clears the bits under the lock, recomputes each
 * value group only when its mask matches, and writes views under those same masks.
 */
package app.databinding

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.customview.bottomnavigation.CurvedBottomNavigationView
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseConnectTVViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.base.StateConnectTV
import net.elvilio.state.ConnectedState
import net.elvilio.state.DisconnectedState
import net.elvilio.state.ErrorConnectState
import net.elvilio.state.NoClientState
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import androidx.core.content.ContextCompat
import prefs.AppPreferences

/**
 * The flag bits are 0x1 state field, 0x2 visibleWifiSettingsView, 0x4 selected device, 0x8
 * selectHomeTab, 0x20 connect view model and 0x80 full rebind. Every mask in executeBindings() includes 0x80.
 */
class ConnectTvStatusBinding(component: DataBindingComponent?, root: View, bottomNavigationView: CurvedBottomNavigationView, ivHome: ImageView, ivRemote: ImageView, ivCast: ImageView, ivConnect: LottieAnimationView, ivSetting: ImageView, tvNameNetworkToolbar: TextView, ivInternet: ImageView, headerDivider: View, topHeader: View, vNetworkTab: View, viewPagerMain: ViewPager2, spaceView: View, adViewContainer: View, btnChooseAction: View, btnChooseDevice: View, btnChooseTVRemote: View, btnFAQs: View, btnPower: View, btnPowerMobile: View, btnSettings: View, btnSkipModule: View, btnStreamFile: View, btnWifiList: View, closeModuleTier1: View) : MainActivityBinding(component, root, bottomNavigationView, ivHome, ivRemote, ivCast, ivConnect, ivSetting, tvNameNetworkToolbar, ivInternet, headerDivider, topHeader, vNetworkTab, viewPagerMain, spaceView, adViewContainer, btnChooseAction, btnChooseDevice, btnChooseTVRemote, btnFAQs, btnPower, btnPowerMobile, btnSettings, btnSkipModule, btnStreamFile, btnWifiList, closeModuleTier1) {
    /**
     * Starts at 0 and the constructor raises no bit, so nothing is pending until setViewModel(), a
     * field change or invalidateAll() sets one.
     */
    var dirtyFlags: Long = 0L

    override fun setViewModel(model: BaseConnectTVViewModel?) {
        mViewModel = model
        synchronized(this) {
            // 0x20 is in mask 0xaa and in its parts 0xa2 and 0xa8, so a new connect view model
            // re-reads both of its flags. The device block and the enabled block are not selected
            // by it.
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(2)
        requestRebind()
    }

    /**
     * Returns true while any bit is pending, including bits from a field change that executeBindings() has not
     * yet consumed.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * 128 is 0x80, which is in every mask in executeBindings(), so the next pass recomputes and writes every
     * view. Assigning instead of OR-ing loses nothing, because 0x80 alone selects everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 128L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * Each localFieldId matches the first argument given to z or y for that field in executeBindings(). Unknown
     * ids return false and mark nothing.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeDeviceViewModelState(`object` as ObservableField<*>?, fieldId)
            1 -> onChangeConnectViewModelVisibleWifiSettingsView(`object` as ObservableField<*>?, fieldId)
            2 -> onChangeDeviceViewModelSelectedDevice(`object` as androidx.lifecycle.MutableLiveData<*>?, fieldId)
            3 -> onChangeConnectViewModelSelectHomeTab(`object` as ObservableField<*>?, fieldId)
            else -> false
        }
    }

    private fun onChangeDeviceViewModelState(`object`: ObservableField<*>?, fieldId: Int): Boolean {
        // Only fieldId 0 marks the state dirty; any other id returns false and changes nothing.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeConnectViewModelVisibleWifiSettingsView(`object`: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeDeviceViewModelSelectedDevice(`object`: androidx.lifecycle.MutableLiveData<*>?, fieldId: Int): Boolean {
        // The selected device is LiveData rather than an ObservableField, and executeBindings()
        // registers it under id 2 with updateLiveDataRegistration.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangeConnectViewModelSelectHomeTab(`object`: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        return true
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            // Copying and zeroing under the lock keeps bits raised by another thread during this
            // pass for the next call.
            this.dirtyFlags = 0L
        }
        val deviceViewModel = this.deviceViewModel
        val connectViewModel = this.mViewModel
        // The enabled flag is read once here and used only by the icon block under mask 0xc0.
        val isConnected = this.enabled
        val state: StateConnectTV?
        val device: Device?
        val name: String?
        if (dirtyFlags and 0x95L != 0L) {
            val stateField = deviceViewModel?.observableState
            val selectedDevice = deviceViewModel?.liveEvent
            updateRegistration(0, stateField)
            updateLiveDataRegistration(2, selectedDevice)
            // The state is cast to StateConnectTV; a missing device view model leaves both state
            // and device null.
            state = stateField?.get() as StateConnectTV?
            device = selectedDevice?.value
            name = device?.name
        } else {
            device = null
            state = null
            name = null
        }
        val wifiSettingsVisibility: Int
        val homeTabVisibility: Int
        // Example: if only visibleWifiSettingsView changed, dirtyFlags is 0x2. Masks 0xaa and 0xa2
        // match but 0xa8 does not, so visible false gives GONE for spaceView and adViewContainer,
        // and the home-tab views are left untouched.
        if (0xaaL and dirtyFlags != 0L) {
            val wifiSettingsFlags = dirtyFlags and 0xa2L
            if (wifiSettingsFlags != 0L) {
                val visibleField = connectViewModel?.visibleWifiSettingsView
                updateRegistration(1, visibleField)
                // safeUnbox gives false for a missing model or a null value, which hides the
                // views.
                val visible = safeUnbox(visibleField?.get())
                if (wifiSettingsFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (visible) 512L else 256L
                }
                wifiSettingsVisibility = if (!visible) View.GONE else View.VISIBLE
            } else {
                // These VISIBLE defaults are never written, because each view write below uses the
                // same mask that computed its value.
                wifiSettingsVisibility = View.VISIBLE
            }
            val homeTabFlags = dirtyFlags and 0xa8L
            if (homeTabFlags != 0L) {
                val homeTabField = connectViewModel?.selectHomeTab
                updateRegistration(3, homeTabField)
                val selected = safeUnbox(homeTabField?.get())
                if (homeTabFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (selected) 2048L else 1024L
                }
                homeTabVisibility = if (!selected) View.GONE else View.VISIBLE
            } else {
                homeTabVisibility = View.VISIBLE
            }
        } else {
            homeTabVisibility = View.VISIBLE
            wifiSettingsVisibility = View.VISIBLE
        }
        val connectedFlags = dirtyFlags and 0xc0L
        val homeIconVisibility: Int
        val settingIconVisibility: Int
        // Example: with enabled true, the settings icon is visible and the home icon invisible;
        // with enabled false the two swap.
        if (connectedFlags != 0L) {
            if (connectedFlags != 0L) {
                dirtyFlags = dirtyFlags or if (isConnected) 32768L else 16384L
            }
            settingIconVisibility = if (isConnected) View.VISIBLE else View.INVISIBLE
            if (dirtyFlags and 0xc0L != 0L) {
                dirtyFlags = dirtyFlags or if (!isConnected) 8192L else 4096L
            }
            homeIconVisibility = if (!isConnected) View.VISIBLE else View.INVISIBLE
        } else {
            homeIconVisibility = View.VISIBLE
            settingIconVisibility = View.VISIBLE
        }
        if (0xc0L and dirtyFlags != 0L) {
            ivHome.visibility = homeIconVisibility
            ivSetting.visibility = settingIconVisibility
        }
        if (dirtyFlags and 0x95L != 0L) {
            val nameView = tvNameNetworkToolbar
            // A saved IR device, or a connected device of type OTHER, shows its stored name
            run toolbarName@{
                // Each check re-reads device_save and locale_tier1 from AppPreferences, so the
                // text reflects what is saved at the moment of this pass.
                val deviceSave = AppPreferences.get<DeviceSave?>("device_save")
                // First override: a saved IR device shows its saved name when locale_tier1 is
                // false, and nothing below runs.
                if (deviceSave != null && deviceSave.isIR) {
                    val tier1 = AppPreferences.get(false, "locale_tier1") as Boolean
                    if (!tier1) {
                        val savedDevice = AppPreferences.get<DeviceSave?>("device_save")
                        nameView.text = savedDevice?.name
                        return@toolbarName
                    }
                }
                val tier1 = AppPreferences.get(false, "locale_tier1") as Boolean
                // Second override: with locale_tier1 false, a saved entry that is marked connected
                // and whose type is TypeDevices.OTHER also shows its saved name.
                if (!tier1) {
                    val connectedSave = AppPreferences.get<DeviceSave?>("device_save")
                    if (connectedSave != null && connectedSave.isConnect) {
                        val typedSave = AppPreferences.get<DeviceSave?>("device_save")
                        if (typedSave?.typeDevice == TypeDevices.OTHER) {
                            val savedDevice = AppPreferences.get<DeviceSave?>("device_save")
                            nameView.text = savedDevice?.name
                            return@toolbarName
                        }
                    }
                }
                // This reads as (state equals none of the three ConnectedState values) || device
                // == null, so a null device always gets fixed text, even while connected. Only
                // DisconnectedState gets the first string; any other state, including
                // null, gets the second.
                if (state != ConnectedState(null) && state != ConnectedState("V1") && state != ConnectedState("V2") || device == null) {
                    if (state == DisconnectedState) {
                        nameView.setText(2132017481)
                    } else {
                        nameView.setText(2132017477)
                    }
                } else {
                    // With locale_tier1 true, the device's own name is shown. Otherwise the saved
                    // name is preferred, and device.name fills in when no entry or no name is
                    // saved.
                    val tier1Name = AppPreferences.get(false, "locale_tier1") as Boolean
                    val shownName = if (tier1Name) {
                        device.name
                    } else {
                        AppPreferences.get<DeviceSave?>("device_save")?.name ?: device.name
                    }
                    nameView.text = shownName
                }
            }
            val iconView = ivInternet
            // The same two overrides as for the toolbar text show the icon with one fixed tint,
            // before any state check.
            run iconTint@{
                val deviceSave = AppPreferences.get<DeviceSave?>("device_save")
                if (deviceSave != null && deviceSave.isIR) {
                    val tier1 = AppPreferences.get(false, "locale_tier1") as Boolean
                    if (!tier1) {
                        iconView.visibility = View.VISIBLE
                        iconView.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(iconView.context, 2131099858))
                        return@iconTint
                    }
                }
                val tier1 = AppPreferences.get(false, "locale_tier1") as Boolean
                if (!tier1) {
                    val connectedSave = AppPreferences.get<DeviceSave?>("device_save")
                    if (connectedSave != null && connectedSave.isConnect) {
                        val typedSave = AppPreferences.get<DeviceSave?>("device_save")
                        if (typedSave?.typeDevice == TypeDevices.OTHER) {
                            iconView.visibility = View.VISIBLE
                            iconView.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(iconView.context, 2131099858))
                            return@iconTint
                        }
                    }
                }
                // Example: ConnectedState with name "TV" shows the icon with the connected tint.
                // DisconnectedState with an empty name stays GONE from the length check but still
                // gets its tint. NoClientState and ErrorConnectState hide the icon whatever the
                // name is.
                if (state != null && name != null) {
                    iconView.visibility = if (name.length == 0) View.GONE else View.VISIBLE
                    val tint: ColorStateList
                    if (state is ConnectedState) {
                        tint = ColorStateList.valueOf(ContextCompat.getColor(iconView.context, 2131099858))
                    } else if (state is NoClientState || state is ErrorConnectState) {
                        iconView.visibility = View.GONE
                        tint = ColorStateList.valueOf(ContextCompat.getColor(iconView.context, 2131100664))
                    } else if (state is DisconnectedState) {
                        tint = ColorStateList.valueOf(ContextCompat.getColor(iconView.context, 2131099722))
                    } else {
                        // Any other state hides the icon and uses the same tint as
                        // DisconnectedState.
                        iconView.visibility = View.GONE
                        tint = ColorStateList.valueOf(ContextCompat.getColor(iconView.context, 2131099722))
                    }
                    iconView.imageTintList = tint
                } else {
                    // A null state or a null name hides the icon, and this includes every case
                    // with no selected device.
                    iconView.visibility = View.GONE
                }
            }
        }
        if (0xa8L and dirtyFlags != 0L) {
            headerDivider.visibility = homeTabVisibility
            topHeader.visibility = homeTabVisibility
        }
        if (dirtyFlags and 0xa2L != 0L) {
            spaceView.visibility = wifiSettingsVisibility
            adViewContainer.visibility = wifiSettingsVisibility
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // These entries map layout ids to slots 9 to 14; this class's constructor receives its
            // views directly instead.
            sViewsWithIds.put(R.id.root_connect, 9)
            sViewsWithIds.put(R.id.header_divider, 10)
            sViewsWithIds.put(R.id.top_header, 11)
            sViewsWithIds.put(R.id.adViewContainer, 12)
            sViewsWithIds.put(R.id.view_pager, 13)
            sViewsWithIds.put(R.id.spaceView, 14)
        }
    }
}
