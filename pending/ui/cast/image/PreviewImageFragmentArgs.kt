package ui.cast.image

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalvevel.remotecontrol.tv.model.search_cast.Hit

/**
 * Arguments of the image preview: the search hits it shows and casts, in order (key "hits").
 */
class PreviewImageFragmentArgs(val hits: Array<Hit>) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewImageFragmentArgs {
            bundle.classLoader = PreviewImageFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val hits = bundle.getParcelableArray("hits")?.map { it as Hit }?.toTypedArray()
                ?: throw IllegalArgumentException("Required argument \"hits\" is missing and does not have an android:defaultValue")
            return PreviewImageFragmentArgs(hits)
        }
    }
}
