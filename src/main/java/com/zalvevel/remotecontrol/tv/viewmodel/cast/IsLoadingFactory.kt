/*
 * Each call builds a new observable boolean that starts as false.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

import androidx.databinding.ObservableBoolean

private val IsLoadingFactory = { ObservableBoolean(false) }
