package com.zalvevel.remotecontrol.tv.model.device

import androidx.annotation.Keep

// Room a saved device is in (DeviceSave.location); the database stores the constant's name
@Keep
enum class DeviceLocation {
    DEFAULT, LIVING, BED, DINNING, OFFICE, MEDIA
}
