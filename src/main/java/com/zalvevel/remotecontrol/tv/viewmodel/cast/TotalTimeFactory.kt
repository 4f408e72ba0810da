/*
 * Creates a new ObservableField<Long> starting at 0 on each call.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

import androidx.databinding.ObservableField

object TotalTimeFactory : Function0<ObservableField<Long>> {
    override fun invoke(): ObservableField<Long> = ObservableField<Long>(0L)
}
