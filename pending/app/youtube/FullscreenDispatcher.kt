/*
 * Forwards fullscreen enter and exit requests to every listener in the player view's b collection.
 * It fails fast with IllegalStateException when none is registered, so a request is never silently
 * dropped.
 */
package app.youtube

import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

internal class FullscreenDispatcher(private val playerView: YouTubePlayerView) {
    /**
     * The same exitFullscreen callback reaches each listener, so any of them can end fullscreen.
     */
    internal fun enterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
        check(playerView.b.isNotEmpty()) { "To enter fullscreen you need to first register a FullscreenListener." }
        for (it in playerView.b) {
            it.enterFullscreen(fullscreenView, exitFullscreen)
        }
    }

    internal fun exitFullscreen() {
        check(playerView.b.isNotEmpty()) { "To enter fullscreen you need to first register a FullscreenListener." }
        for (it in playerView.b) {
            it.exitFullscreen()
        }
    }
}
