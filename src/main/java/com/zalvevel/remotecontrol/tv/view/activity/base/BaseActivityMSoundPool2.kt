package com.zalvevel.remotecontrol.tv.view.activity.base

import android.media.SoundPool
import kotlin.jvm.functions.Function0

object BaseActivityMSoundPool2 : Function0<SoundPool> {
    /**
     * Each call builds a new pool capped at ten concurrent streams.
     */
    override fun invoke(): SoundPool {
        return SoundPool.Builder()
            .setMaxStreams(10) // Maximum number of simultaneous streams for sound playback.
            .build()
    }
}
