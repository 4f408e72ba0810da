package com.zalvevel.remotecontrol.tv.model.device

/**
 * Two tags with the same text are equal.
 */
data class ItemTag(val text: String) : ItemDevice()
