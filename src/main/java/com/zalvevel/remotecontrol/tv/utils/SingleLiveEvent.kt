package com.zalvevel.remotecontrol.tv.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

// SingleLiveEvent - 1 event only deliver 1 observer

class SingleLiveEvent<T> : MutableLiveData<T>() {
    /**
     * One flag is shared by all observers. The first observer to receive a value clears it, so
     * later observers skip that value.
     */
    private val isValueSet = AtomicBoolean(false)

    /**
     * An observer added after a value was delivered does not receive that value again.
     */
    override fun observe(
        owner: LifecycleOwner,
        observer: Observer<in T>,
    ) {
        // Wrap the original observer in a custom observer
        val wrapperObserver =
            Observer<T> { value ->
                if (isValueSet.compareAndSet(true, false)) {
                    observer.onChanged(value)
                }
            }

        // Register the wrapper observer with the lifecycle owner
        super.observe(owner, wrapperObserver)
    }

    override fun setValue(value: T?) {
        // Mark that a value has been set
        isValueSet.set(true)
        super.setValue(value)
    }
}
