/*
 * Immutable pair of a required tag string and an optional value.
 */
package app.model2

class TaggedValue(
    @JvmField val tag: String,
    @JvmField val value: String?,
)
