package com.zalvevel.remotecontrol.tv.viewmodel.cast.castmedia

import androidx.lifecycle.MutableLiveData

/**
 * Provider pour la position actuelle de la photo
 */
internal object CastPhotoPositionProvider {
    /**
     * Crée la position initiale
     */
    fun create(): MutableLiveData<Int> {
        // Starts at index 0, the first photo.
        return MutableLiveData(0)
    }
}
