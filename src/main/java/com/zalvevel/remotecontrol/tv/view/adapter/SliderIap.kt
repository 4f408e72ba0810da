/*
 * Holds two Int fields, name and icon; @Keep protects the class from removal or renaming during
 * code shrinking.
 */
package com.zalvevel.remotecontrol.tv.view.adapter

import androidx.annotation.Keep

@Keep
data class SliderIap(val name : Int, val icon : Int)
