package app.list.item

/**
 * Equality and hashCode come from device alone.
 */
data class ItemChild(val device: Device) : ItemDevice()
