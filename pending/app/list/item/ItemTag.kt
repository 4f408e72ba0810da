package app.list.item

/**
 * Two tags with the same txt are equal.
 */
data class ItemTag(val txt: String) : ItemDevice()
