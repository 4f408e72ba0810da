/*
 * Supplies a fixed list of eight strings, typed as Any, on each call.
 */
package com.zalvevel.remotecontrol.tv.utils

internal object ListUpSS : () -> Any {
    override fun invoke(): Any = listOf("H", "HU", "F", "E", "D", "C", "B", "A")
}
