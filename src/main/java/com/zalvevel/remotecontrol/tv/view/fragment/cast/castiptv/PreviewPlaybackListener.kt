/*
 * Mirrors player events into the preview fragment's view model: the playing flag, the error flag
 * and the total duration.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.castiptv

import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import kotlinx.coroutines.launch

class PreviewPlaybackListener(
    private val fragment: PreviewIPTVFragment
) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {

        Log.d("234234", "isPlaying $isPlaying")
        // Playback starting clears the error flag; only onPlayerError sets it.
        if (isPlaying) fragment.iptvViewModel.isErrorPlaying.set(false)
        fragment.iptvViewModel.isPlay.set(isPlaying)
        // Each start of playback also calls showAdsThen with an empty follow-up on the fragment's
        // lifecycle scope and records the duration. The duration is null when exoPlayer is null.
        if (isPlaying) {
            fragment.lifecycleScope.launch {
                fragment.showAdsThen {

                }
            }
            fragment.iptvViewModel.totalTime.set(fragment.exoPlayer?.duration)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        fragment.iptvViewModel.isErrorPlaying.set(true)
    }
}
