/*
 * Each call builds a new observable Long holder that starts at zero.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

import androidx.databinding.ObservableField

private val CurrentTimeFactory = { ObservableField<Long>(0.toLong()) }
