/*
 * Holds the payment screen's state: one observable subscription entry per product id, a loading
 * flag, a percentage value and a one-shot close-button event. updatePaymentDetails routes each
 * incoming PaymentDetail into the field whose id matches and then sets progressPercent.
 * countDownShowBtn separately emits the close-button event after a delay. Because the fields are
 * ObservableField, views bound to them see each set() call.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import androidx.lifecycle.SavedStateHandle
import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.pellalia.beta_jsc_lib.bus.PaymentDetail
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.pellalia.beta_jsc_lib.utils.SingleLiveEvent
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PaymentViewModel(application: Application) : BaseViewModel(application, SavedStateHandle()) {
    private val _closeButtonState = lazy {
        SingleLiveEvent<Boolean>()
    }
    /**
     * Both lazies resolve to the same SingleLiveEvent, so values posted through _closeButtonState
     * reach observers of closeButtonLiveData.
     */
    private val _closeButtonLiveData = lazy { _closeButtonState.value }

    fun countDownShowBtn() {
        // The coroutine runs off the main thread, so the value must go out via postValue rather
        // than a direct set.
        viewModelScope.launch(Dispatchers.IO) {
            // Waits 3000 ms before the close button is signalled visible; the wait is cancelled
            // along with viewModelScope if the ViewModel is cleared first.
            delay(3000)
            _closeButtonState.value.postValue(true)
        }
    }

    val progressPercent: ObservableField<Int> = ObservableField(0)


    val isLoading: ObservableField<Boolean> = ObservableField(false)

    @JvmField
    val yearlyPremium: ObservableField<PaymentDetail> =
        ObservableField(
            PaymentDetail(
                "sub_year",
                "Yearly  Premium"
            )
        )
    @JvmField
    val yearlySalePremium: ObservableField<PaymentDetail> =
        ObservableField(
            PaymentDetail(
                "sub_year_sale",
                "Yearly Sale Premium"
            )
        )
    @JvmField
    val monthlyPremium: ObservableField<PaymentDetail> =
        ObservableField(
            PaymentDetail(
                "sub_month",
                "Monthly Premium"
            )
        )
    @JvmField
    val weeklyPremium: ObservableField<PaymentDetail> =
        ObservableField(
            PaymentDetail(
                "sub_week",
                "Weekly  Premium"
            )
        )

    @JvmField
    val weeklyPremiumOffer: ObservableField<PaymentDetail> =
        ObservableField(
            PaymentDetail(
                "sub_week_offer",
                "Weekly  Premium Offer"
            )
        )
    @JvmField
    val weeklySalePremium: ObservableField<PaymentDetail> =
        ObservableField(
            PaymentDetail(
                "sub_week_sale",
                "Weekly Sale Premium"
            )
        )
    /**
     * Read-only view of the shared event, so callers can observe but not post.
     */
    val closeButtonLiveData: LiveData<Boolean> get() = _closeButtonLiveData.value


    fun updatePaymentDetails(listPaymentDetail: MutableList<PaymentDetail>) {
        listPaymentDetail.forEach {
            // Details with an unlisted id are ignored. If an id repeats in the list, the last one
            // wins.
            when (it.id) {
                "sub_year" -> {
                    yearlyPremium.set(it)
                }

                "sub_month" -> {
                    monthlyPremium.set(it)

                }

                "sub_week" -> {
                    weeklyPremium.set(it)

                }

                "sub_week_sale" -> {
                    weeklySalePremium.set(it)

                }

                "sub_year_sale" -> {
                    yearlySalePremium.set(it)

                }

                "sub_week_offer" -> {
                    weeklyPremiumOffer.set(it)

                }


            }

        }
        val billingManager = BillingManager.getInstance(getApplication())
        billingManager.listPurchasesById("sub_year")
        billingManager.listPurchasesById("sub_month")
        val yearPrice = 0.0
        val monthPrice = 0.0
        val monthPriceToYear = monthPrice / 12

        // The percentage is (monthPriceToYear - yearPrice / 12) / monthPriceToYear * 100,
        // truncated toward zero by toInt().
        val numberPercent = ((monthPriceToYear - yearPrice / 12) / monthPriceToYear * 100).toInt()
        progressPercent.set(numberPercent)

    }
}
