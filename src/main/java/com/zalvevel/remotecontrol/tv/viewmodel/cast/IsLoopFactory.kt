/*
 * Each call builds a new observable Int holder that starts at zero.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

import androidx.databinding.ObservableField

private val IsLoopFactory = { ObservableField<Int>(0) }
