/*
 * Pairs a TypeShowIAP value with an isShow flag that defaults to false.
 */
package com.zalvevel.remotecontrol.tv.bus

import androidx.annotation.Keep

@Keep
data class Rating(var typeIAP: TypeShowIAP, var isShow: Boolean = false)
