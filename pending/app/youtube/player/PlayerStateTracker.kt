/*
 * Keeps the last reported player state in plain mutable fields, updated by the player's listener
 * callbacks and read by PlayerTask when a network returns.
 */
package app.youtube.player

import app.player.api.YouTubePlayer
import app.player.listener.AbstractPlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState

class PlayerStateTracker : AbstractPlayerListener() {

    var isPlaying: Boolean = false
    var videoId: String? = null
    var currentSecond: Float = 0f
    var isLoaded: Boolean = false
    var error: PlayerError? = null

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        currentSecond = second
    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
        // Only the HTML_5_PLAYER error is stored; other errors leave the field unchanged, and
        // PlayerTask clears it after handling.
        if (error == PlayerError.HTML_5_PLAYER) this.error = error
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
        when (state) {
            PlayerState.PLAYING -> isPlaying = true
            // States other than these, such as buffering, keep the previous isPlaying value.
            PlayerState.PAUSED, PlayerState.ENDED -> isPlaying = false
            else -> {}
        }
    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
        this.videoId = videoId
    }
}
