/*
 * Describes one element of Payload.launchPoints, read by Gson from JSON keys with the same names;
 * every field is nullable.
 */
package com.zalvevel.remotecontrol.tv.model.list_app.lg

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LaunchPointsItem(

    @field:SerializedName("imageForRecents")
    val imageForRecents: String? = null,

    @field:SerializedName("favicon")
    val favicon: String? = null,

    @field:SerializedName("appDescription")
    val appDescription: String? = null,

    @field:SerializedName("icon")
    val icon: String? = null,

    @field:SerializedName("bgImage")
    val bgImage: String? = null,

    @field:SerializedName("launchPointId")
    val launchPointId: String? = null,

    @field:SerializedName("title")
    val title: String? = null,

    @field:SerializedName("params")
    val params: Params? = null,

    @field:SerializedName("relaunch")
    val relaunch: Boolean? = null,

    @field:SerializedName("lptype")
    val lptype: String? = null,

    @field:SerializedName("bgColor")
    val bgColor: String? = null,

    @field:SerializedName("removable")
    val removable: Boolean? = null,

    @field:SerializedName("largeIcon")
    val largeIcon: String? = null,

    @field:SerializedName("iconColor")
    val iconColor: String? = null,

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("systemApp")
    val systemApp: Boolean? = null
)
