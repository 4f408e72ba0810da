package com.pellalia.beta_jsc_lib.bus

import androidx.annotation.Keep

/**
 * One purchasable plan as the store offers it: its product id and title, the price as shown
 * (empty for a free trial), the whole price in currency units and the currency code.
 */
@Keep
data class PaymentDetail(
    val id: String,
    val title: String,
    val prices: String = "",
    val price: Long = 0L,
    val currencyCode: String = "",
    val isFreeTrial: Boolean = false
)
