package com.zalvevel.remotecontrol.tv.viewmodel.cast.castmedia

import androidx.databinding.ObservableField

/**
 * Provider pour la liste racine de la galerie photos
 */
internal object CastPhotoListRootProvider {
    /**
     * Crée la liste racine initiale (vide) des photos
     */
    fun create(): ObservableField<List<Any>> {
        // Starts as an empty list, never null, so size reads need no check.
        return ObservableField(emptyList())
    }
}
