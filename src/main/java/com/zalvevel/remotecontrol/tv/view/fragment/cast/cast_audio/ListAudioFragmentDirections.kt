package com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_audio

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.MediaModel
import navargs.PreviewAudioFragmentArgs

/** The navigation actions that leave ListAudioFragment. */
class ListAudioFragmentDirections private constructor() {
    companion object {
        /** To the song's preview, which casts it. */
        fun actionListAudioToPreview(mediaModel: MediaModel?, position: Int): NavDirections =
            object : NavDirections {
                override val actionId: Int = R.id.action_listAudio_to_preview
                override val arguments: Bundle = PreviewAudioFragmentArgs(mediaModel!!, position).toBundle()
            }
    }
}

/** From one song's preview to another's (the next, previous or same song), replacing it. */
class OpenPreviewAction(private val media: MediaModel, private val index: Int) : NavDirections {
    override val actionId: Int = R.id.action_preview_to_preview
    override val arguments: Bundle
        get() = PreviewAudioFragmentArgs(media, index).toBundle()
}
