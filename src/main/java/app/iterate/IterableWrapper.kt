package app.iterate

/**
 * Sequence over one of several sources, chosen by [kind]:
 * 0 reads lines from a BufferedReader, 1 runs a sequence builder block,
 * 2 wraps an Iterator and any other kind wraps an Iterable.
 */
class IterableWrapper(val source: Any, val kind: Int) : Sequence<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<Any?> = when (kind) {
        // Kinds 0 and 2 consume a shared reader or iterator, so a second iteration continues where
        // the first stopped.
        0 -> ReaderLineIterator(this)
        1 -> kotlin.sequences.iterator(source as suspend SequenceScope<Any?>.() -> Unit)
        2 -> source as Iterator<Any?>
        else -> (source as Iterable<Any?>).iterator()
    }
}
