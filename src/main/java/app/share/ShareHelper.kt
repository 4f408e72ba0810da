package app.share

import android.content.Context
import share.shareApp

/** The settings page's share row: the share sheet with the app's store link (share.shareApp). */
object ShareHelper {
    fun share(context: Context) = context.shareApp()
}
