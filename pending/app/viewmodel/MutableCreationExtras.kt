package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Starts with every entry of initialExtras and is empty by default.
 */
class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {

    init {
        a_4.putAll(initialExtras.a_4)
    }
}
