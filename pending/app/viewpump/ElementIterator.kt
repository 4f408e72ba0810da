/*
 * Walks ViewGroup children, an Iterator with leading elements to skip, a g0.k read by position, an
 * Array or an AbstractList through one mutable iterator. The kind set by the constructor picks the
 * branch in every method, and index is the shared cursor.
 */
package app.viewpump

import android.view.ViewGroup

import java.util.NoSuchElementException

open class ElementIterator : MutableIterator<Any?> {
    val kind: Int
    val source: Any

    /**
     * Starts at 0 unless the skipping constructor sets it; for iterator sources it counts elements
     * still to skip.
     */
    var index: Int = 0

    constructor(source: Any, kind: Int) {
        this.kind = kind
        this.source = source
    }

    constructor(array: Array<*>) {
        this.kind = ELEMENT_TYPE_ARRAY
        this.source = array
    }

    // Iterates the wrapped sequence after skipping its first elements.
    constructor(source: Mc.b_2<Any?>) {
        this.kind = ELEMENT_TYPE_ITERATOR
        this.source = source.a.iterator()
        this.index = source.b
    }

    override fun hasNext(): Boolean = when (kind) {
        ELEMENT_TYPE_VIEW_GROUP -> (source as ViewGroup).childCount.let { count ->
            index < count
        }
        // Skipping is lazy: the first hasNext or next call discards elements until index is 0,
        // e.g. index 2 over a, b, c yields only c.
        ELEMENT_TYPE_ITERATOR -> {
            while (index > 0 && (source as Iterator<Any?>).hasNext()) {
                (source as Iterator<Any?>).next()
                this.index--
            }
            (source as Iterator<Any?>).hasNext()
        }
        ELEMENT_TYPE_INDEXED -> (source as g0.k).e().let { count ->
            index < count
        }
        ELEMENT_TYPE_ARRAY -> index < (source as Array<*>).size
        else -> (source as AbstractList<*>).size.let { count ->
            index < count
        }
    }

    override fun next(): Any? = when (kind) {
        // Past the last child getChildAt gives null, so this throws, and index has still advanced.
        ELEMENT_TYPE_VIEW_GROUP -> {
            (source as ViewGroup).getChildAt(index++) ?: throw IndexOutOfBoundsException()
        }
        ELEMENT_TYPE_ITERATOR -> {
            while (index > 0 && (source as Iterator<Any?>).hasNext()) {
                (source as Iterator<Any?>).next()
                this.index--
            }
            (source as Iterator<Any?>).next()
        }
        ELEMENT_TYPE_INDEXED -> {
            (source as g0.k).f(index++)
        }
        ELEMENT_TYPE_ARRAY -> {
            try {
                (source as Array<*>)[index++]
            } catch (e: ArrayIndexOutOfBoundsException) {
                // Restores the cursor, so on a 2-element array index stays 2 after the failed
                // call.
                this.index--
                throw NoSuchElementException(e.message)
            }
        }
        else -> {
            // Checked first so an exhausted cursor throws NoSuchElementException without advancing
            // index.
            if (!hasNext()) throw NoSuchElementException()
            (source as AbstractList<*>)[index++]
        }
    }

    override fun remove() {
        when (kind) {
            // Removes the child last returned and steps back, so after removing child 0 the next
            // call returns the former child 1.
            ELEMENT_TYPE_VIEW_GROUP -> (source as ViewGroup).removeViewAt(--index)
            else ->
                throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }

    private companion object {
        /**
         * Any kind code not listed here takes the AbstractList branches.
         */
        const val ELEMENT_TYPE_VIEW_GROUP = 0

        const val ELEMENT_TYPE_ITERATOR = 1

        const val ELEMENT_TYPE_INDEXED = 2

        const val ELEMENT_TYPE_ARRAY = 3
    }
}
