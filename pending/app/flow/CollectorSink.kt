/*
 * Collects flow values into ref in one of two ways. Kind 0 keeps only the first value and aborts
 * collection. Any other kind appends each emitted list to the MutableList that the caller stored
 * in ref beforehand.
 */
package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.internal.AbortFlowException

class CollectorSink(
    val ref: Ref.ObjectRef<Any?>,
    val kind: Int,
) : ServerResponse {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Keep the value and stop the upstream flow
                ref.element = value
                throw AbortFlowException(this)
            }

            else -> {
                // A value that is not a List, or a ref holding something other than a MutableList,
                // fails with a ClassCastException.
                val list = value as List<*>
                (ref.element as MutableList<Any?>).addAll(list)
            }
        }
    }
}
