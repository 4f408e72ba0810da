/*
 * Builds a cast request as a hex string and hands it to castForFire on the IO dispatcher. It
 * returns early unless the purchase check passes. It strips diacritics from the title and picks a
 * MIME type from the cast type. It then wraps the media URI, a JSON metadata block and a fixed
 * JSON header block as length-prefixed fields.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

import android.util.Log
import com.zalvevel.remotecontrol.tv.bus.TypeShowIAP
import com.zalvevel.remotecontrol.tv.model.device.Device
import java.text.Normalizer
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun castForFireTv(
    viewModel: CastViewModel,
    iap: TypeShowIAP,
    device: Device,
    image: String,
    title: String,
    type: TypeCast,
    isShowNativeCast: Boolean?
) {
    // When the purchase check fails, nothing is sent and no result is reported.
    if (!viewModel.checkPurchaseCast(iap)) {
        return
    }

    // NFD splits accented letters into a base letter plus combining marks, which the regex then
    // removes, so "Café" becomes "Cafe". This first result is only logged.
    val nfdNormalizedString = Normalizer.normalize(title, Normalizer.Form.NFD)
    val unaccentedTitle =
        Pattern.compile("\\p{InCombiningDiacriticalMarks}+").matcher(nfdNormalizedString)
            .replaceAll("")

    Log.e(viewModel.TAG, "castForFire: " + unaccentedTitle.trim())

    val nfdNormalizedString1 = Normalizer.normalize(title, Normalizer.Form.NFD)
    val cleanTitle =
        Pattern.compile("\\p{InCombiningDiacriticalMarks}+").matcher(nfdNormalizedString1)
            .replaceAll("").trim()
    // Escape the title so it stays a valid JSON string value
    val escapedTitle = cleanTitle.replace("\\", "\\\\").replace("\"", "\\\"")

    // Any cast type other than video, image or audio is sent as application/x-mpegURL.
    val typeStr = when (type) {
        TypeCast.VIDEO -> "video/*"
        TypeCast.IMAGE -> "image/*"
        TypeCast.AUDIO -> "audio/x-mpegURL"
        else -> "application/x-mpegURL"
    }

    val messageBody = """
   {
       "description": "",
       "noreplay": true,
       "poster": "",
       "title": "${escapedTitle}",
       "type": "${typeStr}"
   }
""".trimIndent()

    val headersJson = """
   {
       "Manufacturer": "Google",
       "DeviceModel": "Pixel",
       "OSVersion": "Android-7.1.1",
       "PackageName": "Android-com.bubblesoft.android.bubbleupnp",
       "FlingSDKVersion": "Android-1.3.0",
       "Uuid": "9FE46B7B99429F6C74709C06CF07D21B"
   }
""".trimIndent()

    // Each field is sent as the eight-digit hex length of its UTF-8 bytes, then those bytes as two-digit hex,
    // e.g. a 10-byte URI gives length "0000000a" and 20 hex digits.
    val uriLength = "%08x".format(image.toByteArray().size)
    val uriHex = image.toByteArray().joinToString("") { "%02x".format(it) }

    val metaLength = "%08x".format(messageBody.toByteArray().size)
    val metaHex = messageBody.toByteArray().joinToString("") { "%02x".format(it) }

    val bodyLength = "%08x".format(headersJson.toByteArray().size)
    val bodyHex = headersJson.toByteArray().joinToString("") { "%02x".format(it) }

    // The hex markers around the three length-prefixed fields are sent unchanged, and only the
    // field lengths and contents vary per call.
    val data = "800100010000000E7365744D65646961536F75726365000000010B" +
            "0001" + uriLength + uriHex +
            "0B0002" + metaLength + metaHex +
            "02000301020004000B0005" + bodyLength + bodyHex +
            "00"

    // The blocking HTTP work in castForFire runs on the IO dispatcher, so the calling context is
    // not blocked.
    withContext(Dispatchers.IO) {
        castForFire(
            device = device,
            castViewModel = viewModel,
            typeCast = type,
            showIap = isShowNativeCast,
            data = data
        )
    }
}
