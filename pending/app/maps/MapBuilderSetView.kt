/*
 * Presents a MapBuilder as its entry set (kind 0) or its key set, reading and removing through the
 * backing map and never adding. Removals call backing.c() first. Size, isEmpty and clear act on
 * the whole map, so clearing either view empties the map.
 */
package app.maps

import collections.BaseMutableSet
import kotlin.collections.builders.MapBuilder

// kind 0 is the entry set, anything else the key set
class MapBuilderSetView(
    val backing: MapBuilder<Any?, Any?>,
    val kind: Int
) : BaseMutableSet<Any?>() {

    override val size: Int get() = backing.k

    override fun iterator() = when(kind) {
        0 -> MapBuilderIterator(backing, 0)
        else -> MapBuilderIterator(backing, 1)
    }

    override fun remove(element: Any?): Boolean = when(kind) {
        0 -> when {
            element !is Map.Entry<*,*> -> false
            else -> backing.run {
                c()
                val i = g(element.key)
                // An entry is removed only when g gives a non-negative index and the value stored
                // there equals the entry's value; a matching key with a different value leaves the
                // map unchanged.
                if (i >= 0 && c!![i] == element.value) {
                    k(i)
                    true
                } else {
                    false
                }
            }
        }
        else -> backing.run {
            c()
            val i = g(element)
            if (i >= 0) k(i)
            i >= 0
        }
    }

    override fun removeAll(elements: Collection<Any?>) = backing.run {
        c()
        super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Any?>) = backing.run {
        c()
        super.retainAll(elements)
    }

    override fun containsAll(elements: Collection<Any?>): Boolean = when(kind) {
        0 -> backing.d(elements)
        else -> super.containsAll(elements)
    }

    override fun contains(element: Any?): Boolean = when(kind) {
        0 -> when {
            // Anything that is not a Map.Entry can never be in the entry set, so it gives false
            // without consulting the backing map.
            element !is Map.Entry<*,*> -> false
            else -> backing.e(element)
        }
        else -> backing.containsKey(element)
    }

    override fun add(element: Any?): Boolean = when(kind) {
        0 -> throw UnsupportedOperationException()
        else -> throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<Any?>): Boolean = when(kind) {
        0 -> throw UnsupportedOperationException()
        else -> throw UnsupportedOperationException()
    }

    override fun isEmpty() = backing.isEmpty()

    override fun clear() = backing.clear()
}
