package com.zalvevel.remotecontrol.tv.utils

/** The app's languages; [language] is the locale's language code ("ja" for JP). */
enum class LANG(val language: String) {
    EN("en"), ES("es"), PT("pt"), IN("in"), IT("it"), TR("tr"), JP("ja"), KO("ko"),
    DE("de"), FR("fr"), NL("nl"), AR("ar"), RO("ro"), HI("hi"), TH("th"), VI("vi")
}
