/*
 * Shows a tips bottom sheet whose two text lines depend on the device type given at construction.
 * Its checked state follows the current device in the activity-scoped DeviceViewModel. The text is
 * set once in initViews, while the checked state is worked out again on every resume, so it
 * reflects device changes made while the sheet was hidden. Ten views are wired to
 * TipsClickListener, each with this dialog and a distinct index from 0 to 9.
 */
package com.zalvevel.remotecontrol.tv.view.dialog.faqs

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zalvevel.remotecontrol.tv.R
import app.databinding.BaseRemoteButtonsBinding
import app.databinding.RemoteControlBinding4
import app.faq.click.TipsClickListener
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.dialog.BaseBottomSheetDialog
import com.zalvevel.remotecontrol.tv.viewmodel.DeviceViewModel
import kotlinx.coroutines.launch

/**
 * deviceType defaults to OTHER, which falls through to the else branch of initViews.
 */
class BottomSheetTips(val deviceType: TypeDevices = TypeDevices.OTHER) :
    BaseBottomSheetDialog<BaseRemoteButtonsBinding>(RemoteControlBinding4::inflate) {

    /**
     * Scoped to the hosting activity, so it reads the same device state as the other screens of
     * that activity.
     */
    private val viewModel: DeviceViewModel by activityViewModels()

    override fun onResume() {
        super.onResume()
        // Reads the device inside a coroutine. With no device, or with an ANDROID_TV, the binding
        // is unchecked; any other type, such as ROKU, checks it.
        lifecycleScope.launch {
            if (viewModel.getCurrentDevice() == null) {
                binding.setChecked(false)
            } else {
                viewModel.getCurrentDevice().let { device ->
                    if (device?.typeDevices == TypeDevices.ANDROID_TV) {
                        binding.setChecked(false)
                    } else {
                        binding.setChecked(true)
                    }
                }
            }
        }
    }

    override fun initViews() {
        // ROKU and the else branch share the same second line; else also catches ANDROID_TV, OTHER
        // and any type not listed.
        when (deviceType) {
            TypeDevices.ROKU -> {
                binding.mTextThree.text = getString(R.string.send_your_debug_logs)
                binding.mTextTwo.text = getString(R.string.flat_link_scanning_network)
            }
            TypeDevices.SAMSUNG -> {
                binding.mTextThree.text = getString(R.string.text_desc_volume)
                binding.mTextTwo.text = getString(R.string.samsung_scanning_network)
            }
            TypeDevices.SONY -> {
                binding.mTextThree.text = getString(R.string.button_trouble_text)
                binding.mTextTwo.text = getString(R.string.sony_scanning_network)
            }
            TypeDevices.LG -> {
                binding.mTextThree.text = getString(R.string.legacy_lg)
                binding.mTextTwo.text = getString(R.string.lg_scanning_network)
            }
            TypeDevices.FIRE -> {
                binding.mTextThree.text = getString(R.string.fia_text_two)
                binding.mTextTwo.text = getString(R.string.fire_scanning_network)
            }
            else -> {
                binding.mTextThree.text = getString(R.string.instruction_one)
                binding.mTextTwo.text = getString(R.string.flat_link_scanning_network)
            }
        }
    }

    override fun initListeners() {}

    override fun initObservers() {
    }

    override fun initAdapters() {

    }

    override fun initBackPress() {
        // The indices follow no view order: mImageThree gets 0 and mButtonTwo gets 9.
        binding.mImageThree.setOnClickListener(TipsClickListener(this, 0))
        binding.mImageTwo.setOnClickListener(TipsClickListener(this, 1))
        binding.mImageFive.setOnClickListener(TipsClickListener(this, 2))
        binding.mImageOne.setOnClickListener(TipsClickListener(this, 3))
        binding.mButtonFour.setOnClickListener(TipsClickListener(this, 4))
        binding.mButtonSix.setOnClickListener(TipsClickListener(this, 5))
        binding.mButtonFive.setOnClickListener(TipsClickListener(this, 6))
        binding.mButtonThree.setOnClickListener(TipsClickListener(this, 7))
        binding.mButtonOne.setOnClickListener(TipsClickListener(this, 8))
        binding.mButtonTwo.setOnClickListener(TipsClickListener(this, 9))
    }
}
