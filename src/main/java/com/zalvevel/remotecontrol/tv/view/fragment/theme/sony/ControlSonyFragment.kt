/*
 * Sets up the Sony remote control screen by binding the view model and the fragment itself into
 * the layout, then attaching click listeners to its buttons and to the circular control.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.sony

import app.databinding.SonyControlBinding2
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlAndroidFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.AndroidCircleButtonListener
import ui.adapter.IndexedClickListener
import sony.ControlClickListener

class ControlSonyFragment : BaseControlAndroidFragment<SonyControlBinding2>(SonyControlBinding2::inflate) {

    override fun onDestroy() {
        super.onDestroy()
        // This runs after super.onDestroy, so the control's bitmaps are released as the fragment
        // is torn down.
        binding.controlSN.recycleBitmaps()
    }

    override fun initBinding() {
        binding.viewModel = viewModel
        binding.listener = this
    }

    override fun initViews() {
    }

    override fun initData() {
    }

    override fun listenLiveData() {
    }

    /**
     * Each ControlClickListener gets this fragment and its own index from 0 to 5, while
     * dividerBottom instead gets an IndexedClickListener that holds no fragment.
     */
    override fun listener() { binding.buttonMenu.setOnClickListener(ControlClickListener(this, 0))
        binding.dividerTop.setOnClickListener(ControlClickListener(this, 1))
        binding.dividerBottom.setOnClickListener(IndexedClickListener(1))
        binding.includedControl.primaryButton.setOnClickListener(ControlClickListener(this, 2))
        binding.includedControl.secondaryButton.setOnClickListener(ControlClickListener(this, 3))
        binding.includedControl.tertiaryButton.setOnClickListener(ControlClickListener(this, 4))
        binding.includedControl.quaternaryButton.setOnClickListener(ControlClickListener(this, 5))
        binding.controlSN.setControlListener(AndroidCircleButtonListener(this))
    }

}
