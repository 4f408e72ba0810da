/*
 * Wraps a downstream collector so that each value it receives is cast to B2.h0_2, passed with the
 * fixed generation to B2.g_2, and the result is emitted upstream.
 */
package app.paging.flow

internal class GenerationHintCollector(
    private val upstream: Sc.d_2<Any?>,
    private val generation: Int,
) : Sc.d_2<Any?> {
    override suspend fun emit(value: Any?) {
        upstream.emit(B2.g_2(generation, value as B2.h0_2))
    }
}
