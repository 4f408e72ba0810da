/*
 * Holds a product id and a type string; @Keep keeps it through code shrinking.
 */
package com.norletor.smarttechlibrary.billing

import androidx.annotation.Keep

@Keep
data class TypePurchase(var idProduct: String, var type: String)
