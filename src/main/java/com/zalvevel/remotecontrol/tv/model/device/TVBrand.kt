package com.zalvevel.remotecontrol.tv.model.device

/** Brand of a saved remote; stored by name (mixed case) in DEVICE_SAVE.typeTVBrand. */
enum class TVBrand {
    Samsung, LG, Sony, TCL, Roku, Fire, AndroidTV, Vizio, Vidaa, Hisense, Toshiba, Panasonic, Philips,
    Philco, Sharp, Sanyo, RCA, Asus, Acer, Dell, Rubin, Veon, Fujitsu, Hitachi, Dexp, Challenger,
    Beko, BBK, Element, Insignia, Comcast, Telefunken, Other
}
