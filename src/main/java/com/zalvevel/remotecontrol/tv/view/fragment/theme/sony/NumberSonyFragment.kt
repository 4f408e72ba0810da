/*
 * Number screen that exposes this fragment to the layout binding and sends power-button clicks to
 * ClickDispatcher with index 7. The other init hooks do nothing.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.sony

import app.ui.click.ClickDispatcher
import app.databinding.BaseSonyControlBinding
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlAndroidFragment

class NumberSonyFragment :
    BaseControlAndroidFragment<BaseSonyControlBinding>(
        BaseSonyControlBinding::inflate,
    ) {
    override fun initListeners() {
    }

    override fun initObservers() {
    }

    override fun initAdapters() {
        binding.run {
            powerButton.setOnClickListener(ClickDispatcher(this@NumberSonyFragment, 7))
        }
    }

    override fun initData2() {
    }

    override fun initViews() {
        binding.run {
            // Gives the layout's binding expressions access to this fragment.
            fragment = this@NumberSonyFragment
        }
    }
}
