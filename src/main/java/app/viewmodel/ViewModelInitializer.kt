/*
 * Pairs a view model class with a builder from creation extras; ViewModelFactory's mode 0 matches
 * on the class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelInitializer<T : ViewModel>(
    val viewModelClass: KClass<T>,
    val initializer: (extras: CreationExtras) -> T
)
