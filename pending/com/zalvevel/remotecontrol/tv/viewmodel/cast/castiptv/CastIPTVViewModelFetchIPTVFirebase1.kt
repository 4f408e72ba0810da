package com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv

import android.net.Uri
import tls.platform.BitmapUtils
import java.io.File
import kotlinx.coroutines.tasks.await
import prefs.AppPreferences

/**
 * Downloads each item under "iptv" to a temp file. The file is parsed and deleted only in the
 * success listener.
 */
internal suspend fun CastIPTVViewModel.fetchIPTVFirebase() {
    try {
        val storage = BitmapUtils.getInstance().b()
        val listRef = storage.a("iptv")
        val result = listRef.listAll().await()
        for (item in result.items) {
            val fileName = item.name
            val localFile = File.createTempFile(fileName, "")

            item.getFile(Uri.fromFile(localFile)).addOnSuccessListener {
                getLinkFromLocal(localFile, true)
            }.addOnFailureListener {
            }
        }
    } catch (error: Exception) {
        // A listing failure only clears loading. The first-run flag below is still written.
        isLoading.j(false)
    }
    (preferences.storage as AppPreferences).sharedPreferences.edit().putInt("first_run_iptv", 1).apply()
}
