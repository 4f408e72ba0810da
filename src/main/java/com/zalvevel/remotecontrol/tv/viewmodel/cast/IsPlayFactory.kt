/*
 * Each call builds a new observable Boolean holder that starts as false.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

import androidx.databinding.ObservableField

private val IsPlayFactory = { ObservableField<Boolean>(false) }
