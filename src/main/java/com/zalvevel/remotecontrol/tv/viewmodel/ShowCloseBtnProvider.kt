package com.zalvevel.remotecontrol.tv.viewmodel

import com.zalvevel.remotecontrol.tv.utils.SingleLiveEvent

/**
 * Creates the event that tells when the close button is shown
 */
object ShowCloseBtnProvider {
    /**
     * Each call returns a new event, so no two callers share one instance.
     */
    fun get(): SingleLiveEvent<Boolean> {
        return SingleLiveEvent<Boolean>()
    }
}
