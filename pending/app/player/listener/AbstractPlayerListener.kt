/*
 * Base class for player callbacks in which every hook is an empty open method. A subclass
 * overrides only the events it needs: ready, error, state change, current second or video id.
 */
package app.player.listener

import app.player.api.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState

abstract class AbstractPlayerListener {

    open fun onReady(youTubePlayer: YouTubePlayer) {}

    open fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {}

    open fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {}

    open fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {}

    open fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}
}
