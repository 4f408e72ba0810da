/*
 * Collects a source flow by one of two routes chosen by kind. Kind 0 treats the source as another
 * GenerationHintFlow and wraps the collector in GenerationHintCollector with this generation. Any
 * other kind hands the source a g_2 collector built from a fresh counter, the generation and the
 * collector.
 */
package app.paging.flow

import kotlin.jvm.internal.Ref

internal class GenerationHintFlow(
    private val source: Sc.c_2<*>,
    private val generation: Int,
    private val kind: Int,
) : Sc.c_2<Any?> {
    override suspend fun a(collector: Sc.d_2<Any?>) {
        when (kind) {
            0 -> (source as GenerationHintFlow).a(GenerationHintCollector(collector, generation))
            else -> {
                val count = Ref.IntRef()
                (source as kotlinx.coroutines.flow.h_2).a(
                    kotlinx.coroutines.flow.g_2(count, generation, collector)
                )
            }
        }
    }
}
