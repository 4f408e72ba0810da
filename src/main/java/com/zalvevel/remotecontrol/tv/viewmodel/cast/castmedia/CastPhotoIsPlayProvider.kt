package com.zalvevel.remotecontrol.tv.viewmodel.cast.castmedia

import androidx.databinding.ObservableField

/**
 * Provider pour l'état de lecture de la photo
 */
internal object CastPhotoIsPlayProvider {
    /**
     * Crée l'état de lecture initial de la photo
     */
    fun create(): ObservableField<Boolean> {
        // Starts as playing (true) when the preview is created.
        return ObservableField(true)
    }
}
