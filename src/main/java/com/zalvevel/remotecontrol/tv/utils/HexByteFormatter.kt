/*
 * Formats a Number's low byte as two hex digits, so 255 gives ff.
 */
package com.zalvevel.remotecontrol.tv.utils

internal object HexByteFormatter : (Any?) -> String {
    override fun invoke(byte: Any?): String = String.format("%02x", (byte as Number).toByte())
}
