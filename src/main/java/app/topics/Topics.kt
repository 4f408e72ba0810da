/*
 * Holds a topic list whose equality ignores order: equals needs the same size and the same set,
 * and hashCode hashes exactly those two.
 */
package app.topics

import java.util.HashSet
import java.util.Objects

/** A list of topics, compared without regard to order. */
class Topics(public val topics: List<Any?>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Topics) {
            return false
        }
        // Duplicates count only toward size. For example, [a, a, b] equals [a, b, b], since both
        // have size 3 and the set {a, b}.
        return topics.size == other.topics.size && HashSet(topics) == HashSet(other.topics)
    }

    override fun hashCode(): Int {
        return Objects.hash(topics.size, HashSet(topics))
    }

    override fun toString(): String {
        return "Topics=" + topics
    }
}
