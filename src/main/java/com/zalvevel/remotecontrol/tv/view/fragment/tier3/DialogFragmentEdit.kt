/*
 * Dialog for editing a saved device. It shows the device name in the search field and sets one
 * binding flag chosen by the device's location. It also routes clicks on six option rows, the
 * title and the back button to DialogFragmentEditClickListener by index. The DeviceSave is kept in
 * the fragment arguments and read back through the deviceSave getter, and a native ad is loaded
 * into templateView on each resume.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tier3

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.databinding.SettingsScrollBindingBase
import app.settings.click.DialogFragmentEditClickListener
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.device.DeviceLocation
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.view.dialog.BaseDialogFragment
import com.zalvevel.remotecontrol.tv.viewmodel.DeviceViewModel

/**
 * The only parameter has a default, so Kotlin also generates a no-argument constructor, which the
 * fragment manager uses when it recreates the dialog. A DeviceSave must still be passed once so
 * that the arguments hold it.
 */
class DialogFragmentEdit(deviceSave: DeviceSave? = null) :
    BaseDialogFragment<SettingsScrollBindingBase>(SettingsScrollBindingBase::inflate) {

    val viewModel: DeviceViewModel by activityViewModels()

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        InterstitialAdManager.loadNativeWithDefaults(binding.templateView)
    }
    /**
     * Only attaches click listeners: indices 0 to 5 go to the option rows in order, 6 goes to the
     * title and 7 to the back button.
     */
    override fun initObservers() {
        binding.optionOne.layoutItem.setOnClickListener(
            DialogFragmentEditClickListener(this,0))
        binding.optionTwo.layoutItem.setOnClickListener(
            DialogFragmentEditClickListener(this,1)
        )
        binding.optionThree.layoutItem.setOnClickListener(
            DialogFragmentEditClickListener(this,2)
        )
        binding.optionFour.layoutItem.setOnClickListener(
            DialogFragmentEditClickListener(this,3)
        )
        binding.optionFive.layoutItem.setOnClickListener(
            DialogFragmentEditClickListener(this,4)
        )
        binding.optionSix.layoutItem.setOnClickListener(
            DialogFragmentEditClickListener(this,5)
        )

        binding.titleView.setOnClickListener(DialogFragmentEditClickListener(this,6))
        binding.ivBack.setOnClickListener(
            DialogFragmentEditClickListener(this,7)
        )
    }
    
    override fun initViews() {
        binding.imageBottom.visibility = View.GONE
        binding.labelTwo.visibility = View.GONE
        binding.labelOne.visibility = View.GONE
        binding.labelThree.text = getString(R.string.edit)
        binding.titleView.text = requireContext().getString(R.string.edit_device_name)
        // deviceSave is read from the arguments on each access, so this line throws if the dialog
        // was built without one.
        binding.searchInput.setText(deviceSave.name)
        // Exactly one flag is set for each location, and any location not listed here falls to
        // setPremium.
        when (deviceSave.location) {
            DeviceLocation.LIVING -> {
                binding.setAdsRemoved(true)
            }
            DeviceLocation.BED -> {
                binding.setDarkTheme(true)
            }
            DeviceLocation.DINNING -> {
                binding.setNotificationsOn(true)
            }
            DeviceLocation.OFFICE -> {
                binding.setAutoPlay(true)
            }
            DeviceLocation.MEDIA -> {
                binding.setRated(true)
            }
            else -> {
                binding.setPremium(true)
            }
        }
    }

    override fun initListeners() {
        // post defers the scroll to the bottom (130, View.FOCUS_DOWN) until after the current main-thread work, and
        // until scrollContainer is attached if it is not yet.
        binding.scrollContainer.post(
            { binding.scrollContainer.fullScroll(130) }
        )
    }

    init {
        if (deviceSave != null) arguments = bundleOf("deviceSave" to deviceSave)
    }

    /** Kept in the arguments, so a dialog that the fragment manager builds again still has it. */
    val deviceSave: DeviceSave get() = requireArguments().getSerializable("deviceSave") as DeviceSave
}
