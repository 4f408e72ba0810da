/*
 * Shows a paged channel screen with a tab layout tied to a view pager, a close button and a
 * connection flag. The flag is set again on every resume by asking the view model for the current
 * device in a coroutine. This keeps it current after a device connects or drops while the screen
 * is in the background.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.channel

import app.click.ViewClickListener
import V7.ChannelTabConfigurator
import Ea.ChannelPagerAdapter
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.TabPagerBinding
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlRokuFragment
import kotlinx.coroutines.launch

class ChannelRokuFragment :
    BaseControlRokuFragment<TabPagerBinding>(TabPagerBinding::inflate) {


    private val channelAdapter by lazy {
        // The adapter uses this fragment's child fragment manager and lifecycle, so the pages
        // belong to this fragment, as on the other brands' pagers.
        ChannelPagerAdapter(
            childFragmentManager,
            lifecycle
        )
    }

    override fun initViews() {
        binding.viewPager.apply {
            // Swiping is turned off, so pages change only through the tabs.
            isUserInputEnabled = false
            adapter = channelAdapter
        }

        TabLayoutMediator(
            binding.tabLayout, binding.viewPager, ChannelTabConfigurator(this, 3)
        ).attach()
    }

    override fun initListeners() {
        binding.viewModel.closeButton.setOnClickListener(ViewClickListener(this, 19))
    }

    override fun initData2() {
    }

    override fun initObservers() {
    }

    override fun initAdapters() {
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // The flag is true only when the view model returns a device.
            binding.connected = rokuViewModel.getCurrentDevice() != null
        }
    }
}
