/*
 * Creates a new ObservableBoolean whose initial value is true on each call.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

import androidx.databinding.ObservableBoolean

object ShowLoadingFactory : Function0<ObservableBoolean> {
    override fun invoke(): ObservableBoolean = ObservableBoolean(true)
}
