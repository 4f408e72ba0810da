package model

/** A native ad load in flight for these ad unit ids, started at timestamp. */
class LoadingEntry(val ids: List<String>, val timestamp: Long = System.currentTimeMillis())
