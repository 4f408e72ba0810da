/*
 * Wraps a pairwise check of two device items in a lazy RxJava Maybe that runs on the computation
 * scheduler.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import com.zalvevel.remotecontrol.tv.model.device.ItemChild
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import tasks.MultiTaskCallable

class ListDeviceItemComparator(private val viewModel: DeviceViewModel) :
    (ItemChild, ItemChild) -> Any? {
    override fun invoke(input1: ItemChild, input2: ItemChild): Any? {
        // Nothing runs until subscription; the callable then executes on a computation thread.
        return Maybe.fromCallable<Boolean>(MultiTaskCallable(input1, input2, viewModel, 15))
            .subscribeOn(Schedulers.computation())
    }
}
