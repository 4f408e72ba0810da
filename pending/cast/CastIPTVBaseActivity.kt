package cast

import app.media3.Adapter
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import backnav.ComponentActivity
import base.BaseActivity
import com.zalvevel.remotecontrol.tv.view.activity.cast.castiptv.CastIPTVActivity
import component.GeneratedComponentManager
import contextaware.OnContextAvailableListener
import app.background.ImageDecoderFrame
import di.EntryPointComponent
import factory.ViewModelDependencies
import functions.Function3
import lifecycle.HiltViewModelFactory
import lifecycle.ViewModelEntryPoint
import loader.ClassLoaderInstaller
import managers.ActivityComponentManager
import managers.ActivityRetainedViewModel
import app.model2.ViewModelComponentBuilder
import app.utils.AppUtils
import app.viewmodel.MutableCreationExtras
import app.viewmodel.ViewModelFactory

abstract class CastIPTVBaseActivity(
    production: Function3
) : BaseActivity(production, 0), GeneratedComponentManager<Any?> {
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null
    val lock = Any()
    var viewModelHolder: Adapter? = null
    var injected = false

    init {
        // Every subclass must be a CastIPTVActivity, or this cast fails while the object is being
        // built.
        addOnContextAvailableListener(OnContextAvailableListener(this as CastIPTVActivity, 2))
    }

    fun getComponentManager(): ActivityComponentManager {
        // Double-checked locking: the volatile field makes the unlocked read see a fully built
        // manager. The second check under the lock stops two threads each creating one.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        // Cannot be null here, because the block above always assigns it first.
        return componentManager!!
    }

    final override fun generatedComponent(): Any? {
        return getComponentManager().generatedComponent()
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        val viewModelComponentBuilder = (AppUtils.unwrapComponent(ViewModelEntryPoint::class.java, this) as EntryPointComponent)
            .viewModelComponentBuilder()
        return HiltViewModelFactory(
            viewModelComponentBuilder.dependencies as ViewModelDependencies,
            defaultFactory,
            viewModelComponentBuilder.componentBuilder as ViewModelComponentBuilder
        )
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a component-managing application, viewModelHolder stays null and onDestroy does
        // nothing.
        if (this.application is GeneratedComponentManager<*>) {
            val componentManager = getComponentManager().delegate as ActivityComponentManager

            // 获取 owner、CreationExtras
            val owner = componentManager.activity
            val componentInstance = componentManager.delegate as ComponentActivity
            val creationExtra = owner.defaultViewModelCreationExtras

            // 构造 ViewModelProvider
            val provider = ImageDecoderFrame(
                owner.viewModelStore,
                ViewModelFactory(componentInstance, 2),
                creationExtra
            )

            // 获取 ActivityRetainedViewModel 的 canonicalName
            val modelClass = ActivityRetainedViewModel::class
            // Local and anonymous classes have no canonical name, so the key cannot be built.
            val canonicalName = ClassLoaderInstaller.canonicalName(modelClass)
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")

            // 使用 key 来获取 ViewModel
            val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
            val viewModel = provider.get(modelClass, key) as ActivityRetainedViewModel

            // 获取其中的 holder
            val holder = viewModel.holder
            viewModelHolder = holder
            // onDestroy clears target, so each new activity instance sets its own extras.
            if (holder.target == null) {
                holder.target = getDefaultViewModelCreationExtras() as MutableCreationExtras
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        viewModelHolder?.target = null
    }
}
