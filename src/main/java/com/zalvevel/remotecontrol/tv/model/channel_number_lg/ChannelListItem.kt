/*
 * Holds one channel entry as parsed by Gson from a JSON channel list, one nullable property per
 * JSON key. The class has no logic. Each value is read straight from the matching key. A key
 * missing from the JSON leaves its property null, because every property is nullable and defaults
 * to null. Callers therefore need to null-check any value before they use it.
 */
package com.zalvevel.remotecontrol.tv.model.channel_number_lg

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChannelListItem(

	@field:SerializedName("serviceType")
	val serviceType: Int? = null,

	@field:SerializedName("TV")
	val tV: Boolean? = null,

	@field:SerializedName("ATV")
	val aTV: Boolean? = null,

	@field:SerializedName("channelNumber")
	val channelNumber: String? = null,

	@field:SerializedName("groupIdList")
	val groupIdList: List<Int?>? = null,

	@field:SerializedName("channelType")
	val channelType: String? = null,

	@field:SerializedName("descrambled")
	val descrambled: Boolean? = null,

	@field:SerializedName("chanCode")
	val chanCode: String? = null,

	@field:SerializedName("Numeric")
	val numeric: Boolean? = null,

	@field:SerializedName("majorNumber")
	val majorNumber: Int? = null,

	@field:SerializedName("minorNumber")
	val minorNumber: Int? = null,

	@field:SerializedName("payChan")
	val payChan: Boolean? = null,

	@field:SerializedName("channelMode")
	val channelMode: String? = null,

	@field:SerializedName("CASystemIDList")
	val cASystemIDList: CASystemIDList? = null,

	@field:SerializedName("Invisible")
	val invisible: Boolean? = null,

	@field:SerializedName("locked")
	val locked: Boolean? = null,

	@field:SerializedName("channelModeId")
	val channelModeId: Int? = null,

	@field:SerializedName("ipCallNumber")
	val ipCallNumber: String? = null,

	@field:SerializedName("favoriteGroup")
	val favoriteGroup: List<Any?>? = null,

	@field:SerializedName("channelGenreCode")
	val channelGenreCode: String? = null,
	@SerializedName("favoriteIdxC")
	val favoriteIdxC: Int? = null,
	@SerializedName("favoriteIdxD")
	val favoriteIdxD: Int? = null,
	@SerializedName("favoriteIdxA")
	val favoriteIdxA: Int? = null,
	@SerializedName("favoriteIdxB")
	val favoriteIdxB: Int? = null,
	@SerializedName("shortCut")
	val shortCut: Int? = null,
	@SerializedName("specialService")
	val specialService: Boolean? = null,
	@SerializedName("scrambled")
	val scrambled: Boolean? = null,
	@SerializedName("PrimaryCh")
	val primaryCh: Boolean? = null,
	@SerializedName("imgUrl2")
	val imgUrl2: String? = null,
	@SerializedName("DTV")
	val dTV: Boolean? = null,

	@field:SerializedName("skipped")
	val skipped: Boolean? = null,

	@field:SerializedName("channelLogoSize")
	val channelLogoSize: String? = null,

	@field:SerializedName("Bandwidth")
	val bandwidth: Int? = null,

	@field:SerializedName("CASystemIDListCount")
	val cASystemIDListCount: Int? = null,

	@field:SerializedName("channelId")
	val channelId: String? = null,

	@field:SerializedName("satelliteName")
	val satelliteName: String? = null,

	@field:SerializedName("HDTV")
	val hDTV: Boolean? = null,

	@field:SerializedName("otuFlag")
	val otuFlag: Boolean? = null,

	@field:SerializedName("display")
	val display: Int? = null,

	@field:SerializedName("Data")
	val data: Boolean? = null,

	@field:SerializedName("Radio")
	val radio: Boolean? = null,

	@field:SerializedName("fineTuned")
	val fineTuned: Boolean? = null,

	@field:SerializedName("imgUrl")
	val imgUrl: String? = null,

	@field:SerializedName("IPChannelCode")
	val iPChannelCode: String? = null,

	@field:SerializedName("ipChanServerUrl")
	val ipChanServerUrl: String? = null,

	@field:SerializedName("channelTypeId")
	val channelTypeId: Int? = null,

	@field:SerializedName("Frequency")
	val frequency: Int? = null,

	@field:SerializedName("channelName")
	val channelName: String? = null,

	@field:SerializedName("signalChannelId")
	val signalChannelId: String? = null,

	@field:SerializedName("programId")
	val programId: String? = null
)
