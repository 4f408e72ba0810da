/*
 * Handles clicks for two audio cast screens, picked by mode: mode 0 leaves the audio list, and any
 * other mode toggles play and pause in the preview. The mode must match the fragment, because each
 * branch casts the fragment and a mismatch throws ClassCastException.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_audio

import prefs.AppPreferences
import androidx.navigation.fragment.NavHostFragment
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseCastFragment
import kotlinx.coroutines.launch

class CastAudioClickListener(
    private val fragment: BaseCastFragment<*>,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val listFragment = fragment as ListAudioFragment
                // The activity finishes only when popBackStack() returns false.
                if (!NavHostFragment.findNavController(listFragment).popBackStack()) {
                    // With the locale_tier1 preference set (default false), the activity finishes
                    // at once; otherwise it finishes only when showAdsThen runs its callback.
                    if (AppPreferences.get(false, "locale_tier1")) {
                        listFragment.requireActivity().finish()
                    } else {
                        listFragment.showAdsThen {
                            listFragment.requireActivity().finish()
                        }
                    }
                }
            }
            else -> {
                val previewFragment = fragment as PreviewAudioFragment
                previewFragment.lifecycleScope.launch {
                    // Only an isPlay value of exactly true counts as playing, so null or false
                    // starts playback. The local player, the flag and the cast media are switched
                    // together.
                    if (previewFragment.castViewModel.isPlay.get() == true) {
                        previewFragment.player?.pause()
                        previewFragment.castViewModel.isPlay.set(false)
                        previewFragment.pauseMedia()
                    } else {
                        previewFragment.player?.playWhenReady = true
                        previewFragment.castViewModel.isPlay.set(true)
                        previewFragment.playMedia()
                    }
                }
            }
        }
    }
}
