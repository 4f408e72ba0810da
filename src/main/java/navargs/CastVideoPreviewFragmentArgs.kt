package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the video cast screen: uri is the chosen video's content uri, which its callers
 * pass as the "pathUri" string.
 */
data class CastVideoPreviewFragmentArgs(val uri: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CastVideoPreviewFragmentArgs {
            bundle.classLoader = CastVideoPreviewFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("pathUri")) {
                throw IllegalArgumentException("Required argument \"pathUri\" is missing and does not have an android:defaultValue")
            }
            val uri = bundle.getString("pathUri")
                ?: throw IllegalArgumentException("Argument \"pathUri\" is marked as non-null but was passed a null value.")
            return CastVideoPreviewFragmentArgs(uri)
        }
    }
}
