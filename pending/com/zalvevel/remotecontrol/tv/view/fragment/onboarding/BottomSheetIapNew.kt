/*
 * Shows a purchase bottom sheet with several plan buttons and drives the billing flow from tap to
 * result. initData passes each product list from the BillingManager singleton to the
 * activity-scoped PaymentViewModel that the layout binds to. listenLiveData observes purchase
 * results for the life of the sheet's view. A tap goes through startPurchase, which logs the click
 * and starts a one-time purchase or a subscription. The result then reaches the observer, which
 * shows a toast and, on success or failure, calls finishPurchase to log the outcome and open
 * MainActivity.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import app.analytics.AnalyticsLogger

import android.content.Intent
import android.util.Log
import android.widget.Toast

import androidx.fragment.app.activityViewModels

import billing.PurchaseState

import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.databinding.BottomSheetIapNewBinding
import com.zalvevel.remotecontrol.tv.utils.IAPEvent
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.dialog.BaseBottomSheetDialog
import com.zalvevel.remotecontrol.tv.viewmodel.PaymentViewModel

class BottomSheetIapNew :
    BaseBottomSheetDialog<BottomSheetIapNewBinding>(BottomSheetIapNewBinding::inflate) {
    /**
     * Scoped to the host activity, so its product list and payment state outlive this sheet and
     * are shared with that activity's other fragments.
     */
    val paymentViewModel by activityViewModels<PaymentViewModel>()
    var currentStep = 1

    override fun initData() {

        // Observed with viewLifecycleOwner, so updates stop once the sheet's view is destroyed.
        BillingManager.getInstance(requireActivity()).getProducts()
            .observe(viewLifecycleOwner) {
                Log.d("BaseActivityIap", it.size.toString())
                paymentViewModel.updateProducts(it)
            }
        binding.vm = paymentViewModel
    }

    override fun setupViews() {
    }


    override fun listenLiveData() {

        BillingManager.getInstance(requireActivity()).getPurchaseResult()
            .observe(viewLifecycleOwner) {
                Log.d("BillingManager", it.toString())
                // Runs for every result before the state is inspected, so the view model is
                // notified even for states that fall into the empty else branch.
                paymentViewModel.onPurchaseUpdated()
                when (it.state) {
                    PurchaseState.PURCHASE_SUCCESS -> {
                        Toast.makeText(
                            requireActivity(), getString(
                                R.string.purchase_success
                            ), Toast.LENGTH_SHORT
                        ).show()
                        finishPurchase(productId = it.productId, state = true)
                    }

                    // An already-owned product only shows a toast: finishPurchase is not called,
                    // so nothing is logged and the sheet stays open.
                    PurchaseState.ALREADY_OWNED -> {
                        Toast.makeText(
                            requireActivity(), getString(2132017728), Toast.LENGTH_SHORT
                        ).show()
                    }

                    PurchaseState.PURCHASE_FAILED -> {
                        Toast.makeText(
                            requireActivity(), getString(
                                R.string.purchase_failed
                            ), Toast.LENGTH_SHORT
                        ).show()
                        // A failed purchase also goes through finishPurchase, so the user reaches
                        // MainActivity without buying.
                        finishPurchase(productId = it.productId, state = false)
                    }

                    else -> {}
                }

            }
    }

    override fun setClickListeners() {

        binding.btnLifetime.setOnClickListener {
            startPurchase(SUB_LIFETIME)
        }
        binding.btnWeekly.setOnClickListener {
            startPurchase(SUB_1W)
        }
        binding.btnMonthly.setOnClickListener {
            startPurchase(SUB_1M)
        }
        binding.btnYearly.setOnClickListener {
            startPurchase(SUB_1Y)
        }
        // The offer buttons start the same products as the lifetime and yearly buttons.
        binding.btnLifetimeOffer.setOnClickListener {
            startPurchase(SUB_LIFETIME)
        }
        binding.btnYearlyOffer.setOnClickListener {
            startPurchase(SUB_1Y)
        }
        binding.btnClose.setOnClickListener {
            // Finishes the whole host activity, not just this sheet, without setting a result or
            // opening MainActivity.
            requireActivity().finish()
        }
    }


    // Logs the purchase outcome and continues to the main screen
    fun finishPurchase(productId: String?, state: Boolean) {
        AnalyticsLogger.logPaymentResult(
            ShowPaymentFrom.IAP_TUTORIAL,
            productId,
            state
        )
        AnalyticsLogger.logIapCommon(
            productId = productId,
            show = ShowPaymentFrom.IAP_TUTORIAL
        )
        // The result code is set before MainActivity starts, and the host activity is not finished
        // here.
        requireActivity().setResult(304985)
        requireActivity().startActivity(
            Intent(
                requireActivity(), MainActivity::class.java
            )
        )

    }

    fun startPurchase(productId: String) {
        AnalyticsLogger.logIapEvent(
            ShowPaymentFrom.IAP_TUTORIAL,
            if (paymentViewModel.paymentState.value == false) "click" else null,
            IAPEvent.CLICK_IAP,
            productId
        )
        // The lifetime product is a one-time purchase, the others are subscriptions
        val isLifetime = productId == "sub_lifetime"
        // Only the exact id sub_lifetime takes purchaseProduct and every other id takes subscribe;
        // note that the two calls take the activity and the id in opposite order.
        if (isLifetime) {
            BillingManager.getInstance(requireActivity())
                .purchaseProduct(productId, requireActivity())
        } else {
            BillingManager.getInstance(requireActivity())
                .subscribe(requireActivity(), productId)
        }
    }

}
