package app.cast2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.zalvevel.remotecontrol.tv.MyApp
import com.zalvevel.remotecontrol.tv.datasource.castmedia.AlbumMediaRepository
import com.zalvevel.remotecontrol.tv.datasource.castmedia.MediaPagingSource
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castmedia.ChooseCastMediaViewModel
import prefs.AppPreferences

/**
 * CastMediaActivity's view models where no Hilt component is generated: ChooseCastMediaViewModel
 * gets what its injected constructor asks for (the phone's MediaStore pages and albums, and the
 * key/value store); every other view model comes from the activity's default factory.
 */
class CastMediaViewModelFactory(private val app: MyApp, private val default: ViewModelProvider.Factory) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        if (modelClass == ChooseCastMediaViewModel::class.java) {
            ChooseCastMediaViewModel(MediaPagingSource(app), AlbumMediaRepository(app), AppPreferences) as T
        } else {
            default.create(modelClass, extras)
        }
}
