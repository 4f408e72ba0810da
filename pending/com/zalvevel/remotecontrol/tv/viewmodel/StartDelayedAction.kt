/*
 * Sets checkDelay to true after the given milliseconds; running in viewModelScope means clearing
 * the view model cancels the wait.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun DeviceViewModel.startDelayedAction(delay: Long) {
    viewModelScope.launch {
        delay(delay)
        checkDelay.postValue(true)
    }
}
