package app.analytics

import android.net.Uri
import android.provider.MediaStore

/** The media store tables that the cast screens list: photos and videos on shared storage. */
object MediaUris {
    @JvmField
    val imageUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    @JvmField
    val videoUri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
}
