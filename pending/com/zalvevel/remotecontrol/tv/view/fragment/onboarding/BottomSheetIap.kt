/*
 * Bottom sheet paywall that shows the weekly subscription price, starts a purchase when the user
 * taps it, and reacts to the billing result. It shares an activity-scoped PaymentViewModel with
 * its host. Price details and purchase results both come from the BillingManager singleton and are
 * observed on the view lifecycle. A PURCHASED or CANCELED result leads to finishPurchase, which
 * logs the outcome and opens MainActivity.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import app.analytics.AnalyticsLogger
import billing.StatePurchase
import cache.AppCache
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.zalvevel.remotecontrol.tv.BuildConfig
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.databinding.BottomSheetIapBinding
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.utils.IAPEvent
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.dialog.BaseBottomSheetDialog
import com.zalvevel.remotecontrol.tv.viewmodel.PaymentViewModel

class BottomSheetIap : BaseBottomSheetDialog<BottomSheetIapBinding>(
    BottomSheetIapBinding::inflate
) {
    private val viewModelDelegate by activityViewModels<PaymentViewModel>()
    var mode = 1

    override fun initListeners() {
        // Each emitted list of payment details is copied into the view model, so the price getters
        // used below read whatever the billing library last delivered.
        BillingManager.getInstance(requireActivity()).listPaymentDetail.observe(viewLifecycleOwner) {
            Log.d("BaseActivityIap", it.size.toString())
            paymentViewModel.updatePaymentDetails(it)
        }
        // This hands the view model to the layout's data binding, so bound views follow its
        // values.
        viewBinding().paymentViewModel = paymentViewModel
    }

    override fun initViews() {
    }

    override fun initObservers() {
        // With no "device" entry in AppCache, the discounted offer's price is shown with the
        // reduce label; with one, the regular weekly price is shown. These are read once here, so
        // later price updates do not change this text.
        val device = AppCache.data["device"] as Device?
        if (device == null) {
            viewBinding().discountText.text = requireContext().getString(R.string.txt_discount_percent,
                paymentViewModel.weeklyPremiumOffer.value?.getPrices(),
                getString(R.string.txt_reduce))
            viewBinding().originalPriceText.text = paymentViewModel.weeklyPremiumOffer.value?.getPrices()
        } else {
            viewBinding().discountText.text = requireContext().getString(R.string.txt_start_with,
                paymentViewModel.weeklyPremium.value?.getPrices()
            )
            viewBinding().originalPriceText.text = paymentViewModel.weeklyPremium.value?.getPrices()
        }
    }

    override fun initAdapters() {
        // Every result clears the loading flag first. Only PURCHASED and CANCELED call
        // finishPurchase; UNKNOWN shows a toast and leaves the sheet as it is.
        BillingManager.getInstance(requireActivity()).listResultEventPurchase.observe(
            viewLifecycleOwner
        ) {
            Log.d("BillingManager", it.toString())
            paymentViewModel.isLoading.postValue(false)
            when (it.statePurchase) {
                StatePurchase.PURCHASED -> {
                    Toast.makeText(requireActivity(), getString(R.string.label_bought), Toast.LENGTH_SHORT).show()
                    finishPurchase(it.idProduct, true)
                }

                StatePurchase.UNKNOWN -> {
                    Toast.makeText(requireActivity(), getString(R.string.text_invalid), Toast.LENGTH_SHORT).show()
                }
                StatePurchase.CANCELED -> {
                    Toast.makeText(requireActivity(), getString(R.string.payment_canceled), Toast.LENGTH_SHORT).show()
                    finishPurchase(it.idProduct, false)
                }
            }
        }
    }

    override fun initBackPress() {
        // Every view here buys ID_WEEK except titleText, which buys ID_BUTTON.
        viewBinding().iconImage.setOnClickListener { startPurchase(BuildConfig.ID_WEEK) }
        viewBinding().periodText.setOnClickListener { startPurchase(BuildConfig.ID_WEEK) }
        viewBinding().priceText.setOnClickListener { startPurchase(BuildConfig.ID_WEEK) }
        viewBinding().descriptionText.setOnClickListener { startPurchase(BuildConfig.ID_WEEK) }
        viewBinding().dividerView.setOnClickListener { startPurchase(BuildConfig.ID_WEEK) }
        viewBinding().footerView.setOnClickListener { startPurchase(BuildConfig.ID_WEEK) }
        viewBinding().buttonView.setOnClickListener { startPurchase(BuildConfig.ID_WEEK) }
        viewBinding().titleText.setOnClickListener { startPurchase(BuildConfig.ID_BUTTON) }
    }

    /**
     * This is backed by activityViewModels, so it is the same instance the host activity and its
     * other fragments get.
     */
    val paymentViewModel: PaymentViewModel
        get() = viewModelDelegate

    /**
     * Both outcomes set result code 304985 on the host activity and start MainActivity. This
     * method neither dismisses the sheet nor finishes the activity.
     */
    fun finishPurchase(idProduct: String, isPurchase: Boolean) {
        AnalyticsLogger.logPaymentResult(ShowPaymentFrom.IAP_TUTORIAL,idProduct, isPurchase)
        AnalyticsLogger.logIapCommon(idProduct, ShowPaymentFrom.IAP_TUTORIAL)
        requireActivity().setResult(304985)
        requireActivity().startActivity(Intent(requireActivity(), MainActivity::class.java))
    }

    /**
     * The "click" label is sent only when isLoading is exactly false; a null or true value sends
     * null. This method does not set the loading flag itself.
     */
    fun startPurchase(productId: String) {
        AnalyticsLogger.logIapEvent(
            ShowPaymentFrom.IAP_TUTORIAL,
            if (paymentViewModel.isLoading.value == false) "click" else null,
            IAPEvent.CLICK_IAP,
            productId
        )
        BillingManager.getInstance(requireActivity()).buySubscription(requireActivity(), productId)
    }
}
