package app.openad

/** Told when an app-open ad is over (shown and closed, failed, or none to show). */
interface AdCompleteListener {
    fun onAdComplete()
}
