/*
 * Shows the IR check screen. The action button leads to the IR brand list, and both the on-screen
 * back arrow and system back navigate up.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.ir

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import app.databinding.RowBindingBase
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.R

class CheckIRFragment : BaseFragment<RowBindingBase>(CheckIRInflater) {
    override fun initViews() = Unit

    override fun initListeners() {
        addStatusBarMargin(binding.ivBack)
        // Keeps the action button clear of the navigation bar.
        addNavBarMarginToList(viewList = listOf(binding.actionButton))
    }

    override fun initData2() = Unit

    override fun initObservers() = Unit

    override fun initAdapters() {
        // FragmentClickListener serves InstructionFragment and SelectWifiOrIRFragment only: back
        // goes back as system back does, and the action button opens the IR brand list.
        binding.ivBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        binding.actionButton.setOnClickListener { findNavController().navigate(R.id.action_checkDeviceFragment_to_brandIRFragment) }
    }
}
