/*
 * Holds one channel's detail record as read from JSON with Gson, one nullable property per key
 * named in @SerializedName. Nothing here parses or checks values: dates stay raw strings, and each
 * boolean such as isFree or isNotSubscription is filled on its own from its own key. The same
 * holds for isCanCreateUserAccount and canCreateUserAccount, which read two different keys and can
 * disagree. Callers therefore need to handle null on every property.
 */
package com.zalvevel.remotecontrol.tv.network.model.channel_roku

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Gson uses; any key absent from the JSON leaves its property null. Properties typed Any? or
 * List<Any?> take whatever JSON shape arrives, using Gson's generic mapping: a JSON number such as
 * 42 in referenceId becomes the Double 42.0, an object becomes a map, and an array becomes a list.
 * Int? properties like priceTier and upgradeChannelId expect whole numbers, so a fractional value
 * there fails the parse instead of being rounded.
 */
data class CurrentDetail(
    @SerializedName("priceTier")
    val priceTier: Int? = null,
    @SerializedName("isCanCreateUserAccount")
    val isCanCreateUserAccount: Boolean? = null,
    @SerializedName("hasFreeTrial")
    val hasFreeTrial: Boolean? = null,
    @SerializedName("freeTrial")
    val freeTrial: String? = null,
    @SerializedName("tagNames")
    val tagNames: List<String>? = null,
    @SerializedName("referenceId")
    val referenceId: Any? = null,
    @SerializedName("revenueSources")
    val revenueSources: List<String>? = null,
    @SerializedName("channelState")
    val channelState: String? = null,
    @SerializedName("directedAtChildren")
    val directedAtChildren: String? = null,
    @SerializedName("channelStoreCodes")
    val channelStoreCodes: List<String>? = null,
    @SerializedName("exclusionChannelStoreCodes")
    val exclusionChannelStoreCodes: Any? = null,
    @SerializedName("termsOfUseUrl")
    val termsOfUseUrl: String? = null,
    @SerializedName("isSubscription")
    val isSubscription: Boolean? = null,
    @SerializedName("internetRequired")
    val internetRequired: Boolean? = null,
    @SerializedName("literalRevenueSources")
    val literalRevenueSources: String? = null,
    @SerializedName("isFree")
    val isFree: Boolean? = null,
    @SerializedName("taxClassification")
    val taxClassification: String? = null,
    @SerializedName("canCreateUserAccount")
    val canCreateUserAccount: Boolean? = null,
    @SerializedName("channelId")
    val channelId: String? = null,
    @SerializedName("supportContactPhone")
    val supportContactPhone: String? = null,
    @SerializedName("isCvaaCompliant")
    val isCvaaCompliant: Boolean? = null,
    @SerializedName("freeTrialQuantity")
    val freeTrialQuantity: Int? = null,
    @SerializedName("productId")
    val productId: Any? = null,
    @SerializedName("literalFeatureNames")
    val literalFeatureNames: Any? = null,
    @SerializedName("featureNames")
    val featureNames: List<Any?>? = null,
    @SerializedName("supportContactEmail")
    val supportContactEmail: String? = null,
    @SerializedName("contentLanguages")
    val contentLanguages: Any? = null,
    @SerializedName("isTaxable")
    val isTaxable: Boolean? = null,
    @SerializedName("supportContactUrl")
    val supportContactUrl: String? = null,
    @SerializedName("isOneTimePurchase")
    val isOneTimePurchase: Boolean? = null,
    @SerializedName("upgradeChannelId")
    val upgradeChannelId: Int? = null,
    @SerializedName("channelStoreDetails")
    val channelStoreDetails: List<Any?>? = null,
    @SerializedName("schedule")
    val schedule: String? = null,
    @SerializedName("createdDate")
    val createdDate: String? = null,
    @SerializedName("channelPackageId")
    val channelPackageId: Any? = null,
    @SerializedName("modifiedDate")
    val modifiedDate: String? = null,
    @SerializedName("developerPrivacyUrl")
    val developerPrivacyUrl: String? = null,
    @SerializedName("publishedDate")
    val publishedDate: String? = null,
    @SerializedName("parentalHint")
    val parentalHint: String? = null,
    @SerializedName("literalTagNames")
    val literalTagNames: String? = null,
    @SerializedName("isNotSubscription")
    val isNotSubscription: Boolean? = null,
    @SerializedName("descriptiveCategoryIds")
    val descriptiveCategoryIds: List<String>? = null,
)
