package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import adapter.DeviceAdapter
import androidx.lifecycle.withResumed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// Once the fragment is resumed, feeds the device pages into the adapter on the IO dispatcher
internal suspend fun CoroutineScope.fragmentDeviceListenLiveData1(fragment: FragmentDevice) {
    // Only the start waits for the resumed state. Collection then runs in the caller's scope and
    // continues after a pause.
    fragment.lifecycle.withResumed {
        launch(Dispatchers.IO) {
            // collectLatest drops an unfinished submitData when a newer page arrives.
            fragment.deviceViewModel().devicesFlow().collectLatest {
                (fragment.adapterLazy.value as DeviceAdapter).submitData(it)
            }
        }
    }
}
