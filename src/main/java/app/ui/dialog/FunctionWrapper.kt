/*
 * Adapts a one-argument lambda into a LiveData Observer that forwards each changed value to it.
 * Equality and hash code both go through the wrapped lambda, so two wrappers around the same
 * lambda compare equal.
 */
package app.ui.dialog

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Lambda

class FunctionWrapper(
    val kind: Int,
    function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {
    val function = function as Lambda<*>

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (function as Function1<Any?, Unit>).invoke(value)
    }

    override fun equals(other: Any?): Boolean = when {
        // Only an object that is both an Observer and a FunctionAdapter can match; then their
        // delegates are compared.
        other !is Observer<*> || other !is FunctionAdapter -> false
        else -> function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
