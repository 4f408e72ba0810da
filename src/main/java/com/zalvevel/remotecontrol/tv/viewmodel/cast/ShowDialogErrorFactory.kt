/*
 * Creates a new, empty SingleLiveEvent<Any> each time it is invoked.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

import com.zalvevel.remotecontrol.tv.utils.SingleLiveEvent

object ShowDialogErrorFactory : Function0<SingleLiveEvent<Any>> {
    override fun invoke(): SingleLiveEvent<Any> = SingleLiveEvent<Any>()
}
