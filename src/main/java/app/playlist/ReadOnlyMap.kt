/*
 * Wraps a string map behind Kotlin's read-only Map interface, forwarding each overridden member to
 * the wrapped map. It keeps the given map itself rather than a copy, so later changes made through
 * other references to that map show through this view.
 */
package app.playlist

class ReadOnlyMap(private val map: Map<String, String>) : Map<String, String> {
    /**
     * Returns the wrapped map's entries directly rather than a copy, typed as read-only by the Map
     * interface.
     */
    override val entries: Set<Map.Entry<String, String>> get() = map.entries

    override val keys: Set<String> get() = map.keys

    override val values: Collection<String> get() = map.values

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    override val size: Int
        get() = map.size

    override fun containsKey(key: String): Boolean {
        return map.containsKey(key)
    }

    override fun containsValue(value: String): Boolean {
        return map.containsValue(value)
    }

    override fun get(key: String): String? {
        return map[key]
    }
}
