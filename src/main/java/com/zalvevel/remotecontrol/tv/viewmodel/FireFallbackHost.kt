package com.zalvevel.remotecontrol.tv.viewmodel

/**
 * The address FireViewModel's calls go to when it holds no device. Setting: the system property
 * fire.host (e.g. -Dfire.host=127.0.0.1 for the Fire TV stand-in); otherwise the code's own value.
 */
internal val fireFallbackIp: String
    get() = System.getProperty("fire.host") ?: "192.168.9.999"
