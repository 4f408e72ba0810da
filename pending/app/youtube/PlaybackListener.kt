/*
 * Reacts to player events according to callFrom: with 1 it handles the ready event for playerView,
 * and with 0 it watches state changes and can pause playback. Any other pairing of event and
 * callFrom defers to AbstractPlayerListener. Both custom paths cast the player to YouTubeBridge,
 * so another YouTubePlayer type throws ClassCastException.
 */
package app.youtube

import app.app.errors.ThrowHelpers
import app.player.api.YouTubePlayer
import app.player.listener.AbstractPlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.a

internal class PlaybackListener(private val playerView: a, private val callFrom: Int) : AbstractPlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        when (callFrom) {
            1 -> {
                // The ready flag is set before h is checked. If h still holds an entry, the error
                // from iteratorError is thrown, and neither the clear nor the self-removal runs.
                playerView.youTubePlayerReady = true
                val iterator = playerView.h.iterator()
                // A pending callback cannot be handled here.
                if (iterator.hasNext()) {
                    throw ThrowHelpers.iteratorError(iterator)
                }

                // Removing itself after clearing makes this branch run at most once per
                // registration.
                playerView.h.clear();
                (youTubePlayer as YouTubeBridge).listeners
                    .remove(this)
            }
            else -> {
                super.onReady(youTubePlayer)
            }
        }

    }

    override fun onStateChange(
        youTubePlayer: YouTubePlayer,
        state: PlayerConstants.PlayerState
    ) {
        when (callFrom) {
            0 -> {
                // Pauses only on a PLAYING state while i is false and background playback is off.
                // For example, PLAYING with i true keeps playing.
                if (state == PlayerConstants.PlayerState.PLAYING && !playerView.i) {
                    if (!playerView.b.backgroundPlaybackEnabled) {
                        val bridge = youTubePlayer as YouTubeBridge
                        // The pause is sent as the JavaScript call pauseVideo on the bridge's
                        // WebView, not through a YouTubePlayer method.
                        bridge.invokeJs(bridge.webView, "pauseVideo")
                    }
                }
            }
            else -> {
                super.onStateChange(youTubePlayer, state)
            }
        }

    }

}
