package cast

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.zalvevel.remotecontrol.tv.MyApp
import com.zalvevel.remotecontrol.tv.database.repository.castiptv.CastIPTVRepository
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv.CastIPTVViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv.PreviewCastIPTVViewModel
import prefs.AppPreferences

/**
 * The view-model factory of the IPTV screens (Hilt's generated one is not in the tree): builds the
 * IPTV view-models with the arguments their constructors take, and hands every other view-model
 * to the activity's own factory.
 */
class IptvViewModelFactory(val app: MyApp, val fallback: ViewModelProvider.Factory) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = when (modelClass) {
        CastIPTVViewModel::class.java -> CastIPTVViewModel(CastIPTVRepository(app), app, AppPreferences)
        PreviewCastIPTVViewModel::class.java -> PreviewCastIPTVViewModel(app)
        else -> fallback.create(modelClass, extras)
    } as T
}
