/*
 * Runs one billing callback as a Runnable, chosen by the integer type: 0 logs each purchase
 * record, 1 posts a product-not-found error through the host's events, and any other value treats
 * data as a list of product details. That last path replaces the billing manager's product
 * details, turns every offer of every product into a PaymentDetail, stores the list in preferences
 * and then posts it. The caller must pass data of the type the chosen branch casts to.
 */
package app.billing.task

import android.util.Log
import app.billing.event.BillingEvents
import com.pellalia.beta_jsc_lib.bus.PaymentDetail
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.pellalia.beta_jsc_lib.iap_new.enums.ErrorType
import errors.BillingError
import prefs.AppPreferences
import purchases.ProductDetailsItem
import purchases.PurchaseRecord

class BillingTaskRunnable(
    private val target: BillingHost,
    private val data: Any,
    private val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val result = data as ArrayList<PurchaseRecord>
                result.map {
                    Log.d(BillingEvents::class.java.simpleName, "onProductsPurchased= $it")
                }
            }

            1 -> {
                target.events.postError(
                    target,
                    BillingError(
                        ErrorType.PRODUCT_NOT_EXIST,
                        "The product id: ${data as String} doesn't seem to exist on Play Console",
                        99,
                        17
                    )
                )
            }

            else -> {
                val productDetails = data as List<ProductDetailsItem>
                val billingManager = target.events.billingManager as BillingManager
                // Clearing before addAll leaves the manager holding only this batch rather than
                // adding it to earlier ones.
                billingManager.productDetails.clear()
                billingManager.productDetails.addAll(productDetails)
                val details = ArrayList<PaymentDetail>()
                for (item in productDetails) {
                    for (offer in item.offers) {
                        val phases = offer.pricingPhases
                        Log.d(
                            "BillingManager",
                            "${offer.label}${item.name} :: ${offer.offerId}:: ${offer.basePlanId} :: \$${offer.offerToken}::: ${phases.size}"
                        )
                        val isFreeTrial = offer.offerId == "freetrial"
                        // Free-trial offers keep an empty price
                        var formattedPrice = ""
                        var currencyCode = ""
                        var price = 0L
                        // Each phase of a non-trial offer overwrites all three values, so the last
                        // pricing phase wins.
                        for (phase in phases) {
                            if (!isFreeTrial) {
                                formattedPrice = phase.formattedPrice
                                // Integer division drops the fraction, so 4,990,000 micros gives a
                                // price of 4.
                                price = phase.priceAmountMicros / 1000000
                                currencyCode = phase.priceCurrencyCode
                            }
                        }
                        details.add(
                            PaymentDetail(item.product, item.title, formattedPrice, price, currencyCode, isFreeTrial)
                        )
                    }
                }
                // The list is stored before it is posted, so the saved copy already exists when
                // paymentDetails observers are notified.
                AppPreferences.put(details, "detail_info_iap")
                billingManager.paymentDetails.post(details)
            }
        }
    }
}
