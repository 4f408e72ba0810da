/*
 * Polls the fragment's player every 100 ms while exoPlayer?.V() is true, copying x0() into
 * currentTime and its share of totalTime, times 100, into seekBarTime.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.castiptv

import kotlinx.coroutines.delay

class PlaybackProgress(
    private val fragment: PreviewIPTVFragment
) {
    suspend fun run() = with(fragment) {
        if (exoPlayer?.V() == true) {
            delay(100)
            while (true) {
                iptvViewModel.currentTime.value.set(exoPlayer?.x0())
                // For example, 30000 of 120000 gives 25; a null currentTime counts as 0 and a null
                // totalTime as 1.
                iptvViewModel.seekBarTime.value.set((((iptvViewModel.currentTime.value.get() ?: 0L) * 100) / (iptvViewModel.totalTime.value.get() ?: 1L)).toInt())
                if (exoPlayer?.V() != true) break
                delay(100)
            }
        }
    }
}
