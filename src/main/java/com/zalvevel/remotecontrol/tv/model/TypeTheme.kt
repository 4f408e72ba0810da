package com.zalvevel.remotecontrol.tv.model

import androidx.annotation.Keep

// Remote layout chosen for a device (Device.typeTheme); the database stores the constant's name
@Keep
enum class TypeTheme {
    DEFAULT, SMART, PHYSICAL, CLASSIC
}
