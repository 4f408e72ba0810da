package com.zalvevel.remotecontrol.tv.view.fragment.ir

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import app.databinding.RowBindingBase
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.view.fragment.ir.FragmentClickListener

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
        // Both buttons share the FragmentClickListener class and are told apart by the second
        // argument.
        binding.ivBack.setOnClickListener(FragmentClickListener(this, 0))
        // System back navigates up in the nav graph.
        requireActivity().onBackPressedDispatcher.addCallback {
            findNavController().navigateUp()
        }
        binding.actionButton.setOnClickListener(FragmentClickListener(this, 1))
    }
}
