/*
 * Records mono 16-bit microphone audio at 16,000 Hz and hands it out in 200-byte chunks of 100
 * samples, counting quiet chunks in the shared VoiceRecorder state. The loop runs until
 * state.isRecording becomes false, and bytes left under 200 wait in chunkBuffer for the next read.
 */
package com.zalvevel.remotecontrol.tv.utils

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import kotlin.math.abs

suspend fun recordAudio(
    state: VoiceRecorder,
    onSilence: () -> Unit,
    onChunk: (ByteArray) -> Unit,
) {
    state.silenceCount = 0
    state.bufferSize = AudioRecord.getMinBufferSize(
        32_000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
    )

    state.isRecording = true
    state.audioRecord = AudioRecord(
        MediaRecorder.AudioSource.MIC, 16_000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, state.bufferSize
    )
    state.audioRecord?.startRecording()

    val buffer = ByteArray(state.bufferSize)
    var chunkBuffer = byteArrayOf()
    while (state.isRecording) {
        // A null recorder or a read of zero or fewer bytes adds nothing on this pass.
        val read = state.audioRecord?.read(buffer, 0, state.bufferSize) ?: 0
        if (read > 0) {
            val chunk = buffer.copyOf(read)
            chunkBuffer += chunk
            while (chunkBuffer.size >= 200) {
                val oneChunk = chunkBuffer.copyOf(200)
                // Average amplitude of the 16-bit little-endian samples, used for silence detection
                var sum = 0
                for (i in oneChunk.indices step 2) {
                    // The low byte is masked to unsigned and the high byte keeps its sign, so
                    // bytes 0x10, 0xFF give 16 or -256 = -240, amplitude 240.
                    sum += abs(((oneChunk[i].toInt() and 0xFF) or (oneChunk[i + 1].toInt() shl 8)))
                }
                val avg = sum / (oneChunk.size / 2)
                if (avg < 1500) {
                    state.silenceCount++
                    if (state.silenceCount >= 1500) {
                        onSilence()
                    }
                } else {
                    state.silenceCount = 0
                }
                onChunk(oneChunk)
                chunkBuffer = chunkBuffer.copyOfRange(200, chunkBuffer.size)
            }
        }
    }
}
