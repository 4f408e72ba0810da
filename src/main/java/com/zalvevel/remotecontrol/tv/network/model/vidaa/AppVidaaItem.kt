/*
 * Describes one app entry; with no SerializedName, JSON keys must equal these property names,
 * which Keep preserves.
 */
package com.zalvevel.remotecontrol.tv.network.model.vidaa

import androidx.annotation.Keep

@Keep
data class AppVidaaItem(
    val appId: String?,
    val from: String?,
    val httpIcon: String?,
    val isFav: Boolean?,
    val isunInstalled: Boolean?,
    val move: Boolean?,
    val name: String?,
    val storeType: Int?,
    val url: String?
)
