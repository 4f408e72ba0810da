package encoding

import android.util.Base64

object Base64Encoder {
    // Base64 without line breaks, as used in URL parameters
    fun encodeBytes(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
