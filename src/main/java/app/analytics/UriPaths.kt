package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics

/** Shared analytics handle, created once by the Application. */
object UriPaths {
    @JvmField
    var firebaseAnalytics: FirebaseAnalytics? = null
}
