package com.zalvevel.remotecontrol.tv.viewmodel.cast.castmedia

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * State of the photo cast preview: the photos to cast (uris as text), the position being cast and
 * the slideshow that moves the position on (CastPhotoPreviewPlayback).
 */
class CastMediaViewModel : ViewModel() {
    val photos = ObservableField<List<String>>(emptyList())

    /**
     * Photos kept from an earlier preview; the preview keeps those of them that are passed again.
     */
    val savedPhotos = mutableListOf<String>()

    /**
     * True while a photo is being sent: the slideshow waits and taps on the strip are ignored.
     */
    val isLoading = ObservableField(false)

    val currentPosition = MutableLiveData(0)

    var slideShowJob: Job? = null

    fun startSlideShow() {
        slideShowJob = viewModelScope.launch { playCastPhotoPreview() }
    }
}
