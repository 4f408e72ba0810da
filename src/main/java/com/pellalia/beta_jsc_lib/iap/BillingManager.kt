/*
 * Connects the Play Billing client once per manager, loads the six subscription plans, and turns
 * the store's answers into PaymentDetail lists and ResultEventPurchase events. Data flows from
 * init through queryProducts into productDetails, which buySubscription later searches, and into
 * paymentDetails and the preference detail_info_iap. Every purchase flow's result comes back
 * through the listener set in init to onPurchasesUpdated, which labels it with pendingProductId,
 * the field that buySubscription and startPurchase set just before launching. So buySubscription
 * finds a plan only after a query has succeeded, and reports Error before that. getInstance
 * creates the shared manager and calls init on it.
 */
package com.pellalia.beta_jsc_lib.iap

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.event.ResultEventPurchase
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.pellalia.beta_jsc_lib.bus.PaymentDetail
import com.pellalia.beta_jsc_lib.utils.SingleLiveEvent
import prefs.AppPreferences

/**
 * The app's one billing client. init connects to the store and loads the subscription plans into
 * paymentDetails; buySubscription opens the store's purchase flow, and each outcome is posted once
 * to purchaseEvents. A completed purchase stores true under "is_purchase".
 */
class BillingManager {
    /**
     * Raw store details of the plans, replaced as a whole on each successful query;
     * buySubscription needs the ProductDetails object itself to launch a flow.
     */
    val productDetails = ArrayList<ProductDetails>()
    /**
     * Null until the first successful query; it is set with postValue, so it can be written from
     * the billing callback.
     */
    val paymentDetails = MutableLiveData<List<PaymentDetail>>()
    val purchaseEvents = SingleLiveEvent<ResultEventPurchase>()

    // The plans and purchase outcomes under the names the screens read
    val listPaymentDetail: LiveData<List<PaymentDetail>> get() = paymentDetails
    /**
     * Both names return the one LiveData, so an observer of either sees every list.
     */
    val getProductLiveData: LiveData<List<PaymentDetail>> get() = paymentDetails
    val eventPurchase: LiveData<ResultEventPurchase> get() = purchaseEvents
    /**
     * Like eventPurchase, this returns purchaseEvents itself.
     */
    val purchaseLiveData: LiveData<ResultEventPurchase> get() = purchaseEvents

    /**
     * Built by the first init and reused by later calls.
     */
    private var billingClient: BillingClient? = null

    // The product of the purchase flow that is open, reported with its outcome
    private var pendingProductId = ""

    fun init(context: Context) {
        // Uses the application context, so the long-lived client holds no Activity.
        val client = billingClient ?: BillingClient.newBuilder(context.applicationContext)
            .setListener { result, purchases -> onPurchasesUpdated(result, purchases) }
            .enablePendingPurchases()
            .build()
            .also { billingClient = it }
        // A connected client only queries again, so calling init again refreshes the plans.
        if (client.isReady) {
            queryProducts(client)
            return
        }
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // A failed setup leaves paymentDetails unset, and nothing here retries.
                if (result.responseCode == BillingClient.BillingResponseCode.OK) queryProducts(client)
            }

            override fun onBillingServiceDisconnected() {
                // Nothing reconnects here; once isReady turns false, the next init call starts a
                // new connection.
                Log.d(TAG, "onBillingServiceDisconnected")
            }
        })
    }

    private fun queryProducts(client: BillingClient) {
        val products = SUBSCRIPTIONS.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        // On a non-OK result, the earlier lists and the preference stay as they were.
        client.queryProductDetailsAsync(params) { result, details ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) return@queryProductDetailsAsync
            productDetails.clear()
            productDetails.addAll(details)
            val list = ArrayList<PaymentDetail>()
            for (item in details) {
                // There is one entry per offer, not per product: a plan with a base price and a
                // free-trial offer yields two entries with the same id, and a plan without offers
                // yields none.
                for (offer in item.subscriptionOfferDetails.orEmpty()) {
                    // Free-trial offers keep an empty price
                    val isFreeTrial = offer.offerId == "freetrial"
                    // The last phase is the recurring price after any introductory ones; for
                    // example, phases [first week free, 4.99/week] give 4.99.
                    val phase = offer.pricingPhases.pricingPhaseList.lastOrNull()
                    list.add(
                        PaymentDetail(
                            item.productId,
                            item.title,
                            if (isFreeTrial || phase == null) "" else phase.formattedPrice,
                            if (isFreeTrial || phase == null) 0L else phase.priceAmountMicros / 1000000,
                            if (isFreeTrial || phase == null) "" else phase.priceCurrencyCode,
                            isFreeTrial
                        )
                    )
                }
            }
            // Saved before posting, so the list is already in the preferences when observers
            // receive it.
            AppPreferences.put(list, "detail_info_iap")
            paymentDetails.postValue(list)
        }
    }

    /** Opens the store's purchase flow for the plan; an unknown plan is reported as an error. */
    fun buySubscription(activity: Activity, productId: String) {
        val client = billingClient
        // Only plans loaded by queryProducts are found; called before that query finishes, this
        // reports Error with the given id.
        val details = productDetails.firstOrNull { it.productId == productId }
        // The first offer in the store's list is used, whichever offer that is.
        val offer = details?.subscriptionOfferDetails?.firstOrNull()
        if (client == null || details == null || offer == null) {
            purchaseEvents.postValue(ResultEventPurchase(productId, StatePurchase.Error, "Unknown product"))
            return
        }
        // Set before launching so onPurchasesUpdated labels the result with this plan; a later
        // flow overwrites it.
        pendingProductId = productId
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .setOfferToken(offer.offerToken)
                        .build()
                )
            )
            .build()
        // The outcome arrives through onPurchasesUpdated, not from this call.
        client.launchBillingFlow(activity, params)
    }

    /** Asks the store for the owned subscriptions; an owned one restores the purchase. */
    fun listPurchasesById(productId: String) {
        val client = billingClient ?: return
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        // Any owned subscription counts, not only productId, which just labels the Restore event;
        // a failed or empty query posts nothing.
        client.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases.isNotEmpty()) {
                AppPreferences.put(true, "is_purchase")
                purchaseEvents.postValue(ResultEventPurchase(productId, StatePurchase.Restore))
            }
        }
    }

    private fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // OK with purchases is Success, OK with none is Error, USER_CANCELED is Cancel and any
        // other code is Error; Pending is never chosen here.
        val state = when (result.responseCode) {
            BillingClient.BillingResponseCode.OK ->
                if (purchases.isNullOrEmpty()) StatePurchase.Error else StatePurchase.Success
            BillingClient.BillingResponseCode.USER_CANCELED -> StatePurchase.Cancel
            else -> StatePurchase.Error
        }
        if (state == StatePurchase.Success) AppPreferences.put(true, "is_purchase")
        // pendingProductId is not cleared, so a later update without a new flow carries the last
        // id, or an empty one if no flow was launched.
        purchaseEvents.postValue(ResultEventPurchase(pendingProductId, state, result.debugMessage))
    }

    /**
     * The settings page's donation: the store's purchase flow for the one-time "donation" product;
     * its outcome is posted to purchaseEvents like a plan's, and a donation unlocks nothing.
     */
    fun startPurchase(activity: Activity) {
        // If init has not run, nothing is launched and no event is posted.
        val client = billingClient ?: return
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(DONATION)
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        // The donation product is looked up on each call and is not kept in productDetails.
        client.queryProductDetailsAsync(params) { result, details ->
            val item = details.firstOrNull()
            if (result.responseCode != BillingClient.BillingResponseCode.OK || item == null) {
                purchaseEvents.postValue(ResultEventPurchase(DONATION, StatePurchase.Error, "Unknown product"))
                return@queryProductDetailsAsync
            }
            pendingProductId = DONATION
            val flow = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(item).build())
                )
                .build()
            // The query answers asynchronously, so the launch is handed to the activity's UI
            // thread.
            activity.runOnUiThread { client.launchBillingFlow(activity, flow) }
        }
    }

    companion object {
        private const val TAG = "BillingManager"

        private const val DONATION = "donation"

        // The companion under the name the settings page's donation reaches it by
        val stateLock get() = this

        // The subscription plans the purchase screens offer
        private val SUBSCRIPTIONS = listOf(
            "sub_week", "sub_week_offer", "sub_week_sale", "sub_month", "sub_year", "sub_year_sale"
        )

        /**
         * Set by getInstance after init has been called on the new manager.
         */
        @JvmField
        var instance: BillingManager? = null

        /** The shared manager, created and connected on first use. */
        @JvmStatic
        fun getInstance(context: Context): BillingManager {
            // Checked again inside the lock, so a caller that waited finds the manager another
            // caller made.
            return instance ?: synchronized(this) {
                instance ?: BillingManager().also {
                    // init only starts the connection, so the plans arrive later through
                    // paymentDetails.
                    it.init(context)
                    instance = it
                }
            }
        }
    }
}
