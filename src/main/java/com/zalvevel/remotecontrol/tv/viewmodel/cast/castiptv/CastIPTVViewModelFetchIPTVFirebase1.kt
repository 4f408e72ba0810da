package com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv

import android.net.Uri
import com.google.android.gms.tasks.Tasks
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import prefs.AppPreferences

/**
 * Downloads each item under "iptv" to a temp file. The file is parsed in the success listener
 * and deleted on success or failure.
 */
internal suspend fun CastIPTVViewModel.fetchIPTVFirebase() {
    try {
        val storage = FirebaseStorage.getInstance().reference
        val listRef = storage.child("iptv")
        val result = Tasks.await(listRef.listAll())
        for (item in result.items) {
            val fileName = item.name
            val localFile = File.createTempFile(fileName, "")

            item.getFile(Uri.fromFile(localFile)).addOnSuccessListener {
                getLinkFromLocal(localFile, true)
            }.addOnFailureListener {
                localFile.delete()
                isLoading.postValue(false)
            }
        }
    } catch (error: Exception) {
        // A listing failure only clears loading. The first-run flag below is still written.
        isLoading.postValue(false)
    }
    AppPreferences.put(1, "first_run_iptv")
}
