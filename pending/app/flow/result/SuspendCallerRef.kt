/*
 * A flow caller bundling a lambda, its flow source, a flow result and the caller's coroutine
 * context.
 */
package app.flow.result

import Gc.p_2
import app.source.FlowSource
import kotlin.coroutines.CoroutineContext

class SuspendCallerRef(
    @JvmField val lambda: p_2<Any, Any, Any>,
    @JvmField val source: FlowSource<*>,
    @JvmField val flowResult: FlowResult,
    @JvmField val callerContext: CoroutineContext,
) : FlowCaller()
