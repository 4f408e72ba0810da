/*
 * Maps one device to a cold Observable that runs a device callable on the computation scheduler
 * only when subscribed.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import callables.DeviceTaskCallable
import com.zalvevel.remotecontrol.tv.model.device.Device
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

object ListDeviceItemMapper : (Device) -> Any? {
    override fun invoke(input: Device): Any? {
        return Observable.fromCallable(DeviceTaskCallable(input, 11))
            .subscribeOn(Schedulers.computation())
    }
}
