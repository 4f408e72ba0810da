package strings

/**
 * Fills the receiver, a format string such as the "version_value" text, with the given values
 * (String.format in the default locale).
 */
fun String.formatVersion(vararg args: Any?): String = String.format(this, *args)
