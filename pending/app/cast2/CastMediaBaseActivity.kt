package app.cast2

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.media3.Adapter
import app.model2.ViewModelComponentBuilder
import app.utils.AppUtils
import app.viewmodel.MutableCreationExtras
import app.viewmodel.ViewModelFactory
import backnav.ComponentActivity
import base.BaseActivity
import com.zalvevel.remotecontrol.tv.view.activity.cast.cast_media.CastMediaActivity
import components.GeneratedComponentManager
import dependencies.ViewModelDependencies
import entrypoints.EntryPointComponent
import factories.HiltViewModelFactory
import factories.ViewModelEntryPoint
import layout.LayoutProvider
import listeners.ActivityContextListener
import managers.ActivityComponentManager
import managers.ActivityRetainedViewModel
import naming.ClassNames
import providers.ViewModelResolver

abstract class CastMediaBaseActivity(layoutProvider: LayoutProvider) : BaseActivity(layoutProvider, 1), GeneratedComponentManager<Any> {

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    var viewModelState: Adapter? = null
    private var injected = false

    init {
        addOnContextAvailableListener(ActivityContextListener(this as CastMediaActivity, 1))
    }

    fun getComponentManager(): ActivityComponentManager {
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

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()

        val entry = AppUtils.unwrapComponent(ViewModelEntryPoint::class.java, this) as EntryPointComponent
        val assisted = entry.viewModelComponentBuilder()

        return HiltViewModelFactory(
            assisted.dependencies as ViewModelDependencies,
            defaultFactory,
            assisted.componentBuilder as ViewModelComponentBuilder
        )
    }

    final override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        if (application is GeneratedComponentManager<*>) {

            val retainedManager = getComponentManager().manager as ActivityComponentManager
            val owner = retainedManager.owner
            val factory = ViewModelFactory(retainedManager.manager as ComponentActivity, 2)
            val viewModelStore = owner.viewModelStore
            val defaultViewModelCreationExtras = owner.defaultViewModelCreationExtras
            val resolver = ViewModelResolver(viewModelStore, factory, defaultViewModelCreationExtras)
            val modelClass = ActivityRetainedViewModel::class
            val canonicalName = ClassNames.canonicalName(modelClass)
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The retained view model is looked up under the provider's default key
            val adapter = (resolver.resolve(
                modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
            ) as ActivityRetainedViewModel).stateHolder
            viewModelState = adapter
            adapter.target = adapter.target ?: getDefaultViewModelCreationExtras() as MutableCreationExtras
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        viewModelState?.target = null
    }

}
