package com.zalvevel.remotecontrol.tv.viewmodel.cast

import android.net.Uri
import android.webkit.MimeTypeMap
import com.zalvevel.remotecontrol.tv.bus.TypeShowIAP
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.CommonUtils
import java.io.File
import prefs.AppPreferences

/**
 * The route per brand that UploadFileCoroutine chooses for a file served at mediaUrl: the kind
 * comes from the file's extension (video, image, audio; anything else casts nothing), then the
 * current device's type picks the route. UploadFileCoroutine itself waits in pending/: its Samsung
 * photo case (no "ss_new") inlines the Smart View SDK's channel connect on R8-renamed AndroidAsync
 * classes that the tree lacks; that case takes castImageSamSung here, as uploadFile did before.
 */
internal suspend fun CastViewModel.routeCast(fileUri: Uri, mediaUrl: String, subtitleFlag: Boolean?, title: String?) {
    // The current device as the cast screens read it (CastPhotoPreviewFragment, FileServer).
    val device = AppPreferences.get<Device>("device") ?: return
    val iptv = typeCastLive.get() == TypeCast.IPTV
    val fileName = if (iptv || subtitleFlag != null) title ?: "" else CommonUtils.getFileName(getApplication(), fileUri)
    val extension = (if (fileUri.scheme == "content") {
        MimeTypeMap.getSingleton().getExtensionFromMimeType(getApplication<android.app.Application>().contentResolver.getType(fileUri))
    } else {
        MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(fileUri.path?.let { File(it) }).toString())
    }).toString().lowercase()
    val type = when (extension) {
        "mp4", "mov", "wmv", "avi", "mkv", "webm", "mpeg" -> TypeCast.VIDEO
        "jpg", "gif", "webp", "png", "tiff", "psd", "raw", "bmp", "heif", "indd", "jpeg", "raf", "svg" -> TypeCast.IMAGE
        "mp3", "aac", "ogg", "wav", "dsd", "pcm", "aiff" -> TypeCast.AUDIO
        else -> return
    }
    // Only video passes subtitleFlag to Roku and Fire TV; images and audio drop it there.
    val flag = if (type == TypeCast.VIDEO) subtitleFlag else null
    when (device.typeDevices) {
        TypeDevices.SAMSUNG -> if (AppPreferences.get(false, "ss_new")) {
            castToSmartTv(device, fileName, mediaUrl, type, subtitleFlag, false)
        } else {
            castSamsungMedia(mediaUrl, if (type == TypeCast.AUDIO) null else subtitleFlag)
        }
        TypeDevices.ROKU -> castForRoku(device, type, flag, mediaUrl)
        TypeDevices.FIRE -> castToFireTv(device, fileName, mediaUrl, if (iptv && type == TypeCast.VIDEO) TypeCast.IPTV else type, flag)
        TypeDevices.VIDAA -> castToSmartTv(device, fileName, mediaUrl, type, subtitleFlag, true)
        else -> castToDevice(mediaUrl, type, flag)
    }
}

/** DLNA AVTransport: port 9197 (Samsung with "ss_new"), or the other port, 18400 (Vidaa). */
internal suspend fun CastViewModel.castToSmartTv(device: Device, fileName: String, mediaUrl: String, type: TypeCast, subtitleFlag: Boolean?, isOtherPort: Boolean) =
    castMediaDLNA(device, mediaUrl, fileName, type, subtitleFlag, isOtherPort)

/** Samsung's Smart View player, which uploadFile used for every cast before the route. */
internal fun CastViewModel.castSamsungMedia(mediaUrl: String, subtitleFlag: Boolean?) =
    castFileOtherTV(mediaUrl, typeCastLive.get() ?: TypeCast.IMAGE, subtitleFlag)

/** Fire TV: WhisperPlay at the port the _amzn-wplay._tcp scan found, else DLNA on the other port. */
internal suspend fun CastViewModel.castToFireTv(device: Device, fileName: String, mediaUrl: String, type: TypeCast, subtitleFlag: Boolean?) {
    if (AppPreferences.get<Int>("PORT_FIRE") != null) {
        castForFireTv(this, iapFor(type), device, mediaUrl, fileName, type, subtitleFlag)
    } else {
        castForFireTV(device, mediaUrl, fileName, type, subtitleFlag)
    }
}

/** Android TV, Sony, LG and other ConnectSDK devices: MediaPlayer.playMedia on the connected device. */
internal fun CastViewModel.castToDevice(mediaUrl: String, type: TypeCast, subtitleFlag: Boolean?) =
    checkIsConnected(CastFileOtherTvAction(this, type, subtitleFlag, mediaUrl))

internal fun iapFor(type: TypeCast) = when (type) {
    TypeCast.IMAGE -> TypeShowIAP.IMAGE
    TypeCast.VIDEO -> TypeShowIAP.VIDEO
    TypeCast.AUDIO -> TypeShowIAP.AUDIO
    TypeCast.IPTV -> TypeShowIAP.IPTV
}

/** The purchase check of the cast's kind (checkPurchase), as the Roku route runs it. */
internal fun CastViewModel.canCast(subtitleFlag: Boolean?, type: TypeCast) = checkPurchase(subtitleFlag, type)

/** The end of a Roku, Fire or ConnectSDK cast: the screens stop waiting and the cast is logged. */
fun CastViewModel.updateCastState(type: TypeCast, success: Boolean, checkFlag: Boolean?) {
    castFinished.postValue(true)
    logCast(type, null, success, checkFlag)
}

internal fun CastViewModel.handleCastResult(type: TypeCast, isSuccess: Boolean, checkCastPremium: Boolean?) =
    updateCastState(type, isSuccess, checkCastPremium)

/** Set while a cast is being sent; the preview screens' loading state. */
internal fun CastViewModel.sendingState() = isLoading

internal fun CastViewModel.loadingState() = showLoading

internal fun CastViewModel.loadingLive() = isLoading

internal fun CastViewModel.connectingLive() = showLoading

internal fun CastViewModel.getConnectableDevice() = connectedDevice

internal fun CastViewModel.context(): android.app.Application = getApplication()
