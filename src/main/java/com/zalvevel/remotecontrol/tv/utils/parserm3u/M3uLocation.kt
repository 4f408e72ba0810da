package com.zalvevel.remotecontrol.tv.utils.parserm3u

import java.io.File
import java.net.URL

/** Where an m3u entry points: a URL, or a file (a relative path taken from the playlist's folder). */
sealed class M3uLocation {
    class Url(val url: URL) : M3uLocation() {
        override fun toString(): String = url.toString()
    }

    class Local(val file: File) : M3uLocation() {
        override fun toString(): String = file.path
    }
}
