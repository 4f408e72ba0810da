package com.zalvevel.remotecontrol.tv.model

/** A touch point on a touchpad; the touch listeners overwrite x and y in place. */
data class Coord(var x: Float = 0f, var y: Float = 0f)
