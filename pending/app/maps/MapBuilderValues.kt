/*
 * Presents the values of a MapBuilder as a collection backed by the map: iteration uses
 * MapBuilderIterator kind 2, membership uses containsValue, and adding throws
 * UnsupportedOperationException.
 */
package app.maps

import kotlin.collections.builders.MapBuilder

class MapBuilderValues(
    val backing: MapBuilder<Any?, Any?>
) : java.util.AbstractCollection<Any?>() {

    override val size: Int get() = backing.k

    override fun iterator() = MapBuilderIterator(backing, 2)

    override fun remove(element: Any?): Boolean = backing.run {
        c()
        // h yields a single index, so one call removes at most one slot even when several keys
        // share the value; a negative index leaves the map untouched.
        val i = h(element)
        when {
            i < 0 -> false
            else -> {
                k(i)
                true
            }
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

    override fun contains(element: Any?) = backing.containsValue(element)

    override fun add(element: Any?): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<Any?>): Boolean = throw UnsupportedOperationException()

    override fun isEmpty() = backing.isEmpty()

    override fun clear() = backing.clear()
}
