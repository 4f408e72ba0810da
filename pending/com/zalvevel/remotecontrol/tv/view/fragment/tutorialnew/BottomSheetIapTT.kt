/*
 * Shows a paywall bottom sheet with weekly, monthly, yearly, lifetime and special-offer plans, a
 * pager of customer quotes and a Continue button that buys the selected plan. initData copies
 * product details from the IapManager singleton into the activity-scoped PaymentViewModel, and
 * onResume fills the price texts from whatever the view model holds at that moment. currentPage
 * records the chosen plan and decides which product Continue buys. Results come back through
 * purchaseResultLiveData, and two of its states go on to finishWithPurchase, which logs analytics,
 * sets an activity result and opens MainActivity.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import app.analytics.AnalyticsLogger

import tutorial.TestimonialAdapter

import prefs.AppPreferences

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pellalia.beta_jsc_lib.iap.IapManager
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.utils.IAPEvent
import com.zalvevel.remotecontrol.tv.utils.PriceUtils
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.dialog.BaseBottomSheetDialog
import com.zalvevel.remotecontrol.tv.viewmodel.PaymentViewModel

import databinding.BottomIapNewTtBinding

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BottomSheetIapTT : BaseBottomSheetDialog<BottomIapNewTtBinding>(
    BottomIapNewTtBinding::inflate
) {

    /**
     * Scoped to the host activity, so every fragment of that activity shares this view model and
     * the product details it holds.
     */
    val paymentViewModel: PaymentViewModel by activityViewModels()

    /**
     * The plan index set by the layout clicks: 0 weekly, 1 monthly, 2 yearly, 3 lifetime, 4
     * special offer; it starts at 1.
     */
    var currentPage: Int = 1

    /**
     * Each pair holds a quote and the name shown under it, and the list is given to
     * TestimonialAdapter in onBindData.
     */
    val testimonials = listOf(
        Pair(
            "Works like a charm for me 5 stars all the way. I was looking for my remote and couldn’t find it so this app was a life saver. Thanks!",
            "Maria K"
        ),
        Pair(
            "I lost my TV remote and found this app. I really like it, it works perfectly! I don’t know why I’ve been using a regular TV remote all my life",
            "Laura Green"
        ),
        Pair(
            "I really love this app cause I can use it when I’ve lost my remote recently",
            "Daniel Moore"
        ),
        Pair(
            "I’ve lost  the remote. This connected more easily than any remote or app I’ve tried before. Good job",
            "Maria K"
        )
    )


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Sets the sheet to fully expanded each time it is shown, so it does not open at its
            // peek height.
            this.setOnShowListener { shownDialog ->
                (shownDialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Lifetime prices are written first, and each branch below may then overwrite them.
        val lifetime = paymentViewModel.lifetimeDetail.value
        if (lifetime != null && lifetime.prices != null) {
            binding.tvPrice.text = lifetime.prices
            binding.tvUnlockPrice.text = getString(R.string.button_unlock, lifetime.prices)
        }
        // A Device stored under "device" switches the texts to yearly free-trial wording; the cast
        // throws if that entry holds any other type.
        val fromNoti = ConfigStore.values["device"] as Device?

        if (fromNoti != null) {
            // If the yearly details or their price are missing, the lifetime price written above
            // stays, and the description and button keep their layout text.
            paymentViewModel.yearlyDetail.value?.let {
                if (it.prices != null) {
                    binding.tvPrice.text = it.prices
                    binding.tvUnlockPrice.text = getString(R.string.button_unlock, it.prices)
                    binding.tvDescription.text =
                        getString(R.string.upgrade_to_take_advantage, paymentViewModel.yearlyDetail.value?.prices)
                    binding.btnContinue.text = getString(R.string.start_your_3_days_free_trial)

                }

            }
        } else {
            binding.tvDescription.text = getString(R.string.access_all_features)
            binding.btnContinue.text = getString(R.string.get_lifetime_access)
            paymentViewModel.lifetimeDetail.value?.let {
                if (it.prices != null) {
                    binding.tvPrice.text = it.prices
                    binding.tvUnlockPrice.text = getString(R.string.button_unlock, it.prices)
                }
            }
        }

        // Monthly and weekly prices are filled in both branches, passing counts of 4 and 52 with
        // the micros amount to formatWeeklyPrice.
        paymentViewModel.monthlyDetail.value?.let {
            binding.tvMonthlyPrice.text = it.prices
            binding.tvMonthlyPerWeek.text = getString(
                R.string.paywall_per_week_billed,
                PriceUtils.formatWeeklyPrice(4, it.priceAmountMicros, it.prices)
            )
        }
        paymentViewModel.weeklyDetail.value?.let {
            binding.tvWeeklyPrice.text = it.prices
            binding.tvWeeklyNote.text = getString(
                R.string.button_unlock,
                PriceUtils.formatWeeklyPrice(52, it.priceAmountMicros, it.prices)
            )
        }
    }


    override fun initData() {
        IapManager.getInstance(requireActivity()).productDetailsLiveData()
            .observe(this.viewLifecycleOwner) {
                Log.d("BaseActivityIap", it.size.toString())
                paymentViewModel.setProductDetails(it)
            }
    }


    override fun onBindData() {
        // Uses currentPage so the first selection matches the product Continue would buy.
        binding.setSelectedPlan(currentPage)

        val adapter = TestimonialAdapter(testimonials)
        binding.viewPager2.adapter = adapter
        binding.viewPager2.offscreenPageLimit = 4

        binding.dotsIndicator.attachTo(binding.viewPager2)

        // Auto scroll
        lifecycleScope.launch {
            while (true) {
                delay(3000)
                val count = binding.viewPager2.adapter?.itemCount ?: 0
                // The check avoids a modulo by zero when the adapter is null or empty; with 4
                // quotes, item 3 moves to (3 + 1) % 4 = 0 and wraps to the first.
                if (count > 0) {
                    val nextItem = (binding.viewPager2.currentItem + 1) % count
                    binding.viewPager2.setCurrentItem(nextItem, true)
                }
            }
        }
    }

    override fun listenLiveData() {
        IapManager.getInstance(requireActivity()).purchaseResultLiveData()
            .observe(this.viewLifecycleOwner) {
                Log.d("BillingManager", it.toString())
                // Called for every result before the status is checked, including the states that
                // show nothing.
                paymentViewModel.onPurchaseResult()
                // States 0 and 3 complete the purchase, state 4 only shows a message
                when (it.status.ordinal) {

                    0 -> {
                        Toast.makeText(
                            requireActivity(),
                            getString(2132018123),
                            Toast.LENGTH_SHORT
                        ).show()
                        finishWithPurchase(it.productId, false)
                    }

                    3 -> {
                        Toast.makeText(
                            requireActivity(),
                            getString(2132018144),
                            Toast.LENGTH_SHORT
                        ).show()
                        finishWithPurchase(it.productId, true)
                    }

                    4 -> {
                        Toast.makeText(
                            requireActivity(),
                            getString(2132017728),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    else -> {}
                }
            }
    }

    override fun setupClickListeners() {
        // These two buttons buy at once and leave currentPage and the selection unchanged.
        binding.btnWeekly.setOnClickListener { startPurchase("sub_weekly_standard") }
        binding.btnMonthly.setOnClickListener { startPurchase("sub_monthly_standard") }
        binding.layoutWeekly.setOnClickListener {
            currentPage = 0
            binding.setSelectedPlan(currentPage)
        }
        binding.layoutMonthly.setOnClickListener {
            currentPage = 1
            binding.setSelectedPlan(currentPage)
        }
        binding.layoutYearly.setOnClickListener {
            currentPage = 2
            binding.setSelectedPlan(currentPage)
        }
        binding.layoutLifetime.setOnClickListener {
            currentPage = 3
            binding.setSelectedPlan(currentPage)
        }
        binding.layoutSpecialOffer.setOnClickListener {
            currentPage = 4
            binding.setSelectedPlan(currentPage)
        }
        binding.btnContinue.setOnClickListener {
            // Pages 3 and 4 both fall to else, so the special offer buys sub_lifetime as well.
            when (currentPage) {
                0 -> startPurchase("sub_weekly_standard")
                1 -> startPurchase("sub_monthly_standard")
                2 -> startPurchase("sub_annual_standard")
                else -> startPurchase("sub_lifetime")
            }
        }
    }

    /**
     * Logs the result and a common IAP event under IAP_TUTORIAL, sets the host activity's result
     * code and starts MainActivity; it neither dismisses this sheet nor finishes the activity.
     */
    fun finishWithPurchase(sku: String, isSuccess: Boolean) {
        val from = ShowPaymentFrom.IAP_TUTORIAL
        AnalyticsLogger.logPaymentResult(from, sku, isSuccess)
        AnalyticsLogger.logIapCommon(sku, from)
        requireActivity().setResult(304985)
        requireActivity().startActivity(Intent(requireActivity(), MainActivity::class.java))

    }

    fun startPurchase(productId: String) {

        AnalyticsLogger.logIapEvent(
            ShowPaymentFrom.IAP_TUTORIAL,
            if (paymentViewModel.isClicked.value == false) "click" else null,
            IAPEvent.CLICK_IAP,
            productId
        )
        // Only sub_lifetime goes through the one-time purchaseProduct call, and every other id
        // goes through subscribe, which takes its arguments in the reverse order.
        if (productId == "sub_lifetime") {
            IapManager
                .getInstance(requireActivity())
                .purchaseProduct(
                    productId, requireActivity()
                )
        } else {
            IapManager
                .getInstance(requireActivity())
                .subscribe(requireActivity(), productId)
        }
    }
}
