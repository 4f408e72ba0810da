package com.zalvevel.remotecontrol.tv.model

/** Remote layout theme of a device; stored by name in DEVICE.typeTheme. */
enum class TypeTheme { DEFAULT, SMART, PHYSICAL, CLASSIC }
