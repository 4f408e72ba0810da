/*
 * Holds the detail record of one Roku channel as it is read from JSON with Gson. Each Kotlin
 * property is bound to a JSON key by the SerializedName annotation on its backing field, so Gson
 * fills the fields by reflection rather than through the constructor's parameter order. The class
 * has no behaviour of its own: callers take it from a parsed response and read the fields they
 * need, guarding every one against null. Its CurrentDetail, PendingDetail and CategoryListItem
 * fields are further objects that Gson fills the same way.
 */
package com.zalvevel.remotecontrol.tv.network.model.channel_roku

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so the Kotlin compiler also emits a no-argument
 * constructor; Gson uses it, and any key missing from the JSON leaves its field null instead of
 * failing the parse. The list fields take nullable elements, so a JSON array such as ["a", null]
 * keeps the null entry. Fields typed Any hold whatever Gson builds for the JSON value: a String, a
 * Boolean, a Double for any number (so 5 arrives as 5.0), a List or a Map for nested data, or
 * null. The Int fields accept only whole numbers: a value such as 4.5 under starRatingCount,
 * storeId or priceAsNumber makes Gson throw a JsonSyntaxException and the whole parse fails.
 * Because this is a data class, equals, hashCode and copy cover every field, so two records are
 * equal only when all of them match, Any fields included.
 */
data class Details(
    @field:SerializedName("keywords")
    val keywords: List<String?>? = null,

    @field:SerializedName("hdPosterUrl")
    val hdPosterUrl: String? = null,

    @field:SerializedName("rating")
    val rating: Any? = null,

    @field:SerializedName("channelType")
    val channelType: Any? = null,

    @field:SerializedName("previousPublishedAppUrl")
    val previousPublishedAppUrl: String? = null,

    @field:SerializedName("channelUpgrade")
    val channelUpgrade: Any? = null,

    @field:SerializedName("isDirectPublish")
    val isDirectPublish: Boolean? = null,

    @field:SerializedName("isDisplayableAsFree")
    val isDisplayableAsFree: Boolean? = null,

    @field:SerializedName("developerId")
    val developerId: String? = null,

    @field:SerializedName("isShowInGuestModeDisabled")
    val isShowInGuestModeDisabled: Boolean? = null,

    @field:SerializedName("fixedName")
    val fixedName: Any? = null,

    @field:SerializedName("price")
    val price: String? = null,

    @field:SerializedName("accessCode")
    val accessCode: String? = null,

    @field:SerializedName("paymentSchedule")
    val paymentSchedule: String? = null,

    @field:SerializedName("starRatingCount")
    val starRatingCount: Int? = null,

    @field:SerializedName("hasMultipleProviders")
    val hasMultipleProviders: Boolean? = null,

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("changeNotificationEmail")
    val changeNotificationEmail: Any? = null,

    @field:SerializedName("additionalFees")
    val additionalFees: String? = null,

    @field:SerializedName("adPolicy")
    val adPolicy: Any? = null,

    @field:SerializedName("fhdPosterUrl")
    val fhdPosterUrl: String? = null,

    @field:SerializedName("version")
    val version: Any? = null,

    @field:SerializedName("keywordsArray")
    val keywordsArray: List<String?>? = null,

    @field:SerializedName("additionalRequirements")
    val additionalRequirements: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("modifiedDate")
    val modifiedDate: String? = null,

    @field:SerializedName("channelBundleIds")
    val channelBundleIds: Any? = null,

    @field:SerializedName("parentalHint")
    val parentalHint: String? = null,

    @field:SerializedName("isDevelopment")
    val isDevelopment: Boolean? = null,

    @field:SerializedName("isEligibleForSelfPublish")
    val isEligibleForSelfPublish: Boolean? = null,

    @field:SerializedName("screenshotUrls")
    val screenshotUrls: List<String?>? = null,

    @field:SerializedName("hasNonzeroDetailPriceTier")
    val hasNonzeroDetailPriceTier: Boolean? = null,

    @field:SerializedName("description")
    val description: String? = null,

    @field:SerializedName("channelVersionType")
    val channelVersionType: String? = null,

    @field:SerializedName("referenceId")
    val referenceId: Any? = null,

    @field:SerializedName("channelState")
    val channelState: String? = null,

    @field:SerializedName("developerUserId")
    val developerUserId: String? = null,

    @field:SerializedName("categoryList")
    val categoryList: List<CategoryListItem?>? = null,

    @field:SerializedName("effectiveAdditionalRequirements")
    val effectiveAdditionalRequirements: String? = null,

    @field:SerializedName("isPublic")
    val isPublic: Boolean? = null,

    @field:SerializedName("billedSameDay")
    val billedSameDay: Boolean? = null,

    @field:SerializedName("starRating")
    val starRating: Any? = null,

    @field:SerializedName("developerName")
    val developerName: String? = null,

    @field:SerializedName("isAutoMapped")
    val isAutoMapped: Boolean? = null,

    @field:SerializedName("authrServiceId")
    val authrServiceId: Any? = null,

    @field:SerializedName("currentDetail")
    val currentDetail: CurrentDetail? = null,

    @field:SerializedName("webDescription")
    val webDescription: String? = null,

    @field:SerializedName("isInAppPurchaseOffered")
    val isInAppPurchaseOffered: Boolean? = null,

    @field:SerializedName("isApprovalNeeded")
    val isApprovalNeeded: Boolean? = null,

    @field:SerializedName("pendingDetail")
    val pendingDetail: PendingDetail? = null,

    @field:SerializedName("storeId")
    val storeId: Int? = null,

    @field:SerializedName("createdDate")
    val createdDate: String? = null,

    @field:SerializedName("deleted")
    val deleted: Boolean? = null,

    @field:SerializedName("isServerManaged")
    val isServerManaged: Boolean? = null,

    @field:SerializedName("fhdScreenshotUrls")
    val fhdScreenshotUrls: List<String?>? = null,

    @field:SerializedName("isInBillingSystem")
    val isInBillingSystem: Boolean? = null,

    @field:SerializedName("attributes")
    val attributes: String? = null,

    @field:SerializedName("publishedDate")
    val publishedDate: String? = null,

    @field:SerializedName("priceAsNumber")
    val priceAsNumber: Int? = null,

    @field:SerializedName("orderStrategy")
    val orderStrategy: String? = null
)
