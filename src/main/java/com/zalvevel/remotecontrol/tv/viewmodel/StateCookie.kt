/*
 * Declares an empty sealed class StateCookie, retained through code shrinking by @Keep.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import androidx.annotation.Keep

@Keep
sealed class StateCookie {

}
