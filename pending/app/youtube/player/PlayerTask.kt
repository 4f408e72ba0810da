/*
 * Runs on the main thread after a network change and walks the ArrayList of PlayerHandle held in
 * owner.second. Kind 0 restores each player whose tracker recorded an HTML_5_PLAYER error at its
 * last video and second; any other kind only iterates.
 */
package app.youtube.player

import app.player.api.YouTubePlayer
import app.tagged.TaggedHolder
import app.youtube.PlayerHandle
import app.youtube.YouTubeBridge
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import tls.platform.YouTubeHelper

class PlayerTask(private val owner: TaggedHolder, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val list = owner.second as ArrayList<PlayerHandle>
                var i = 0
                while (i < list.size) {
                    val handle = list[i]
                    val view = handle.view
                    // When f is false, g is cast to a no-argument function and called, and the
                    // handle is skipped.
                    if (!view.f) {
                        (view.g as () -> Unit)()
                        i++
                        continue
                    }
                    val player: YouTubePlayer =
                        view.`getWebViewYouTubePlayer$core_release`().`getYoutubePlayer$core_release`()
                    val cue: PlayerStateTracker = view.d
                    val videoId = cue.videoId
                    // With no video id there is nothing to restore, and the error is left set.
                    if (videoId == null) {
                        i++
                        continue
                    }
                    when {
                        // A playing video goes through YouTubeHelper.loadOrCueVideo; a paused or
                        // ended one has cueVideo called through the bridge.
                        cue.isPlaying && cue.error == PlayerError.HTML_5_PLAYER ->
                            YouTubeHelper.loadOrCueVideo(player, cue.isLoaded, videoId, cue.currentSecond)
                        !cue.isPlaying && cue.error == PlayerError.HTML_5_PLAYER -> {
                            val bridge = player as YouTubeBridge
                            bridge.callFunction(bridge.target, "cueVideo", videoId, cue.currentSecond)
                        }
                    }
                    // Cleared for every handle with a video id, so the error is not acted on again
                    // at the next reconnection.
                    cue.error = null
                    i++
                }
                return
            }
            else -> {
                val list = owner.second as ArrayList<PlayerHandle>
                var i = 0
                while (i < list.size) {
                    // handles have nothing to do when the network is lost
                    i++
                }
                return
            }
        }
    }
}
