package media

import android.graphics.BitmapFactory
import java.net.URL

object ImageUtils {
    /** The width and height of the image at url (its header only is decoded), or null when it cannot be read. */
    fun getImageSize(url: String): Pair<Int, Int>? = try {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        URL(url).openStream().use { BitmapFactory.decodeStream(it, null, options) }
        if (options.outWidth > 0) Pair(options.outWidth, options.outHeight) else null
    } catch (e: Exception) {
        null
    }
}
