/*
 * Base activity for cast media screens that supplies Hilt component and view model wiring by hand.
 * A lazily created ActivityComponentManager backs generatedComponent and the saved state holder,
 * but those are used only when the application is itself a GeneratedComponentManager; otherwise
 * view models come from CastMediaViewModelFactory, built on the app instance. Injection runs once,
 * when the context becomes available, and onCreate and onDestroy set up and clear the saved state
 * holder.
 */
package app.cast2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import base.BaseActivity
import com.zalvevel.remotecontrol.tv.view.activity.cast.cast_media.CastMediaActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

abstract class CastMediaBaseActivity<VB : ViewBinding>(layoutProvider: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    BaseActivity<VB>({ layoutProvider(it, null, false) }, 1), GeneratedComponentManager<Any> {

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    var viewModelState: SavedStateHandleHolder? = null
    private var injected = false

    init {
        // Requires every subclass to be CastMediaActivity; the cast throws ClassCastException for
        // any other subclass.
        addOnContextAvailableListener { (this as CastMediaActivity).inject() }
    }

    /** Hilt's member injection, once; CastMediaActivity declares no injected members. */
    fun inject() {
        if (!injected) {
            injected = true
            // As in onCreate: only a Hilt application has components (this app's has none).
            if (application is GeneratedComponentManager<*>) generatedComponent()
        }
    }

    fun getComponentManager(): ActivityComponentManager {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check under the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized(componentLock) {
                if (this.componentManager == null) {
                    val manager = ActivityComponentManager(this)

                    this.componentManager = manager
                }
            }
        }

        return this.componentManager!!
    }


    final override fun generatedComponent(): Any =
        getComponentManager().generatedComponent()

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = if (application is GeneratedComponentManager<*>) DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory) else CastMediaViewModelFactory(application as com.zalvevel.remotecontrol.tv.MyApp, super.defaultViewModelProviderFactory)

    final override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        if (application is GeneratedComponentManager<*>) {

            val adapter = getComponentManager().savedStateHandleHolder
            viewModelState = adapter
            if (adapter.isInvalid) adapter.setExtras(defaultViewModelCreationExtras)
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // The ?. skips clearing when onCreate never set the holder, which happens when the
        // application is not a GeneratedComponentManager.
        viewModelState?.clear()
    }

}
