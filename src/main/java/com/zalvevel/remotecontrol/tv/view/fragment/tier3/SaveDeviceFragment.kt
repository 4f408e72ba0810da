/*
 * Shows the form for naming a device and choosing its location, either for a new device or for the
 * saved one passed as the deviceSave nav argument. The location lives in six boolean binding
 * flags: initListeners sets one of them, the option rows change them, and getSelectedLocation
 * turns them back into a DeviceLocation. A click on titleView hands the name, location, args and
 * tvBrand to FragmentClickListener, which does the saving, while back leaves without saving.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tier3

import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalvevel.remotecontrol.tv.R
import app.databinding.SettingsScrollBindingBase
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceLocation
import com.zalvevel.remotecontrol.tv.model.device.TVBrand
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import app.settings.click.SaveDeviceFragmentArgs
import app.settings.click.SaveDeviceClickListener
import prefs.AppPreferences

class SaveDeviceFragment : BaseFragment<SettingsScrollBindingBase>(SettingsScrollBindingBase::inflate) {
    /**
     * Read once from the "device_ir" preference when the fragment instance is created. A non-null
     * brand makes the save an IR device.
     */
    val tvBrand: TVBrand? = AppPreferences.get("device_ir")
    val args: SaveDeviceFragmentArgs by navArgs()

    override fun onResume() {
        super.onResume()
        // Reloads the native ad on every resume, with the ad id taken from "id_ads_save" or an
        // empty string.
        InterstitialAdManager.loadNativeWithDefaults(binding.templateView, AppPreferences.get("", "id_ads_save"), 4)
    }

    override fun initViews() {
        binding.scrollContainer.post {

        }


    }

    override fun initListeners() {

        addStatusBarMargin(binding.ivBack)

        addNavBarMarginToList(listOf(
            binding.titleView,
        ))

        binding.searchInput.imeOptions = EditorInfo.IME_ACTION_DONE

        // Edit mode maps the stored location to one flag; for example, BED sets isDarkTheme. This
        // table must mirror getSelectedLocation, or saving would change the location. Locations
        // not listed set isPremium, which reads back as DEFAULT.
        if (args.deviceSave != null) {
            binding.labelThree.text = getString(R.string.label_save_device)
            binding.titleView.text = requireContext().getString(R.string.log_device)
            binding.searchInput.setText(args.deviceSave!!.name)
            when (args.deviceSave!!.location) {
                DeviceLocation.LIVING -> {
                    binding.isAdsRemoved = true
                }

                DeviceLocation.DINNING -> {
                    binding.isNotificationsOn = true
                }

                DeviceLocation.BED -> {
                    binding.isDarkTheme = true
                }

                DeviceLocation.OFFICE -> {
                    binding.isAutoPlay = true
                }

                DeviceLocation.MEDIA -> {
                    binding.isRated = true
                }

                else -> {
                    binding.isPremium = true
                }
            }
        } else {
            binding.labelThree.text = requireContext().getString(R.string.label_save_your_device)
            binding.titleView.text =
                requireContext().getString(R.string.save_your_device_to_easily_update_and_reconnect_the_next_time)
            // New mode prefills the name: a brand named X gives "X TV", and otherwise the name of
            // the stored "device" preference is used.
            binding.searchInput.setText(
                if (tvBrand != null) tvBrand.name + " TV"
                else AppPreferences.get<Device>("device")?.name
            )
            // isPremium is the flag for the DEFAULT location.
            binding.isPremium = true
        }
    }

    override fun initData2() {

    }

    override fun initObservers() {

    }

    /**
     * Each option sets its own flag to true and clears the other five (SaveDeviceClickListener).
     */
    override fun initAdapters() {
        binding.optionOne.root.setOnClickListener {
            SaveDeviceClickListener(this, 0).onClick(it)
        }
        binding.optionTwo.root.setOnClickListener {
            SaveDeviceClickListener(this, 1).onClick(it)
        }
        binding.optionThree.root.setOnClickListener {
            SaveDeviceClickListener(this, 2).onClick(it)
        }
        binding.optionFour.root.setOnClickListener {
            SaveDeviceClickListener(this, 3).onClick(it)
        }
        binding.optionFive.root.setOnClickListener {
            SaveDeviceClickListener(this, 4).onClick(it)
        }
        binding.optionSix.root.setOnClickListener {
            SaveDeviceClickListener(this, 5).onClick(it)
        }

        // titleView works as the save button.
        binding.titleView.setOnClickListener(FragmentClickListener(this, FragmentClickListener.SAVE_DEVICE))

        binding.ivBack.setOnClickListener {
            handleBack()
        }

        // System back does the same as the back icon, and the callback is tied to the view
        // lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBack()
        }
    }

    fun handleBack() {
        // requireActivity and findNavController need an attached fragment, so late calls are
        // ignored.
        if (!this.isAdded) return
        if (args.deviceSave != null) {
            findNavController().navigateUp()
        } else {
            // New mode: leaving disconnects all devices, clears "device_ir" and closes the
            // activity, so nothing is saved.
            deviceViewModel.disconnectAll()
            AppPreferences.remove("device_ir")
            requireActivity().finish()
        }
    }

    fun getSelectedLocation(): DeviceLocation {
        return when {
            // isPremium is checked first, so if it and another flag are both true, DEFAULT wins.
            // The flags are nullable and == true treats null as false, so with none set the result
            // is DEFAULT.
            binding.isPremium == true -> DeviceLocation.DEFAULT
            binding.isAdsRemoved == true -> DeviceLocation.LIVING
            binding.isDarkTheme == true -> DeviceLocation.BED
            binding.isNotificationsOn == true -> DeviceLocation.DINNING
            binding.isAutoPlay == true -> DeviceLocation.OFFICE
            binding.isRated == true -> DeviceLocation.MEDIA
            else -> DeviceLocation.DEFAULT
        }
    }


}
