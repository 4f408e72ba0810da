/*
 * Exposes one slot of a MapBuilder as a mutable map entry; key and value read map.b and map.c at
 * the fixed index on every access, so the entry shows later writes to that slot.
 */
package app.maps

import kotlin.collections.builders.MapBuilder

class MapBuilderEntry(
    val map: MapBuilder<Any?, Any?>,
    val index: Int
) : MutableMap.MutableEntry<Any?, Any?> {

    override val key: Any? get() = map.b[index]

    override val value: Any? get() = map.c!![index]

    override fun setValue(newValue: Any?): Any? = map.run {
        c()

        // the values array is created lazily on the first write
        var valuesArray = c
        if(valuesArray == null) {
            val length = b.size
            if (length < 0) throw IllegalArgumentException("capacity must be non-negative.")
            valuesArray = arrayOfNulls<Any>(length)
            c = valuesArray
        }

        // The previous value is returned, which is null on the first write into a newly created
        // array.
        val oldValue = valuesArray[index]
        valuesArray[index] = newValue
        oldValue
    }

    override fun equals(other: Any?) = when {
        other !is Map.Entry<*,*> -> false
        else -> other.key == key && other.value == value
    }

    /**
     * Hash of key xor hash of value, null counting as 0; key 5 with value null gives 5 xor 0 = 5.
     */
    override fun hashCode() = (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)

    override fun toString() = "$key=$value"
}
