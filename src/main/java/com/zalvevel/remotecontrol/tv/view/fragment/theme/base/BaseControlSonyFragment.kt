/*
 * Base for Sony-theme control screens that share one activity-scoped SonyViewModel. Actions are
 * wrapped in runOnCurrentDevice, which launches a coroutine, vibrates, then passes the queried
 * database result and the action to handleDeviceClick.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zalvevel.remotecontrol.tv.model.Coord
import com.zalvevel.remotecontrol.tv.view.dialog.LoadingDialog
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.viewmodel.SonyViewModel
import kotlinx.coroutines.launch

abstract class BaseControlSonyFragment<Binding : ViewDataBinding>(inflate: (LayoutInflater, ViewGroup?, Boolean) -> Binding) : BaseFragment<Binding>(inflate) {

    /**
     * Activity-scoped, so every fragment in the same activity shares this instance.
     */
    val viewModel: SonyViewModel by activityViewModels()

    private val firstCoords: Coord by lazy {
        Coord()
    }
    private val lastCoords: Coord by lazy {
        Coord()
    }

    override fun onVoiceResult(cmd: String) {
        // The work is passed as a block, so handleDeviceClick decides whether and when it runs.
        runOnCurrentDevice {
            LoadingDialog(requireContext(), 1000L).show()
            // Send the recognized text only when a device is connected
            val currentDevice = viewModel.device
            if (currentDevice != null) {
                viewModel.sendRemoteControlRepository.dataSource.sendTextForm(currentDevice, cmd)
            }
        }
    }

    fun runOnCurrentDevice(next: (() -> Unit)) {
        // lifecycleScope cancels this coroutine when the fragment is destroyed, so queryDatabase
        // may never complete.
        lifecycleScope.launch {
            vibrate()
            handleDeviceClick(viewModel.queryDatabase(), true, next)
        }
    }

}
