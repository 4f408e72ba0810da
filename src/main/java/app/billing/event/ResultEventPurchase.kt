/*
 * Carries a purchase outcome for one product id, with an optional error message.
 */
package app.billing.event

import com.pellalia.beta_jsc_lib.iap.StatePurchase

data class ResultEventPurchase (
    val idProduct: String,
    val statePurchase: StatePurchase,
    val error: String? = null
)
