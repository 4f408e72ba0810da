/*
 * Flips isPlay: from true it calls Y() on the player, stores false and awaits waitAfterPause();
 * otherwise it stores true, calls R0(true) and awaits waitAfterPlay().
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.castiptv

class PlaybackToggle(
    private val fragment: PreviewIPTVFragment
) {
    suspend fun run() = with(fragment) {
        if (iptvViewModel.isPlay.value.get() == true) {
            exoPlayer?.Y()
            iptvViewModel.isPlay.value.set(false)
            waitAfterPause()
        } else {
            val currentPos = exoPlayer?.x0() ?: 0L
            val duration = exoPlayer?.C0() ?: 0L
            // When x0() has reached C0(), c0 is called with v0() and 0 before playback resumes.
            if (currentPos >= duration) {
                exoPlayer?.let { player -> player.c0(player.v0(), false, 0L) }
            }
            exoPlayer?.R0(true)
            iptvViewModel.isPlay.value.set(true)
            waitAfterPlay()
        }
    }
}
