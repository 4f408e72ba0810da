/*
 * Forwards a value to the observer only when isValueSet atomically flips from true to false, so
 * each set value is delivered once.
 */
package com.zalvevel.remotecontrol.tv.utils

import androidx.lifecycle.Observer

internal class SingleLiveEventObserve(
    private val liveEvent: SingleLiveEvent<*>,
    private val observer: Observer<Any>
) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        if (liveEvent.isValueSet.compareAndSet(true, false)) {
            observer.onChanged(t)
        }
    }
}
