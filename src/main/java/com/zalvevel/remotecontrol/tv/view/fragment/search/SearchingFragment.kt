/*
 * Shows an animation while the device list loads, then moves on to the device list screen.
 * initViews logs the scan start and calls deviceViewModel.loadDevice. onResume plays the
 * animation, waits, and then navigates to the list fragment.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.search

import app.analytics.AnalyticsLogger
import androidx.lifecycle.lifecycleScope
import com.zalvevel.remotecontrol.tv.R
import app.databinding.LottieBinding
import com.zalvevel.remotecontrol.tv.utils.StateScanDevices
import com.zalvevel.remotecontrol.tv.utils.UserFeature
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.navigateSafe

class SearchingFragment : BaseFragment<LottieBinding>(LottieBinding::inflate) {

    override fun initViews() {
        AnalyticsLogger.logUserFeature(UserFeature.SEARCHING)
        AnalyticsLogger.logScanDevices(StateScanDevices.BEGIN)
        deviceViewModel.loadDevice()
    }

    override fun initData2() {

    }

    override fun initAdapters() {
        // ImageBackClickListener keeps a reference to this fragment so it can call showAdsThen and
        // finish the activity.
        binding.content.imgBack.setOnClickListener(ImageBackClickListener(this))
    }

    override fun initObservers() {

    }

    override fun initListeners() {
        addStatusBarMargin(binding.content.imgBack)
    }

    override fun onResume() {
        super.onResume()
        // The wait and navigation run in lifecycleScope, so they are cancelled if the fragment is
        // destroyed first. Each onResume launches a new run.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.animation.playAnimation()
            // Wait longer while no current device is known
            delay(if (deviceViewModel.getCurrentDevice() == null) 2000L else 1000)
            NavHostFragment.findNavController(this@SearchingFragment).navigateSafe(
                R.id.action_searchingFragment_to_listDeviceFragment,
                null
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.animation.clearAnimation()

    }
}
