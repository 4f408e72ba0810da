/*
 * Reacts to each upload status. START sets the loading flag. SUCCESS clears it and then posts the
 * uri for a non-local share, or sets the error dialog event to false for a local one. Any other
 * non-null status only clears loading, and null is ignored.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

import android.net.Uri
import android.util.Log
import com.zalvevel.remotecontrol.tv.server.StatusUpload

internal class SetupServerUploadListener(
    private val viewModel: CastViewModel,
    private val isLocal: Boolean,
    private val uri: Uri,
) : Function1<StatusUpload?, Unit> {
    override fun invoke(stt: StatusUpload?) {
        Log.e("EventUpload", "Stt $stt")
        when (stt) {
            null -> Unit
            StatusUpload.START -> viewModel.showLoading().set(true)
            StatusUpload.SUCCESS -> {
                viewModel.showLoading().set(false)
                if (!isLocal) {
                    viewModel.uriEvent.postValue(uri)
                } else {
                    viewModel.showDialogError().setValue(false)
                }
            }

            else -> {
                viewModel.showLoading().set(false)
            }
        }
    }
}
