package com.zalvevel.remotecontrol.tv.model.device

/** Room a saved remote is placed in; stored by name in DEVICE_SAVE.location. */
enum class DeviceLocation { DEFAULT, LIVING, BED, DINNING, OFFICE, MEDIA }
