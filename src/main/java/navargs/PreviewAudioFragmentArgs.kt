package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalvevel.remotecontrol.tv.model.MediaModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast

/**
 * Arguments of the song preview: the chosen song (MediaModel, carried field by field since it is
 * not Parcelable) and its position in the phone's song list.
 */
data class PreviewAudioFragmentArgs(val mediaModel: MediaModel, val position: Int) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putLong("id", mediaModel.id)
        putString("uri", mediaModel.uri)
        putString("title", mediaModel.title)
        putLong("duration", mediaModel.duration)
        putInt("position", position)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewAudioFragmentArgs {
            bundle.classLoader = PreviewAudioFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("uri")) {
                throw IllegalArgumentException("Required argument \"mediaModel\" is missing and does not have an android:defaultValue")
            }
            val media = MediaModel(bundle.getLong("id"), bundle.getString("uri").orEmpty(), bundle.getString("title").orEmpty(), bundle.getLong("duration"), TypeCast.AUDIO)
            return PreviewAudioFragmentArgs(media, bundle.getInt("position"))
        }
    }
}
