package com.zalvevel.remotecontrol.tv.cast

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.webkit.MimeTypeMap
import androidx.camera.core.CameraXConfig
import androidx.camera.core.InitializationException
import androidx.camera.core.RetryPolicy
import androidx.camera.lifecycle.ProcessCameraProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.io.File

/**
 * The phone's MediaStore on the host (Robolectric has none): a provider for the "media" authority,
 * registered through ShadowContentResolver, that holds one row per file put in (images, videos and
 * songs, each album its folder) and answers the app's MediaStore queries from an SQLite table with
 * the MediaStore columns they use; a row's content uri opens the file itself.
 */
class PhoneMedia : ContentProvider() {
    private val db = SQLiteDatabase.create(null).apply {
        execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT, mime_type TEXT, media TEXT," +
                " bucket_id INTEGER, bucket_display_name TEXT, date_added INTEGER, date_modified INTEGER, duration INTEGER)",
        )
    }

    override fun onCreate() = true

    /** content://media/external/<images|video|audio>/media[/<id>]: the table for that kind. */
    private fun builder(uri: Uri) = SQLiteQueryBuilder().apply {
        tables = "files"
        val kind = uri.pathSegments.getOrNull(1)
        if (kind != null && kind != "file") appendWhere("media = '$kind'")
        uri.pathSegments.getOrNull(3)?.let { appendWhere((if (kind != null && kind != "file") " AND " else "") + "_id = $it") }
    }

    /** .../<kind>/thumbnails: none kept (as on a phone whose scanner made none), so a reader such as Glide opens the file itself. */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        if (uri.pathSegments.getOrNull(2) == "thumbnails") android.database.MatrixCursor(projection ?: arrayOf("_data"))
        else builder(uri).query(db, projection, selection, selectionArgs, null, null, sortOrder)

    override fun getType(uri: Uri): String? =
        query(uri, arrayOf("mime_type"), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(query(uri, arrayOf("_data"), null, null, null).use { it.moveToFirst(); it.getString(0) }), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        uri.buildUpon().appendPath(db.insert("files", null, values).toString()).build()

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        /** Registers the phone's MediaStore and puts each file of folder (and its subfolders, the albums) in it. */
        fun install(folder: File): PhoneMedia {
            val media = PhoneMedia()
            // The phone's table of file types, which the app's MimeTypeMap reads (empty on the host).
            val types = shadowOf(MimeTypeMap.getSingleton())
            mapOf("jpg" to "image/jpeg", "jpeg" to "image/jpeg", "png" to "image/png", "mp4" to "video/mp4", "mp3" to "audio/mpeg")
                .forEach { (extension, mime) -> types.addExtensionMimeTypeMapping(extension, mime) }
            media.attachInfo(androidx.test.core.app.ApplicationProvider.getApplicationContext(), android.content.pm.ProviderInfo().apply { authority = "media" })
            ShadowContentResolver.registerProviderInternal("media", media)
            media.noCamera()
            folder.walkTopDown().filter { it.isFile }.sortedBy { it.name }.forEachIndexed { i, file -> media.add(file, i) }
            return media
        }
    }

    /**
     * The host has no camera (Robolectric has none for CameraX): CameraX is set up so that its
     * start fails at once, as on a phone without one, and the chooser's camera cell stays dark.
     */
    private fun noCamera() = try {
        val none = { InitializationException(IllegalStateException("no camera on this host")) }
        ProcessCameraProvider.configureInstance(
            CameraXConfig.Builder()
                .setCameraFactoryProvider { _, _, _, _, _, _ -> throw none() }
                .setDeviceSurfaceManagerProvider { _, _, _ -> throw none() }
                .setUseCaseConfigFactoryProvider { throw none() }
                .setCameraProviderInitRetryPolicy(RetryPolicy.NEVER)
                .build(),
        )
    } catch (alreadySet: IllegalStateException) {
    }

    /** Lets the app read the phone's media, as the user's grant of the storage permissions does. */
    fun grantStorage(app: android.app.Application) = shadowOf(app).grantPermissions(
        android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
        android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE,
    )

    /** The phone is on Wi-Fi (Robolectric's default network is mobile), as casting needs. */
    fun onWifi(app: android.app.Application) = app.getSystemService(android.net.ConnectivityManager::class.java).let { manager ->
        val wifi = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, wifi)
        this
    }

    /** One file as the phone's scanner records it; videos and songs get a duration (ms) so the lists keep them. */
    fun add(file: File, order: Int = 0): Uri {
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "application/octet-stream"
        val kind = when {
            mime.startsWith("image") -> "images"
            mime.startsWith("video") -> "video"
            else -> "audio"
        }
        val values = ContentValues().apply {
            put("_data", file.absolutePath)
            put("_display_name", file.name)
            put("title", file.nameWithoutExtension)
            put("mime_type", mime)
            put("media", kind)
            put("bucket_id", file.parentFile!!.absolutePath.hashCode())
            put("bucket_display_name", file.parentFile!!.name)
            put("date_added", 1_700_000_000L + order)
            put("date_modified", 1_700_000_000L + order)
            put("duration", if (kind == "images") 0 else 5_000)
        }
        val uri = insert(Uri.parse("content://media/external/$kind/media"), values)
        // The row's uri opens the file (the host's ParcelFileDescriptor cannot, so through the shadow).
        shadowOf(context!!.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        return uri
    }
}
