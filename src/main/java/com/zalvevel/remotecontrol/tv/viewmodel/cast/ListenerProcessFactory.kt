/*
 * Each call builds a new observable Int holder that starts at one.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

import androidx.databinding.ObservableField

private val ListenerProcessFactory = { ObservableField<Int>(1) }
