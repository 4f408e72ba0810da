package com.zalvevel.remotecontrol.tv.viewmodel

import com.zalvevel.remotecontrol.tv.utils.SingleLiveEvent

/**
 * Creates the event used for the home check
 */
object CheckHomeProvider {
    /**
     * Each call returns a new event, so no two callers share one instance.
     */
    fun get(): SingleLiveEvent<Boolean> {
        return SingleLiveEvent<Boolean>()
    }
}
