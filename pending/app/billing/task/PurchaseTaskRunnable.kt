/*
 * Handles one purchase callback chosen by type: 0 only logs the consumed record, and any other
 * value marks the app as purchased in preferences and posts a Success result for the record's
 * product to the billing manager's purchase events.
 */
package app.billing.task

import android.util.Log
import app.billing.event.BillingEvents
import app.billing.event.ResultEventPurchase
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.pellalia.beta_jsc_lib.iap.StatePurchase
import prefs.AppPreferences
import purchases.PurchaseRecord

class PurchaseTaskRunnable(
    private val target: BillingHost,
    private val param: PurchaseRecord,
    private val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val purchase: PurchaseRecord = param
                Log.d(BillingEvents::class.java.simpleName, "onPurchaseConsumed= $purchase")

            }

            else -> {
                val events = target.events
                Log.d(BillingEvents::class.java.simpleName, "onPurchaseAcknowledged= $param")
                // The flag is written before the event is posted, so it is already set when
                // listeners react.
                AppPreferences.put(true, "is_purchase")
                val purchaseEvents = (events.billingManager as BillingManager).purchaseEvents
                purchaseEvents.post(ResultEventPurchase(param.product, StatePurchase.Success))
            }
        }

    }
}
