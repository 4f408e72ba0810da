package com.zalvevel.remotecontrol.tv.model.device

import androidx.annotation.Keep

// Brand of a saved device (DeviceSave.typeTVBrand); the database stores the constant's name
@Keep
enum class TVBrand {
    Acer, Asus, BBK, Beko, Challenger, Comcast, Dell, Dexp, Element, Fujitsu, Hisense, Hitachi,
    Insignia, LG, Panasonic, Philco, Philips, RCA, Rubin, Samsung, Sanyo, Sharp, Sony, TCL,
    Telefunken, Toshiba, Veon, Vizio, Vidaa, Roku, Fire, AndroidTV, Other,

    /**
     * Names that the remote screens compare with. The database converters know only the names
     * above, so a stored brand is never one of these.
     */
    SAMSUNG, SONY, ROKU, FIRE, FIRETV, VIDAA, VIZIO, ANDROID, ANDROID_TV
}
