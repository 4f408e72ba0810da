/*
 * Walks a MapBuilder slot by slot, yielding a live MapBuilderEntry, the key from map.b, or the
 * value from map.c, depending on kind. The constructor copies map.j into expectedModCount and
 * calls initNext before the first next. Every next then checks for comodification, returns the
 * slot at index, moves past it and calls initNext again.
 */
package app.maps

import app.viewpump.MapIteratorBase
import kotlin.collections.builders.MapBuilder
import java.util.NoSuchElementException

// kind 0 iterates entries, 1 keys, anything else values
class MapBuilderIterator(
    map: MapBuilder<*, *>,
    val kind: Int
) : MapIteratorBase(0), MutableIterator<Any?> {

    init {
        this.map = map
        lastIndex = -1
        expectedModCount = map.j
        initNext()
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): Any? = when(kind) {
        0 -> {
            checkForComodification()
            val current = index
            val map = this.map as MapBuilder<Any?, Any?>
            // Once index reaches map.h no slot is left; with index 4 and h 4 next throws, while
            // with index 3 it returns slot 3, sets index to 4 and sets lastIndex to 3.
            if (current >= map.h) throw NoSuchElementException()
            index = current + 1
            lastIndex = current
            val entry = MapBuilderEntry(map, current)
            initNext()
            entry
        }
        1 -> {
            checkForComodification()
            val current = index
            val map = this.map as MapBuilder<*, *>
            if (current >= map.h) throw NoSuchElementException()
            index = current + 1
            lastIndex = current
            val key = map.b[current]
            initNext()
            key
        }
        else -> {
            checkForComodification()
            val current = index
            val map = this.map as MapBuilder<*, *>
            if (current >= map.h) throw NoSuchElementException()
            index = current + 1
            lastIndex = current
            val value = map.c!![lastIndex]
            initNext()
            value
        }
    }
}
