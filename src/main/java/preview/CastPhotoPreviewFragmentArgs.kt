package preview

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the photo cast preview: the photos to cast, as uri strings (key "list").
 */
class CastPhotoPreviewFragmentArgs(val list: Array<String>) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CastPhotoPreviewFragmentArgs {
            bundle.classLoader = CastPhotoPreviewFragmentArgs::class.java.classLoader
            val list = bundle.getStringArray("list")
                ?: throw IllegalArgumentException("Required argument \"list\" is missing and does not have an android:defaultValue")
            return CastPhotoPreviewFragmentArgs(list)
        }
    }
}
