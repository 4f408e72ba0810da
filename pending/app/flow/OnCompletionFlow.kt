/*
 * Runs an action once the source flow finishes, passing it the failure cause or null. If the
 * source failed, the action runs and then the same exception propagates. If the source completed
 * normally, the action receives a SafeCollector, so it can still emit downstream.
 */
package app.flow

import app.paging.flow.UpstreamFlow
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.internal.SafeCollector

class OnCompletionFlow(
    val source: UpstreamFlow,
    val action: suspend (ServerResponse, Throwable?) -> Unit
) : IncomingRequest {

    override suspend fun collect(collector: ServerResponse) {
        try {
            source.collect(collector)
        } catch (e: Throwable) {
            // On failure the action gets a collector that rethrows the cause on emit
            kotlinx.coroutines.flow.d_2.a(ErrorCollector(e), action, e)
            // The source's exception still reaches the caller, and the success path below is
            // skipped.
            throw e
        }
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            action(safeCollector, null)
        } finally {
            // This runs in finally, so the collector is released whether or not the action throws.
            safeCollector.releaseIntercepted()
        }
    }
}
