package com.zalvevel.remotecontrol.tv.view.adapter

/**
 * One slide of the purchase screens' carousel: the title string and the picture, both resource
 * ids.
 */
data class SliderIap(val name: Int, val icon: Int)
