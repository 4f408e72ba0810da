/*
 * Wraps a suspending block that takes a ServerResponse as a flow subclass.
 */
package app.flow

class LambdaFlow(
    val block: suspend (ServerResponse) -> Unit
) : kotlinx.coroutines.flow.a<Any?>()
