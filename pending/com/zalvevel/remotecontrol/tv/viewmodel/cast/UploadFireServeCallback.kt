/*
 * Builds a listener that turns upload status reports into CastViewModel loading flags. On success,
 * a non-local upload sends the uri through uploadEvent, while a local one clears fileLoading
 * instead.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

import android.net.Uri
import android.util.Log
import com.zalvevel.remotecontrol.tv.server.StatusUpload

private fun CastViewModel.uploadFireServeCallback(isLocal: Boolean, uri: Uri): (StatusUpload?) -> Unit = {
    Log.e("EventUpload", "Stt $it")
    when (it) {
        StatusUpload.START -> {
            loading.set(true)
        }

        StatusUpload.FAIL -> {
            loading.set(false)
        }

        StatusUpload.SUCCESS -> {
            loading.set(false)
            if (!isLocal) {
                uploadEvent.value.send(uri)
            } else {
                fileLoading.set(false)
            }
        }

        StatusUpload.FINISH -> {
            loading.set(false)
        }

        else -> {}
    }
}
