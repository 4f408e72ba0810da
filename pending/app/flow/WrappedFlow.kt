package app.flow

import flowsupport.Sentinels
import kotlin.jvm.internal.Ref

class WrappedFlow(
    val upstream: IncomingRequest,
    val keyOf: (Any?) -> Any?,
    val isSame: (Any?, Any?) -> Boolean,
) : IncomingRequest {
    override suspend fun collect(collector: ServerResponse) {
        // Holds the previous value; starts at the "nothing seen yet" sentinel
        val event = Ref.ObjectRef<Any?>().apply { element = Sentinels.NONE }
        // The collector gets this flow for keyOf and isSame, plus the shared previous-value ref.
        val lambda = kotlinx.coroutines.flow.c_2(
            this,
            event,
            collector
        )
        upstream.collect(lambda)
    }
}
