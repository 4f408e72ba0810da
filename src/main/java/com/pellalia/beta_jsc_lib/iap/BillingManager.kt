package com.pellalia.beta_jsc_lib.iap

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams
import prefs.AppPreferences

/**
 * One Play Billing client for the app. init connects it and, once it is ready, stores under
 * "is_purchase" whether a subscription is owned.
 */
class BillingManager private constructor(context: Context) {
    private val billingClient: BillingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener { result, purchases -> Log.d("BillingManager", "onPurchasesUpdated= ${result.responseCode} $purchases") }
        .enablePendingPurchases()
        .build()

    fun init(activity: Activity) {
        if (billingClient.isReady) {
            queryOwnedSubscriptions()
            return
        }
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) queryOwnedSubscriptions()
            }

            override fun onBillingServiceDisconnected() {
                Log.d("BillingManager", "onBillingServiceDisconnected")
            }
        })
    }

    private fun queryOwnedSubscriptions() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                AppPreferences.put(purchases.isNotEmpty(), "is_purchase")
            }
        }
    }

    companion object {
        @Volatile
        private var instance: BillingManager? = null

        fun getInstance(context: Context): BillingManager =
            instance ?: synchronized(this) { instance ?: BillingManager(context).also { instance = it } }
    }
}
