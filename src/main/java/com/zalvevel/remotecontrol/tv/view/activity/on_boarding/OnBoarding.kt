/*
 * Serializable holder for one onboarding page: resBackground plus the tv1 and tv2 ints.
 */
package com.zalvevel.remotecontrol.tv.view.activity.on_boarding

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OnBoarding(
    val resBackground: Int,
    val tv1: Int,
    val tv2: Int
) : Serializable
