/*
 * Lists the kinds of saved device, each with a display name and a page theme index that defaults
 * to 0.
 */
package com.zalvevel.remotecontrol.tv.model.device

import androidx.annotation.Keep

// Type of DeviceSave
@Keep
enum class TypeDevices(
    val nameDevice: String,
    val currentPageTheme: Int = 0,
) {
    /**
     * SAMSUNG_LOWER and SAMSUNG share the name "Samsung", so nameDevice cannot tell them apart.
     */
    SAMSUNG_LOWER("Samsung"),
    SAMSUNG("Samsung"),
    LG("LG", currentPageTheme = 2), ROKU("Roku", currentPageTheme = 1), ANDROID_TV("Android TV"),
    /**
     * SONY passes 3 positionally as currentPageTheme.
     */
    SONY("Sony",3), FIRE("Fire"), TCL("TCL"), TOSHIBA("Toshiba"), VIZIO("Vizio"), OTHER("Other"),VIDAA("vidaa"),
}
