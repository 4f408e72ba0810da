/*
 * Restarts device loading: cancels any pending no-result check, starts a fresh one in the
 * background, resets the new-device flag, stops discovery and launches Android TV remote
 * discovery.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class LoadDeviceAction(private val viewModel: DeviceViewModel) : () -> Any? {
    override fun invoke(): Any? {
        Log.d("DeviceViewModel", "Start Load Devices")


        val currentJob = viewModel.pendingJob
        // Cancelling the previous Job stops an earlier runJobCheckNoResult, so only the latest
        // load can report no result.
        currentJob?.cancel()

        val newJob = Job()
        viewModel.pendingJob = newJob

        // The scope hangs on the Job stored in the view model, so the next call can cancel it;
        // viewModelScope does not.
        val mainScope = CoroutineScope(newJob + Dispatchers.Default)


        mainScope.launch {
            viewModel.runJobCheckNoResult()
        }

        viewModel.updateNewDevices(false)
        viewModel.stopServiceDiscovery()


        viewModel.viewModelScope.launch {
            viewModel.discoverAndroidTVRemote()
        }
        return Unit
    }
}
