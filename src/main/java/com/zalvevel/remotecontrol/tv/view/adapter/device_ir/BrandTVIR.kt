/*
 * A kept data class holding an optional TVBrand that defaults to null.
 */
package com.zalvevel.remotecontrol.tv.view.adapter.device_ir

import androidx.annotation.Keep

import com.zalvevel.remotecontrol.tv.model.device.TVBrand

@Keep
data class BrandTVIR(
    val tvBrand :TVBrand? = null
)
