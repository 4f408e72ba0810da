/*
 * Calls f(true) on the upload server when one is set, and otherwise does nothing.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

private fun CastViewModel.uploadFireServeFinish() {
    uploadServer?.f(true)
}
