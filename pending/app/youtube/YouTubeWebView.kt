/*
 * WebView that owns a single YouTubeBridge player and hands it out through two getters, along with
 * a copy of its listener list. When backgroundPlaybackEnabled is set, a hidden window is not
 * passed on to WebView's visibility handling.
 */
package app.youtube

import android.content.Context
import android.view.View
import android.webkit.WebView
import app.player.api.YouTubePlayer
import app.player.listener.AbstractPlayerListener

internal class YouTubeWebView(
    context: Context,
    private val fullscreenHelper: FullscreenDispatcher
) : WebView(context, null, 0) {
    private val player = YouTubeBridge(this)
    lateinit var uiListener: (YouTubePlayer) -> Unit
    internal var backgroundPlaybackEnabled = false

    fun getInstance(): YouTubePlayer {
        return player
    }

    internal fun getYoutubePlayer(): YouTubePlayer {
        return player
    }

    fun getListeners(): Collection<AbstractPlayerListener> {
        // toList returns a copy, so callers can iterate while listeners remove themselves, as the
        // ready listeners here do.
        return player.listeners.toList()
    }

    override fun destroy() {
        player.listeners.clear()
        // Listeners and queued handler work are dropped before the WebView is torn down, so no
        // pending callback on that handler runs afterwards.
        player.handler.removeCallbacksAndMessages(null)
        super.destroy()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        // GONE and INVISIBLE are swallowed only while background playback is on; VISIBLE always
        // reaches WebView.
        if (backgroundPlaybackEnabled && (visibility == View.GONE || visibility == View.INVISIBLE)) {
            return
        }

        super.onWindowVisibilityChanged(visibility)
    }
}
