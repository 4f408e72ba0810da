/*
 * Creates view models in one of three ways chosen by kind. In mode 0, the first initializer whose
 * class equals the requested class builds the model from the extras. Mode 1 builds a view model
 * component from the builder's app and retained components. It looks the class name up among two
 * provider entries, checks that against an assisted factory and a creation callback from the
 * extras, creates the model and attaches a closeable to it. Any other kind builds a retained
 * component from the activity's application context. A class that cannot be matched raises an
 * exception instead of returning null.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.model2.ViewModelComponentBuilder
import com.google.common.collect.ImmutableMap
import di.AppComponentImpl
import di.RetainedComponentImpl
import di.ViewModelComponentImpl
import java.io.Closeable

/**
 * View model factory whose [kind] selects how [source] is used:
 * 0 - an array of [ViewModelInitializer]s,
 * 1 - a [ViewModelComponentBuilder] for injected view models,
 * otherwise - an activity whose application provides the retained component.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelFactory(@JvmField val source: Any, @JvmField val kind: Int) :
    ViewModelProvider.Factory {

    /**
     * Fixes kind to 0, so an initializer array is always read in mode 0.
     */
    constructor(initializers: Array<ViewModelInitializer<*>>) : this(initializers, 0)

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        when (kind) {
            0 -> {
                val initializers = source as Array<ViewModelInitializer<*>>
                // firstOrNull means that when two initializers share a class, the earlier one
                // wins. No match throws IllegalArgumentException naming the class.
                return initializers.firstOrNull {
                    it.viewModelClass == modelClass.kotlin
                }?.initializer?.invoke(extras) as? T
                    ?: throw IllegalArgumentException("No initializer set for given class ${I.h_2.c(modelClass.kotlin)}")
            }

            1 -> {
                val lifecycle = yb.f_2()
                val builder = source as ViewModelComponentBuilder
                extras.createSavedStateHandle()
                val component = ViewModelComponentImpl(
                    builder.appComponent as AppComponentImpl,
                    builder.retainedComponent as RetainedComponentImpl
                )
                val factories = H.e_2.f(yb.d_2::class.java, component) as ViewModelComponentImpl
                // The map is keyed by class name with exactly two entries, so any other class
                // yields a null provider. Guava's ImmutableMap.of throws IllegalArgumentException
                // if the two keys are equal.
                val provider = ImmutableMap.of(
                    factories.firstViewModelKey,
                    factories.firstViewModelProvider,
                    factories.secondViewModelKey,
                    factories.secondViewModelProvider
                ).get(modelClass.name) as mc.a<*>?
                val creationCallback = extras.a_4[yb.e_2.d] as ((Any?) -> Any?)?
                H.e_2.f(yb.d_2::class.java, component)
                // The map here has no entries, so assistedFactory is null for every class and
                // creation goes through the provider path.
                val assistedFactory = ImmutableMap.of<Any, Any>()[modelClass]
                val viewModel: ViewModel
                // Without an assisted factory, a creation callback in the extras is an error, and
                // the class must have a provider.
                if (assistedFactory == null) {
                    if (creationCallback != null) {
                        throw IllegalStateException(
                            com.applovin.exoplayer2.common.base.e_2.i(
                                modelClass,
                                StringBuilder("Found creation callback but class "),
                                " does not have an assisted factory specified in @HiltViewModel."
                            )
                        )
                    }
                    if (provider == null) {
                        throw IllegalStateException(
                            com.applovin.exoplayer2.common.base.e_2.i(
                                modelClass,
                                StringBuilder("Expected the @HiltViewModel-annotated class "),
                                " to be available in the multi-binding of @HiltViewModelMap but none was found."
                            )
                        )
                    }
                    viewModel = provider.get() as ViewModel
                } else {
                    // With an assisted factory, the class must not also have a provider, and the
                    // extras must supply the callback that receives the factory.
                    if (provider != null) {
                        throw AssertionError(
                            com.applovin.exoplayer2.common.base.e_2.i(
                                modelClass,
                                StringBuilder("Found the @HiltViewModel-annotated class "),
                                " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                            )
                        )
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException(
                            com.applovin.exoplayer2.common.base.e_2.i(
                                modelClass,
                                StringBuilder("Found @HiltViewModel-annotated class "),
                                " using @AssistedInject but no creation callback was provided in CreationExtras."
                            )
                        )
                    }
                    viewModel = creationCallback.invoke(assistedFactory) as ViewModel
                }
                // The closeable wraps a call on the lifecycle object obtained at the start of this
                // branch.
                val closeable = Closeable { lifecycle.a() }
                // Closes right away when the view model is already cleared, otherwise registers the closeable
                val impl = viewModel.b
                // When the model exposes no such object, the closeable is not attached at all. The
                // add happens under the lock on impl.a, so concurrent registrations do not race on
                // the list.
                if (impl != null) {
                    if (impl.d) {
                        f1.b_2.a(closeable)
                    } else {
                        synchronized(impl.a) {
                            impl.c.add(closeable)
                        }
                    }
                }
                return viewModel as T
            }

            else -> {
                // The extras are stored on the holder, which is passed into the created model.
                val handleHolder = cd.a(26, false)
                handleHolder.c = extras
                // source must be the activity type d.j; any other object fails the cast with
                // ClassCastException before any component is built.
                val appComponent = (H.e_2.f(
                    zb.c_2::class.java,
                    X6.o_2.u((source as d.j).applicationContext)
                ) as AppComponentImpl).appComponent
                // A new retained component is built on every call in this mode.
                val retainedComponent = RetainedComponentImpl(appComponent)
                return zb.d_2(retainedComponent, handleHolder) as T
            }
        }
    }

}
