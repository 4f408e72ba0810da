/*
 * Receives the list of product payment details, logs how many arrived, and passes a mutable copy
 * to the activity's payment view model.
 */
package com.zalvevel.remotecontrol.tv.view.activity.base

import android.util.Log
import com.pellalia.beta_jsc_lib.bus.PaymentDetail
import kotlin.jvm.functions.Function1

class BaseActivityIapInitData1(
    val activity: BaseActivityIap<*>
) : Function1<List<PaymentDetail>, Unit> {
    override fun invoke(products: List<PaymentDetail>) {
        Log.d("BaseActivityIap", products.size.toString())
        // toMutableList builds a new list, so the view model does not share the caller's list
        // instance.
        activity.paymentViewModel.updatePaymentDetails(products.toMutableList())
    }
}
