package com.zalvevel.remotecontrol.tv.model

import androidx.annotation.Keep
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast

// One audio file on the phone that can be cast: its content uri, title and duration in ms
@Keep
data class MediaModel(
    val id: Long = 0,
    val uri: String = "",
    val title: String = "",
    val duration: Long = 0,
    val type: TypeCast = TypeCast.AUDIO,
    val dateAdded: Long = 0
) {
    // When the file was added or changed, in seconds
    var time: Long = 0

    // Playback length shown in the list, in ms
    var position: Long = 0
}
