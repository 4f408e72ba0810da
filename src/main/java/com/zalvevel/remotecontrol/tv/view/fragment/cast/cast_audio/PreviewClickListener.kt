package com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_audio

import android.view.View
import androidx.navigation.fragment.NavHostFragment

/**
 * The song preview's buttons: 0 back to the list, 1 the previous song, 2 the next song (both
 * through the cast gate, as the end of a song does), 3 shuffle on/off (shown as the selected state),
 * 4 the repeat mode (0 stop after the last song, 1 wrap to the first, 2 replay the song).
 */
class PreviewClickListener(private val fragment: PreviewAudioFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val castViewModel = fragment.castViewModel
        val songs = androidx.lifecycle.ViewModelProvider(fragment.requireActivity())[com.zalvevel.remotecontrol.tv.viewmodel.cast.CastAudioViewModel::class.java].audioFiles
        when (mode) {
            0 -> NavHostFragment.findNavController(fragment).popBackStack()
            1, 2 -> {
                val index = fragment.position + if (mode == 1) -1 else 1
                if (index in songs.indices && castViewModel.checkPurchaseCast(com.zalvevel.remotecontrol.tv.bus.TypeShowIAP.AUDIO)) {
                    NavHostFragment.findNavController(fragment).navigate(OpenPreviewAction(songs[index], index))
                }
            }
            3 -> castViewModel.visibleUi.set(castViewModel.visibleUi.get() != true)
            else -> castViewModel.volumeService.set(((castViewModel.volumeService.get() ?: 0) + 1) % 3)
        }
    }
}
