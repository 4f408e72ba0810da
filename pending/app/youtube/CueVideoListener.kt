/*
 * When the player reports ready, cues videoId on it, but only if videoId is non-null, then
 * unregisters itself so later ready events are ignored.
 */
package app.youtube

import app.player.api.YouTubePlayer
import app.player.listener.AbstractPlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import tls.platform.YouTubeHelper

internal class CueVideoListener(private val videoId: String?, private val playerView: YouTubePlayerView, private val autoPlay: Boolean) : AbstractPlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        videoId?.let {
            // Autoplay is asked for only when both the view's canPlay flag and autoPlay are true.
            YouTubeHelper.cueVideo(youTubePlayer, playerView.c.canPlay && autoPlay, it, 0F)
        }
        (youTubePlayer as YouTubeBridge).listeners.remove(this)
    }
}
