/*
 * Runs one of several unrelated background jobs on a worker thread, picked by the integer taskId:
 * billing calls against a remote billing service (consume, product details, owned purchases, a
 * bundle query, a token request), typed SharedPreferences reads, trigger-URI pruning and lookup,
 * ad click and impression signal work, and list-separator decisions for two adapters. Every job
 * reads its arguments from the three untyped fields primary, input and extra and casts them to the
 * types its branch expects. The billing branches share one pattern: read the remote service under
 * the service's serviceLock, report a null service or a thrown exception through a failure helper,
 * and otherwise deliver the result to a callback passed in extra. Most branches report through a
 * callback and return null; the rest return their value to whoever submitted the Callable.
 */
package tasks

import android.app.Application
import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.os.Bundle
import android.os.DeadObjectException
import android.text.TextUtils
import android.view.View
import adflags.FlagStore
import adlog.AdLog
import app.adapter3.TaggedHolder
import app.ads.bridge.PurchasesResult
import app.billing.task.Cancelable
import analytics.listener.EventCallback
import app.dispatch2.QueryResult
import app.ipc.RemoteProxy
import com.zalvevel.remotecontrol.tv.model.device.ItemChild
import com.zalvevel.remotecontrol.tv.model.device.ItemTag
import app.list.items.AppEntry
import app.list.items.ItemAds
import app.list.items.ItemHeader
import callbacks.DetailsCallback
import checks.Checks
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.ads.B6
import com.google.android.gms.internal.ads.zzavd
import com.google.android.gms.internal.ads.zzbzl
import com.google.android.gms.internal.measurement.R3_2
import com.google.android.gms.internal.play_billing.P_2
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.gms.measurement.internal.zzno
import com.google.android.gms.measurement.internal.zzo
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.ItemApp
import com.zalvevel.remotecontrol.tv.viewmodel.DeviceViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseConnectTVViewModel
import consume.ConsumeRequest
import org.json.JSONException
import org.json.JSONObject
import payload.SignalPayload
import prefs.Prefs
import signals.SignalJob
import signals.SignalListener
import signals.SignalManager
import support.JsonHandler
import support.TaskRunner
import text.Concat
import tracking.TrackingFlags
import tracking.TrackingHost
import tracking.TrackingLog
import wrappers.Wrapped
import wrappers.Wrappers
import java.util.Collections
import java.util.concurrent.Callable

/**
 * Holds the three arguments and the task selector taken by call(); primary, input and extra mean
 * something different for each taskId, so a caller must pass exactly the types the chosen branch
 * casts to, or call() fails with a cast error.
 */
class MultiTaskCallable(
    val primary: Any?,
    val input: Any?,
    val extra: Any?,
    val taskId: Int
) : Callable<Any?> {

    /**
     * Builds a taskId 10 (trigger URI) task, moving the arguments into the slots loadTriggerUris
     * reads: the TrackingHost goes to extra, the zzo app info to primary and the Bundle to input.
     */
    constructor(extra: TrackingHost?, primary: zzo?, input: Bundle?) : this(primary, input, extra, 10)

    /**
     * Requests a token from the remote billing service for the token in TokenParams. Every failure
     * path goes through notifyTokenFailure and returns early, so onTokenResult is reached only
     * when the remote call returned a bundle; the method always returns null.
     */
    private fun sendTokenRequest(): Any? {
        val service = primary as IncomingRequest
        val listener = input as Cancelable
        val params = extra as TokenParams
        val bundle: Bundle
        try {
            // The remote service reference is read while holding serviceLock, the same lock used
            // by the other billing branches; null means the connection is gone, so the request is
            // not attempted.
            val remoteService = synchronized(service.serviceLock) { service.remoteService }
            if (remoteService == null) {
                service.notifyTokenFailure(listener, BillingResponses.serviceDisconnected, 119, null)
                return null
            }
            val packageName = service.context.packageName
            val token = params.token
            val libraryVersion = service.libraryVersion
            val sessionId = service.sessionId
            val extraParams = Bundle()
            P_2.b(libraryVersion, sessionId, extraParams)
            bundle = (remoteService as com.google.android.gms.internal.play_billing.b_2)
                .i4(packageName, token, extraParams)
        } catch (e: DeadObjectException) {
            service.notifyTokenFailure(listener, BillingResponses.serviceDisconnected, 28, e)
            return null
        } catch (e: Exception) {
            service.notifyTokenFailure(listener, BillingResponses.error, 28, e)
            return null
        }
        // The billing result is built from the response code and debug message that P_2 reads out
        // of the returned bundle.
        listener.onTokenResult(
            BillingResponses.of(P_2.a(bundle, "BillingClient"), P_2.d(bundle, "BillingClient"))
        )
        return null
    }

    /**
     * Prunes and then lists stored trigger URIs for one app. It returns the stored rows as zzno
     * objects, an empty list if the query fails, and a fresh empty ArrayList when the feature flag
     * is off for the app or the app id is null.
     */
    private fun loadTriggerUris(): Any {
        val host = extra as TrackingHost
        host.service.c0()
        val measurement = host.service
        measurement.M1().assertOnWorker()
        R3_2.a()
        val config = measurement.R()
        val appInfo = primary as zzo
        // Nothing is read or deleted unless the triggerUris flag is enabled for this app id.
        if (config.isEnabled(appInfo.b, TrackingFlags.triggerUris)) {
            val appId = appInfo.b
            if (appId != null) {
                val params = input as Bundle?
                if (params != null) {
                    val sources = params.getIntArray("uriSources")
                    val timestamps = params.getLongArray("uriTimestamps")
                    if (sources != null) {
                        // Example: sources [1, 2] with timestamps [100, 200] deletes rows of
                        // source 1 with timestamp_millis <= 100, then rows of source 2 with
                        // timestamp_millis <= 200, so every row at or before each reported cut-off
                        // goes.
                        if (timestamps != null && timestamps.size == sources.size) {
                            // Prune stored trigger URIs up to each reported source/timestamp pair.
                            for (i in 0 until sources.size) {
                                val store = measurement.d
                                com.google.android.gms.measurement.internal.b_2.u(store)
                                // Slot 0 is the app id; slots 1 and 2 are filled inside the try
                                // with this pair's source and timestamp as strings, matching the
                                // three placeholders of the where clause.
                                val whereArgs = arrayOfNulls<String>(3)
                                whereArgs[0] = appId
                                val source = sources[i]
                                val timestamp = timestamps[i]
                                Checks.notEmpty(appId)
                                store.assertOnWorker()
                                store.assertInitialized()
                                try {
                                    val database = store.database()
                                    whereArgs[1] = source.toString()
                                    whereArgs[2] = timestamp.toString()
                                    val deleted = database.delete(
                                        "trigger_uris",
                                        "app_id=? and source=? and timestamp_millis<=?", whereArgs
                                    )
                                    store.logger().verbose
                                        .logFor(appId, "Pruned $deleted trigger URIs. appId, source, timestamp", source, timestamp)
                                } catch (e: SQLiteException) {
                                    val logger = store.logger()
                                    val tag = TrackingLog.tagAppId(appId)
                                    logger.error.logWith(tag, e, "Error pruning trigger URIs. appId")
                                }
                            }
                        } else {
                            // Mismatched arrays skip pruning entirely; the stored URIs are still
                            // queried and returned below.
                            measurement.I1().error.log("Uri sources and timestamps do not match")
                        }
                    }
                }
                // The query runs after pruning, so the returned list no longer contains rows
                // removed above.
                val store = measurement.d
                com.google.android.gms.measurement.internal.b_2.u(store)
                Checks.notEmpty(appId)
                store.assertOnWorker()
                store.assertInitialized()
                val triggerUris = ArrayList<zzno>()
                var cursor: Cursor? = null
                try {
                    // Rows are ordered by rowid, giving the list in insertion order.
                    cursor = store.database().query(
                        "trigger_uris",
                        arrayOf("trigger_uri", "timestamp_millis", "source"),
                        "app_id=?",
                        arrayOf(appId),
                        null,
                        null,
                        "rowid",
                        null
                    )
                    if (cursor.moveToFirst()) {
                        do {
                            var string = cursor.getString(0)
                            // A null trigger_uri column becomes an empty string, so each zzno is
                            // built with a non-null URI.
                            if (string == null) {
                                string = ""
                            }
                            val timestamp = cursor.getLong(1)
                            val source = cursor.getInt(2)
                            triggerUris.add(zzno(source, timestamp, string))
                        } while (cursor.moveToNext())
                    }
                    return triggerUris
                } catch (e: SQLiteException) {
                    store.logger().error.logWith(TrackingLog.tagAppId(appId), e, "Error querying trigger uris. appId")
                    return Collections.emptyList<zzno>()
                } finally {
                    // The cursor is closed on every path, including the early returns inside the
                    // try.
                    cursor?.close()
                }
            }
        }
        // Reached when the flag is off or the app id is null.
        return ArrayList<Any?>()
    }

    /**
     * Runs the branch matching taskId; any value outside 0 to 15 falls through to the app-list
     * separator branch at the end.
     */
    override fun call(): Any? {
        when (taskId) {
            0 -> {
                // Consumes a purchase: the listener gets onConsumeResult only when the response
                // code is 0, and every other outcome goes through notifyConsumeFailure.
                val service = primary as IncomingRequest
                val consumeParams = input as ConsumeRequest
                val listener = extra as Cancelable
                val purchaseToken = consumeParams.purchaseToken
                try {
                    P_2.f("BillingClient", "Consuming purchase with token: $purchaseToken")
                    // A reset connection (null service) is reported with code 119 and no remote
                    // call is made.
                    val remoteService = synchronized(service.serviceLock) { service.remoteService }
                    if (remoteService == null) {
                        service.notifyConsumeFailure(listener, BillingResponses.serviceDisconnected, 119, "Service has been reset to null.", null)
                    } else {
                        val responseCode: Int
                        val debugMessage: String
                        // When the service supports extra params the consume goes through j4 with
                        // an extras bundle and its debug message is read from the result;
                        // otherwise a raw transaction is used.
                        if (service.supportsExtraParams) {
                            val packageName = service.context.packageName
                            val useExtras = service.supportsExtraParams
                            val libraryVersion = service.libraryVersion
                            val sessionId = service.sessionId
                            val extraParams = Bundle()
                            if (useExtras) {
                                P_2.b(libraryVersion, sessionId, extraParams)
                            }
                            val result = (remoteService as com.google.android.gms.internal.play_billing.b_2)
                                .j4(packageName, purchaseToken, extraParams)
                            responseCode = result.getInt("RESPONSE_CODE")
                            debugMessage = P_2.d(result, "BillingClient")
                        } else {
                            val packageName = service.context.packageName
                            // The raw path writes the int 3, the package name and the purchase
                            // token into the request, sends it as transaction 5, and reads back
                            // only an int response code.
                            val proxy: RemoteProxy = remoteService as com.google.android.gms.internal.play_billing.b_2
                            val request = proxy.obtainRequest()
                            request.writeInt(3)
                            request.writeString(packageName)
                            request.writeString(purchaseToken)
                            val reply = proxy.transactForReply(request, 5)
                            responseCode = reply.readInt()
                            // The reply parcel is recycled after its single int is read; this path
                            // has no debug message, so an empty string is used.
                            reply.recycle()
                            debugMessage = ""
                        }
                        val billingResult = BillingResponses.of(responseCode, debugMessage)
                        // Example: responseCode 0 calls onConsumeResult; responseCode 7 is
                        // reported with code 23 and the message "... Response code: 7".
                        if (responseCode == 0) {
                            P_2.f("BillingClient", "Successfully consumed purchase.")
                            listener.onConsumeResult(billingResult)
                        } else {
                            service.notifyConsumeFailure(
                                listener, billingResult, 23,
                                "Error consuming purchase with token. Response code: $responseCode",
                                null
                            )
                        }
                    }
                } catch (e: DeadObjectException) {
                    // Dead remote process and other exceptions share code 29 but differ in the
                    // billing result passed on.
                    service.notifyConsumeFailure(listener, BillingResponses.serviceDisconnected, 29, "Error consuming purchase!", e)
                } catch (e: Exception) {
                    service.notifyConsumeFailure(listener, BillingResponses.error, 29, "Error consuming purchase!", e)
                }
                return null
            }

            1 -> {
                // Queries product details in batches. The items list must hold at least one
                // ProductEntry, because the first entry supplies the product type sent with every
                // batch and reading it happens outside any try.
                val service = primary as IncomingRequest
                val queryPayload = input as TaggedHolder
                val detailsList = ArrayList<ProductInfo>()
                // All batches use the type of the first item, so a mixed-type list is queried
                // under one type.
                val skuType = ((queryPayload.items as zzco<*>)[0] as ProductEntry).productType
                val productIds: List<*> = queryPayload.items as zzco<*>
                val skuCount = productIds.size
                var batchStart = 0
                var queryResult: QueryResult
                // Product details are requested in batches of 20 ids.
                batches@ while (true) {
                    // Normal exit: once every batch has been fetched, the result carries code 0
                    // and all parsed details. Example: 45 ids run as [0,20), [20,40), [40,45);
                    // batchStart then becomes 60, which is >= 45, so the loop ends.
                    if (batchStart >= skuCount) {
                        queryResult = QueryResult(0, "", detailsList)
                        break@batches
                    }
                    val batchEnd = batchStart + 20
                    // The end index is clamped to the list size so the last, shorter batch does
                    // not run past the end.
                    val batch = productIds.subList(batchStart, if (batchEnd > skuCount) skuCount else batchEnd)
                    // The batch is copied because subList is only a view of the caller's list.
                    val rawBatch = ArrayList(batch)
                    val skuIds = ArrayList<String>()
                    val skuBatchSize = rawBatch.size
                    for (i in 0 until skuBatchSize) {
                        skuIds.add((rawBatch[i] as ProductEntry).productId)
                    }
                    val itemBundle = Bundle()
                    itemBundle.putStringArrayList("ITEM_ID_LIST", skuIds)
                    // The library version is sent in itemBundle as well as in the extra params
                    // bundle built below.
                    itemBundle.putString("playBillingLibraryVersion", service.libraryVersion)
                    val queryResponse: Bundle?
                    try {
                        val remoteService = synchronized(service.serviceLock) { service.remoteService }
                        if (remoteService == null) {
                            queryResult = service.productDetailsFailure(BillingResponses.serviceDisconnected, 119, "Service has been reset to null.", null)
                            break@batches
                        }
                        // The API level passed to o4 is 20 when the service supports it, otherwise
                        // 17.
                        val apiVersion = if (service.supportsApi20) 20 else 17
                        val packageName = service.context.packageName
                        if (service.supportsApi19) {
                            service.config.javaClass
                        }
                        val playBillingLibraryVersion = service.libraryVersion
                        service.checkFeatures()
                        service.checkFeatures()
                        service.checkFeatures()
                        service.checkFeatures()
                        val sessionId = service.sessionId
                        val additionalParams = Bundle()
                        P_2.b(playBillingLibraryVersion, sessionId, additionalParams)
                        // Pending purchases are always enabled and the response format is
                        // requested as PRODUCT_DETAILS for this query.
                        additionalParams.putBoolean("enablePendingPurchases", true)
                        additionalParams.putString(
                            "SKU_DETAILS_RESPONSE_FORMAT",
                            "PRODUCT_DETAILS"
                        )
                        val offerTokens = ArrayList<String?>()
                        val serializedDocIds = ArrayList<String>()
                        val batchSize = rawBatch.size
                        var hasOfferToken = false
                        for (i in 0 until batchSize) {
                            val item = rawBatch[i] as ProductEntry
                            offerTokens.add(null)
                            hasOfferToken = hasOfferToken or !TextUtils.isEmpty(null)
                            // A product typed "first_party" throws here; the generic catch below
                            // turns it into an error result with code 43, ending the whole query.
                            if (item.productType == "first_party") {
                                throw NullPointerException("Serialized DocId is required for constructing ExtraParams to query ProductDetails for all first party products.")
                            }
                        }
                        if (hasOfferToken) {
                            additionalParams.putStringArrayList(
                                "SKU_OFFER_ID_TOKEN_LIST",
                                offerTokens
                            )
                        }
                        if (!serializedDocIds.isEmpty()) {
                            additionalParams.putStringArrayList(
                                "SKU_SERIALIZED_DOCID_LIST",
                                serializedDocIds
                            )
                        }
                        // One remote call per batch; its bundle is checked below before any
                        // details are parsed.
                        queryResponse = (remoteService as com.google.android.gms.internal.play_billing.b_2).o4(
                            apiVersion, packageName, skuType, itemBundle, additionalParams
                        )
                    } catch (e: DeadObjectException) {
                        // Any failure from here on stops all remaining batches; the result
                        // delivered is the one productDetailsFailure returns, not a code-0 result.
                        queryResult = service.productDetailsFailure(
                            BillingResponses.serviceDisconnected, 43,
                            "queryProductDetailsAsync got a remote exception (try to reconnect).",
                            e
                        )
                        break@batches
                    } catch (e: Exception) {
                        queryResult = service.productDetailsFailure(
                            BillingResponses.error, 43,
                            "queryProductDetailsAsync got a remote exception (try to reconnect).",
                            e
                        )
                        break@batches
                    }
                    if (queryResponse == null) {
                        queryResult = service.productDetailsFailure(
                            BillingResponses.nullResponse, 44,
                            "queryProductDetailsAsync got empty product details response.",
                            null
                        )
                        break@batches
                    }
                    // A bundle without DETAILS_LIST is an error even with response code 0: a
                    // nonzero code is passed on with code 23, a zero code becomes response 6 with
                    // code 45.
                    if (!queryResponse.containsKey("DETAILS_LIST")) {
                        val responseCode = P_2.a(queryResponse, "BillingClient")
                        val debugMessage = P_2.d(queryResponse, "BillingClient")
                        if (responseCode != 0) {
                            queryResult = service.productDetailsFailure(
                                BillingResponses.of(responseCode, debugMessage), 23,
                                Concat.appendNumber(responseCode, "getSkuDetails() failed for queryProductDetailsAsync. Response code: "),
                                null
                            )
                        } else {
                            queryResult = service.productDetailsFailure(
                                BillingResponses.of(6, debugMessage), 45,
                                "getSkuDetails() returned a bundle with neither an error nor a product detail list for queryProductDetailsAsync.",
                                null
                            )
                        }
                        break@batches
                    }
                    val detailsJsonList = queryResponse.getStringArrayList("DETAILS_LIST")
                    // DETAILS_LIST present but null is reported with code 46.
                    if (detailsJsonList == null) {
                        queryResult = service.productDetailsFailure(
                            BillingResponses.nullResponse, 46,
                            "queryProductDetailsAsync got null response list",
                            null
                        )
                        break@batches
                    }
                    for (i in 0 until detailsJsonList.size) {
                        val detailJson = detailsJsonList[i]
                        val detail: ProductInfo
                        try {
                            // Each entry is parsed as JSON; one bad entry aborts the whole query
                            // with code 47, even when earlier batches succeeded.
                            detail = ProductInfo(detailJson)
                        } catch (e: JSONException) {
                            queryResult = service.productDetailsFailure(
                                BillingResponses.of(6, "Error trying to decode SkuDetails."), 47,
                                "Got a JSON exception trying to decode ProductDetails. \n Exception: ",
                                e
                            )
                            break@batches
                        }
                        P_2.f("BillingClient", "Got product details: $detail")
                        detailsList.add(detail)
                    }
                    // Moves to the next window; the value may pass skuCount, which the check at
                    // the top of the loop handles.
                    batchStart = batchEnd
                }
                // Whatever ended the loop, success or failure, is delivered once to the
                // DetailsCallback in extra, with its items cast to an ArrayList that may be null.
                val result = BillingResponses.of(queryResult.code, queryResult.message as String?)
                val responseList = queryResult.items as ArrayList<*>?
                (extra as DetailsCallback).onResult(result, responseList)
                return null
            }

            2 -> {
                // Lists owned purchases of the type passed in input, following continuation tokens
                // across pages, and delivers the collected purchases or the first failure to the
                // EventCallback in extra.
                val service = primary as IncomingRequest
                val requestId = input as String?
                P_2.f("BillingClient", "Querying owned items, item type: $requestId")
                val purchases = ArrayList<Purchase>()
                val useExtraParams = service.supportsExtraParams
                service.config.javaClass
                service.config.javaClass
                val sessionId: Long = service.sessionId
                val extraParams = Bundle()
                // The extras bundle is built once and reused for every page; pending purchases are
                // enabled only when the service supports extra params.
                P_2.b(service.libraryVersion, sessionId, extraParams)
                if (useExtraParams) {
                    extraParams.putBoolean("enablePendingPurchases", true)
                }
                // A null token requests the first page; each later page sends the token returned
                // by the page before it.
                var continuationToken: String? = null
                var queryResult: PurchasesResult

                // Owned purchases are fetched page by page until no continuation token is returned.
                pages@ while (true) {
                    val purchaseResponse: Bundle?
                    try {
                        val remoteService = synchronized(service.serviceLock) { service.remoteService }
                        if (remoteService == null) {
                            queryResult = service.purchasesFailure(
                                BillingResponses.serviceDisconnected, 119, "Service has been reset to null", null
                            )
                            break@pages
                        }
                        // With extra params support the call goes through n4 with API level 19 or
                        // 9 and the extras; otherwise m4 is called without extras.
                        if (service.supportsExtraParams) {
                            val apiVersion = if (service.supportsApi19) 19 else 9
                            val packageName = service.context.packageName
                            purchaseResponse = (remoteService as com.google.android.gms.internal.play_billing.b_2).n4(
                                apiVersion, packageName, requestId, continuationToken, extraParams
                            )
                        } else {
                            val packageName = service.context.packageName
                            purchaseResponse = (remoteService as com.google.android.gms.internal.play_billing.b_2)
                                .m4(packageName, requestId, continuationToken)
                        }
                    } catch (e: DeadObjectException) {
                        queryResult = service.purchasesFailure(
                            BillingResponses.serviceDisconnected, 52,
                            "Got exception trying to get purchases try to reconnect",
                            e
                        )
                        break@pages
                    } catch (e: Exception) {
                        queryResult = service.purchasesFailure(
                            BillingResponses.error, 52,
                            "Got exception trying to get purchases try to reconnect",
                            e
                        )
                        break@pages
                    }

                    val tag = "BillingClient"
                    val error = BillingResponses.error
                    // Validates the page bundle into a status and a code: null bundle 54, nonzero
                    // response 23, a required key missing 55, a null item list 56, a null data
                    // list 57, a null signature list 58, and BillingResponses.ok with 1 when all
                    // three lists are present.
                    val validation = if (purchaseResponse == null) {
                        P_2.g(tag, "getPurchase() got null owned items list")
                        BundleValidation(error, 54)
                    } else {
                        val responseCode = P_2.a(purchaseResponse, tag)
                        val debugMessage = P_2.d(purchaseResponse, tag)
                        val builder = BillingStatus.newBuilder()
                        builder.code = responseCode
                        builder.message = debugMessage
                        val billingResult = builder.build()
                        if (responseCode != 0) {
                            P_2.g(tag, "getPurchase() failed. Response code: $responseCode")
                            BundleValidation(billingResult, 23)
                        } else if (purchaseResponse.containsKey("INAPP_PURCHASE_ITEM_LIST") &&
                            purchaseResponse.containsKey("INAPP_PURCHASE_DATA_LIST") &&
                            purchaseResponse.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                            val productIds = purchaseResponse.getStringArrayList("INAPP_PURCHASE_ITEM_LIST")
                            val purchaseJsons = purchaseResponse.getStringArrayList("INAPP_PURCHASE_DATA_LIST")
                            val signatures = purchaseResponse.getStringArrayList("INAPP_DATA_SIGNATURE_LIST")
                            if (productIds == null) {
                                P_2.g(tag, "Bundle returned from getPurchase() contains null SKUs list.")
                                BundleValidation(error, 56)
                            } else if (purchaseJsons == null) {
                                P_2.g(tag, "Bundle returned from getPurchase() contains null purchases list.")
                                BundleValidation(error, 57)
                            } else if (signatures == null) {
                                P_2.g(tag, "Bundle returned from getPurchase() contains null signatures list.")
                                BundleValidation(error, 58)
                            } else {
                                BundleValidation(BillingResponses.ok, 1)
                            }
                        } else {
                            P_2.g(tag, "Bundle returned from getPurchase() doesn't contain required fields.")
                            BundleValidation(error, 55)
                        }
                    }

                    val status = validation.status as BillingStatus?
                    if (status !== BillingResponses.ok) {
                        queryResult = service.purchasesFailure(
                            status, validation.code, "Purchase bundle invalid", null
                        )
                        break@pages
                    }

                    // The non-null assertion holds because BillingResponses.ok is only produced
                    // for a non-null bundle.
                    val response = purchaseResponse!!
                    val productIds = response.getStringArrayList("INAPP_PURCHASE_ITEM_LIST")
                    val purchaseJsons = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST")
                    val signatures = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST")

                    var emptyTokenFound = false
                    // The three lists are read with the same index, so each purchase JSON is
                    // paired with the signature and product id at its position.
                    for (i in 0 until purchaseJsons.size) {
                        val purchaseJson = purchaseJsons[i]
                        val signature = signatures[i]
                        P_2.f("BillingClient", "Sku is owned: ${productIds[i]}")
                        val purchase: Purchase
                        try {
                            // One undecodable purchase ends the whole query with code 51,
                            // discarding the purchases already collected from the result.
                            purchase = Purchase(purchaseJson, signature)
                        } catch (e: JSONException) {
                            queryResult = service.purchasesFailure(
                                BillingResponses.error, 51,
                                "Got an exception trying to decode the purchase!",
                                e
                            )
                            break@pages
                        }
                        // A purchase with an empty token is still kept in the list; the problem is
                        // only logged and reported once per page below.
                        if (TextUtils.isEmpty(purchase.c())) {
                            P_2.g("BillingClient", "BUG: empty/null token!")
                            emptyTokenFound = true
                        }
                        purchases.add(purchase)
                    }
                    if (emptyTokenFound) {
                        service.logFailure(26, 9, BillingResponses.error)
                    }

                    // An empty or missing continuation token ends paging with success code 7 and
                    // every purchase from all pages.
                    continuationToken = response.getString("INAPP_CONTINUATION_TOKEN")
                    P_2.f("BillingClient", "Continuation token: $continuationToken")
                    if (TextUtils.isEmpty(continuationToken)) {
                        queryResult = PurchasesResult(BillingResponses.ok, 7, purchases)
                        break@pages
                    }
                }

                // A null purchase list in the result is replaced by zzco.w() so the callback is
                // always handed a list.
                val purchaseList = queryResult.purchases as ArrayList<*>?
                if (purchaseList != null) {
                    (extra as EventCallback).onPurchases(queryResult.status as BillingStatus?, purchaseList)
                } else {
                    (extra as EventCallback).onPurchases(queryResult.status as BillingStatus?, zzco.w())
                }
                return null
            }

            3 -> {
                // Sends a bundle query to the remote service for the package name in input and the
                // type in extra and returns the resulting bundle; failures are turned into a
                // bundle instead of being thrown.
                val service = primary as IncomingRequest
                val packageName = input as String?
                val skuType = extra as String?
                var bundle: Bundle?
                try {
                    val remoteService = synchronized(service.serviceLock) { service.remoteService }
                    if (remoteService == null) {
                        // A null service yields an error bundle built from serviceDisconnected and
                        // code 119, without a remote call.
                        bundle = P_2.i(BillingResponses.serviceDisconnected, 119)
                    } else {
                        bundle = (remoteService as com.google.android.gms.internal.play_billing.b_2)
                            .k4(service.context.packageName, packageName, skuType)
                    }
                } catch (e: DeadObjectException) {
                    // For both exception kinds the error bundle uses code 5, and a description of
                    // the exception is attached under ADDITIONAL_LOG_DETAILS when ExceptionDetails
                    // returns one.
                    val disconnected = BillingResponses.serviceDisconnected
                    val details = ExceptionDetails.describe(e)
                    val errorBundle = P_2.i(disconnected, 5)
                    if (details != null) {
                        errorBundle.putString("ADDITIONAL_LOG_DETAILS", details)
                    }
                    bundle = errorBundle
                } catch (e: Exception) {
                    val error = BillingResponses.error
                    val details = ExceptionDetails.describe(e)
                    val errorBundle = P_2.i(error, 5)
                    if (details != null) {
                        errorBundle.putString("ADDITIONAL_LOG_DETAILS", details)
                    }
                    bundle = errorBundle
                }
                return bundle
            }

            4 -> return sendTokenRequest()
            // Tasks 5 to 8 read one preference each: input is the key and extra the default, which
            // must be a non-null Boolean, Int or Long for tasks 5 to 7, since casting null to
            // those types throws.
            5 -> return (this.primary as SharedPreferences).getBoolean(this.input as String?, this.extra as Boolean)
            6 -> return (this.primary as SharedPreferences).getInt(this.input as String?, this.extra as Int)
            7 -> return (this.primary as SharedPreferences).getLong(this.input as String?, this.extra as Long)
            8 -> return (this.primary as SharedPreferences).getString(this.input as String?, this.extra as String?)
            // input and extra go to the JsonHandler in primary, and its return value becomes the
            // task's result.
            9 -> return (this.primary as JsonHandler).handle(this.input as String?, this.extra as JSONObject?)
            10 -> return loadTriggerUris()

            11 -> {
                // Appends ad click signals to the URI in input: the flag-selected alternate source
                // is used when present, otherwise the default signal source, with the unwrapped
                // view from extra.
                var uri = this.input as Uri
                val manager = this.primary as SignalManager
                try {
                    // The flag value is cast to Boolean, so the alternate source is only
                    // considered when the flag reads true and altSignalSource is non-null.
                    val useAltSource = FlagStore.instance.reader.read(B6.vb) as Boolean
                    val wrappedView = this.extra as Wrapped?
                    val altSource = if (useAltSource) manager.altSignalSource else null
                    if (altSource != null) {
                        uri = altSource.a(uri, manager.context, Wrappers.unwrap(wrappedView) as View?, null)
                    } else {
                        uri = manager.signalSource.a(uri, manager.context, Wrappers.unwrap(wrappedView) as View?, null)
                    }
                } catch (e: zzavd) {
                    AdLog.warn("", e)
                }
                // Success is judged by the presence of the "ms" query parameter; a URI without it
                // makes the task throw rather than return an unsigned URL.
                if (uri.getQueryParameter("ms") == null) {
                    throw Exception("Failed to append spam signals to click url.")
                }
                return uri
            }

            12 -> {
                // Builds signals for an ad request by passing the manager's context, the fields of
                // the zzbzl request and the Bundle from extra to createSignals.
                val manager = this.primary as SignalManager
                val context = manager.context
                val request = this.input as zzbzl
                val requestId = request.b
                val adRequest = request.f
                return manager.createSignals(context, requestId, request.c, request.d, adRequest, this.extra as Bundle?)
            }

            13 -> {
                val manager = this.primary as SignalManager
                // When manager.signalSource.b is null the signal string stays empty and the check
                // below throws.
                val generator = manager.signalSource.b
                val signals = if (generator != null) {
                    generator.i(manager.context, Wrappers.unwrap(this.extra as Wrapped?) as View?, null)
                } else {
                    ""
                }
                // Null or empty signals make the task fail instead of returning unsigned URLs.
                if (TextUtils.isEmpty(signals)) {
                    throw Exception("Failed to get view signals.")
                }
                val urls = ArrayList<Any?>()
                // URLs that isGoogleUrl rejects for the manager's host and path patterns are
                // passed through unchanged; matching ones get the signals appended as "ms".
                // Example: three URIs with one Google match return three URIs, only one carrying
                // "ms".
                for (uri in this.input as ArrayList<Uri>) {
                    if (!SignalManager.isGoogleUrl(uri, manager.hostPatterns, manager.pathPatterns)) {
                        AdLog.info("Not a Google URL: $uri")
                        urls.add(uri)
                        continue
                    }
                    urls.add(SignalManager.appendParam(uri, "ms", signals))
                }
                // Only an empty input list can leave this empty, since every input URI is added in
                // one form or the other.
                if (urls.isEmpty()) {
                    throw Exception("Empty impression URLs result.")
                }
                return urls
            }

            14 -> {
                // Runs the job's target with the payload and listener and always reports TRUE; any
                // failure inside TaskRunner.run surfaces as an exception from call().
                val job = this.primary as SignalJob
                TaskRunner.run(job.target, this.input as SignalPayload?, this.extra as SignalListener?)
                return java.lang.Boolean.TRUE
            }

            15 -> {
                // Chooses a section tag to show between two adjacent device items, previous in
                // primary and current in input, using the DeviceViewModel in extra for strings;
                // null means no tag.
                var tag: ItemTag? = null
                val viewModel = this.extra as DeviceViewModel
                val current = this.input as ItemChild?
                val previous = this.primary as ItemChild?
                if (previous == null) {
                    if (current != null) {
                        val device = current.device
                        if (device != null && device.isConnect().not()) {
                            val label = viewModel.getApplication<Application>().getString(R.string.connect)
                            return ItemTag(label)
                        }
                    }
                    if (current != null) {
                        val device = current.device
                        if (device != null && device.isConnect()) {
                            return tag
                        }
                    }

                    val label = viewModel.getApplication<Application>().getString(R.string.connect)
                    tag = ItemTag(label)
                } else if (current != null && current.device.isConnect() != previous.device.isConnect()) {
                    val label = viewModel.getApplication<Application>().getString(R.string.title_app_samsung)
                    tag = ItemTag(label)
                }
                return tag
            }

            else -> {
                // Chooses the row inserted before an app entry, previous in primary and current in
                // input: a header, an ad row or nothing (null).
                val current = this.input as AppEntry?
                var app: ItemApp? = null
                val previous = this.primary as AppEntry?
                if (previous == null) {
                    val data = if (current != null) current.data else null
                    if (data != null && data.isFavorite()) {
                        app = ItemHeader("favourite")
                    } else if (data != null && data.isFavorite().not()) {
                        app = ItemHeader("all")
                    }
                } else if (current != null) {
                    val favorite = previous.data.isFavorite()
                    val data = current.data
                    // Where the favorite flag changes between neighbours a header using the
                    // differences string from the view model in extra is added.
                    if (favorite != data.isFavorite()) {
                        val string = (this.extra as BaseConnectTVViewModel<*>).getApplication<Application>()
                            .getString(R.string.differences)
                        app = ItemHeader(string)
                    } else {
                        // Otherwise an ad row is inserted only when the stored "is_purchase" flag,
                        // which defaults to false, is false and the current entry allows ads.
                        val isPurchase = Prefs.instance.get(java.lang.Boolean.FALSE, "is_purchase")
                        if ((isPurchase as Boolean).not() && data.isShowAds()) {
                            app = ItemAds()
                        }
                    }
                }
                return app
            }
        }
    }
}
