/*
 * Base activity for the IPTV cast screen that wires Hilt injection by hand. A context-available
 * listener triggers inject, which builds the component through a lazily created
 * ActivityComponentManager. onCreate takes that manager's SavedStateHandleHolder and seeds it with
 * view-model creation extras, and onDestroy clears it. Injection and holder setup run only when
 * the application implements GeneratedComponentManager. View models come from
 * IptvViewModelFactory, which wraps the superclass factory.
 */
package cast

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import base.BaseActivity
import com.zalvevel.remotecontrol.tv.view.activity.cast.castiptv.CastIPTVActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

abstract class CastIPTVBaseActivity<VB : ViewBinding>(
    production: (LayoutInflater) -> VB
) : BaseActivity<VB>(production, 0), GeneratedComponentManager<Any?> {
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null
    val lock = Any()
    var viewModelHolder: SavedStateHandleHolder? = null
    var injected = false

    init {
        // The cast requires every subclass instance to be a CastIPTVActivity; any other subclass
        // throws ClassCastException once the context is available.
        addOnContextAvailableListener { (this as CastIPTVActivity).inject() }
    }

    /** Hilt's member injection, once; CastIPTVActivity declares no injected members. */
    fun inject() {
        // The injected flag stops repeated context callbacks from injecting twice, and the
        // component's return value is discarded.
        if (!injected && application is GeneratedComponentManager<*>) {
            injected = true
            generatedComponent()
        }
    }

    fun getComponentManager(): ActivityComponentManager {
        // With the volatile field, the fast path can skip the lock; the second null check inside
        // the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    final override fun generatedComponent(): Any? {
        return getComponentManager().generatedComponent()
    }

    /**
     * A new factory is built on each access, and the cast needs the application to be MyApp.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = IptvViewModelFactory(application as com.zalvevel.remotecontrol.tv.MyApp, super.defaultViewModelProviderFactory)

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (this.application is GeneratedComponentManager<*>) {
            val holder = getComponentManager().savedStateHandleHolder
            viewModelHolder = holder
            // onDestroy clears the holder, so each new activity instance sets its own extras.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Null-checked because viewModelHolder stays null when onCreate skipped the Hilt branch.
        viewModelHolder?.clear()
    }
}
