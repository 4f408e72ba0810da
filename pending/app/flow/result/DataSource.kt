/*
 * Declares a suspending collect into a given sink, plus the request it exposes.
 */
package app.flow.result

import Gc.p_2
import app.flow.IncomingRequest

interface DataSource {
    suspend fun collect(sink: p_2<Any, Any, Any>): Any?

    val data: IncomingRequest
}
