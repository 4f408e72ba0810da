package com.zalvevel.remotecontrol.tv.viewmodel.cast

import android.net.Uri

/**
 * Passes the uri to the upload server's uploadFile, and does nothing when no server is set.
 */
private suspend fun CastViewModel.uploadFireServeUpload(uri: Uri) {
    uploadServer?.uploadFile(uri)
}
