package com.zalvevel.remotecontrol.tv.viewmodel.cast.castmedia

import androidx.databinding.ObservableField

/**
 * Starts as loading (true) until a load completes and clears it.
 */
internal object CastPhotoIsLoadingProvider {
    /**
     * Crée l'état de chargement initial de la photo
     */
    fun create(): ObservableField<Boolean> {
        return ObservableField(true)
    }
}
