/*
 * Handles a purchase result event. It clears the payment loading flag, then branches on the
 * purchase state. Ordinals 0 and 3 show a toast and report the product id and the outcome through
 * onPurchaseComplete. Ordinal 4 shows a toast only. Any other ordinal only logs the event and
 * clears the flag.
 */
package com.zalvevel.remotecontrol.tv.view.activity.base

import android.util.Log
import android.widget.Toast
import app.billing.event.ResultEventPurchase
import com.zalvevel.remotecontrol.tv.R
import kotlin.jvm.functions.Function1

class BaseActivityIapListenLiveData1(
    val activity: BaseActivityIap<*>
) : Function1<ResultEventPurchase, Unit> {
    override fun invoke(event: ResultEventPurchase) {
        Log.d("BillingManager", event.toString())
        // This runs before the branch, so the loading state ends for every outcome, including
        // ordinals that no branch handles.
        activity.paymentViewModel.isLoading.set(false)
        val idProduct = event.idProduct
        // Dispatches on the purchase state's position in its enum
        when (event.statePurchase.ordinal) {

            // The branches rely on the declaration order of the state enum's constants, so
            // reordering those constants changes which case runs.
            0 -> {
                // Purchase failed
                Toast.makeText(
                    activity,
                    activity.getString(R.string.say),
                    Toast.LENGTH_SHORT
                ).show()
                activity.onPurchaseComplete(idProduct, false)
            }

            3 -> {
                // Purchase successful
                Toast.makeText(
                    activity,
                    activity.getString(R.string.purchase_succeed),
                    Toast.LENGTH_SHORT
                ).show()
                activity.onPurchaseComplete(idProduct, true)
            }

            // This case shows its message but does not call onPurchaseComplete.
            4 -> {
                Toast.makeText(
                    activity,
                    activity.getString(2132017699),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
