package com.zalvevel.remotecontrol.tv.utils

/** The app's languages; the constant's name is the locale's language ("EN" gives "en"). */
enum class LANG {
    EN, ES, PT, IN, IT, TR, JP, KO, DE, FR, NL, AR, RO, HI, TH, VI
}
