/*
 * Steps currentPosition through the photos list as a slideshow, holding each index for ten
 * seconds, and returns once the last photo has been shown.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast.castmedia

import kotlinx.coroutines.delay

internal suspend fun CastMediaViewModel.playCastPhotoPreview() {
    val listSize = photos.get()!!.size
    var index = currentPosition.value!!
    
    // An empty list returns here for any starting position.
    if (index >= listSize) return
    
    currentPosition.value = index
    delay(10000)
    
    var shouldContinue = true
    while (shouldContinue) {
        // After each hold, a photo that is still loading postpones the next step in one-second
        // polls.
        if (isLoading.get() == true) {
            delay(1000)
        } else {
            index++
            if (index < listSize) {
                currentPosition.value = index
                delay(10000)
            } else {
                shouldContinue = false
            }
        }
    }
}
