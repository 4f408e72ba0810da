package com.pellalia.beta_jsc_lib.iap

/**
 * Outcome of a purchase. The order is fixed: screens read Error as ordinal 0, Success as 3 and
 * Pending as 4.
 */
enum class StatePurchase {
    Error, Cancel, Restore, Success, Pending
}
