/*
 * Adapts one of three checks to java.util.function.Predicate, chosen per instance by kind: calling
 * a stored function, checking a Purchase with the BillingManager's encodedPublicKey through d_2,
 * or testing list membership. Both target and the tested value are cast on every call, so a target
 * or argument of the wrong type throws a cast exception rather than giving false.
 */
package app.ads

import android.text.TextUtils
import android.util.Log
import app.billing.task.BillingManager
import com.android.billingclient.api.Purchase
import com.bumptech.glide.d_2
import java.io.IOException
import java.util.function.Predicate

// kind 0 delegates to a function, 1 verifies a purchase signature, anything else checks list membership
class PredicateAdapter(
    val target: Any,
    val kind: Int
) : Predicate<Any?> {

    override fun test(t: Any?) = when(kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val function = target as (Any?) -> Boolean

            function(t)
        }
        1 -> {
            val t = t as Purchase

            val manager = target as BillingManager
            t.let { purchase ->
                if (TextUtils.isEmpty(purchase.a)||TextUtils.isEmpty(manager.encodedPublicKey)||TextUtils.isEmpty(purchase.b)) {
                    Log.w("IABUtil/Security", "Purchase verification failed: missing data.")
                    false
                } else {
                    try {
                        val key = d_2.h(manager.encodedPublicKey)
                        val p_l = purchase.a ?: ""
                        val p_r = purchase.b ?: ""

                        d_2.r(key, p_l, p_r)
                    } catch (e2: IOException) {
                        Log.e("IABUtil/Security", "Error generating PublicKey from encoded key: " + e2.message)
                        false
                    }
                }
            }
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            t as String?

            target as List<String?>

            // Membership goes by equals, so a null t matches a null element of the list.
            t in target
        }
    }
}
