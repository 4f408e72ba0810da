package com.zalvevel.remotecontrol.tv.utils

import android.media.AudioRecord

/**
 * State of one microphone recording, filled and read by recordAudio. Setting isRecording to
 * false ends its read loop.
 */
class VoiceRecorder {
    var silenceCount: Int = 0
    var bufferSize: Int = 0
    var isRecording: Boolean = false
    var audioRecord: AudioRecord? = null
}
