/*
 * Returns a new regex for one or two digits followed by one or two capitals, such as 55NU.
 */
package com.zalvevel.remotecontrol.tv.utils

internal object RegexFindSamSungModel : () -> Regex {
    override fun invoke(): Regex {
        return "[0-9]{1,2}[A-Z]{1,2}".toRegex()
    }
}
