/*
 * Runs the tutorial's purchase screen. It loads store products into the PaymentViewModel it shares
 * with the host activity, starts purchases from its buttons and reacts to results from the
 * BillingManager singleton. When an item is bought or already owned, it logs analytics, sets the
 * activity result, clears the "is_first_open_app" preference and opens MainNewActivity. The view
 * model's showedItem value decides whether the user may leave without buying, through either the
 * close button or back press.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import app.analytics.AnalyticsLogger
import billing.BillingResponseCode
import prefs.AppPreferences
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.pellalia.beta_jsc_lib.bus.PaymentDetail
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.utils.IAPEvent
import com.zalvevel.remotecontrol.tv.view.activity.MainNewActivity
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment
import com.zalvevel.remotecontrol.tv.viewmodel.PaymentViewModel
import databinding.FragmentIapNoDeviceBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FragmentIapNoDevice : BaseFragment<FragmentIapNoDeviceBinding>(
    createBinding = FragmentIapNoDeviceBinding::inflate
) {

    /**
     * activityViewModels scopes the PaymentViewModel to the host activity, so other fragments of
     * that activity that use the same call get this instance and its LiveData.
     */
    val viewModelLazy = activityViewModels<PaymentViewModel>()

    val paymentViewModel: PaymentViewModel
        get() = viewModelLazy.value

    override fun onResume() {
        super.onResume()
        // The safe call leaves the format argument null while no PaymentDetail has been stored
        // yet; the text is rewritten on every resume, so a later visit shows the loaded price.
        val priceIap = paymentViewModel.paymentDetail.value as PaymentDetail?
        binding().tvPrice.text =
            this.getString(R.string.initial_condition_please_purchase_pay_5_dollar, (priceIap?.prices))
        // Fade in the price text after a short delay.
        lifecycleScope.launch {
            // The coroutine belongs to the fragment's lifecycleScope, so the fade is cancelled if
            // the fragment is destroyed within the 3000 ms. Each resume launches a fresh one.
            delay(3000)
            binding().tvPrice.animate().alpha(1f)
        }
    }

    override fun initData() {

        // Every product list the billing singleton emits is copied into the view model. Observing
        // with viewLifecycleOwner stops delivery once this fragment's view is destroyed.
        BillingManager.getInstance(requireActivity()).listSkuDetail.observe(viewLifecycleOwner) {
            Log.d(
                "BaseActivityIap",
                it.size.toString() + ""

            )
            paymentViewModel.setListPurchaseItem(it)
        }

        paymentViewModel.getListIAP()
        AnalyticsLogger.logIapEvent(
            show = ShowPaymentFrom.IAP_TUTORIAL,
            iapState = IAPEvent.SHOW_IAP_FIRST
        )
    }

    override fun setupView() {
        val btnClose: ImageView = binding().btnClose
        setupTopView(btnClose)

        // Paint the title text with a vertical gradient as tall as its text size.
        val shader1 = binding().tvTitle
        // The gradient spans y=0 to y=textSize, so a 24 px title blends from app_color at the top
        // to remote_color at 24 px. CLAMP extends the edge colours, so any wrapped lines below
        // stay remote_color.
        val shader = LinearGradient(
            0f,
            0f,
            0f,
            shader1.textSize,
            intArrayOf(
                ContextCompat.getColor(requireContext(), R.color.app_color),
                ContextCompat.getColor(requireContext(), R.color.remote_color)
            ),
            null,
            Shader.TileMode.CLAMP
        )
        binding().tvTitle.getPaint().setShader(shader)
    }

    override fun onPrepare() {

    }

    override fun observeLiveData() {

        // The close button only becomes visible and fades in once showedItem turns true. Nothing
        // here hides it again if the value later goes false.
        paymentViewModel.showedItem.observe(this) { visible ->
            if (visible) {
                binding().btnClose.visibility = View.VISIBLE
                binding().btnClose.animate().alpha(1f)
            }
        }


        // Every purchase event first calls showListIAP and then branches on its response code.
        // Codes not listed below are ignored after that call.
        BillingManager.getInstance(requireActivity()).purchasedEvent.observe(viewLifecycleOwner) { event ->
            Log.d(
                "BillingManager",
                event.toString()
            )
           paymentViewModel.showListIAP()

            when (event.code) {
                // An already-owned item takes the same exit as a fresh purchase. The difference is
                // that the payment result is logged with success false.
                BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    Toast.makeText(
                        requireActivity(),
                        getString(2132018123),
                        Toast.LENGTH_SHORT
                    ).show()

                    val from = ShowPaymentFrom.FIRST_OPEN
                    AnalyticsLogger.logPaymentResult(from, event.productId, false)
                    AnalyticsLogger.logIapCommon(event.productId, from)
                    requireActivity().setResult(304985)
                    AppPreferences.put(false, "is_first_open_app")
                    openActivity(MainNewActivity::class.java, true)
                }

                // A cancelled purchase only shows a toast, so the user stays on this screen.
                BillingResponseCode.USER_CANCELED -> {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.canceled),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // A completed purchase sets the activity result and clears the first-open flag
                // before leaving. Then the next launch no longer starts from the first-open flow.
                BillingResponseCode.ITEM_PURCHASED -> {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.item_purchased),
                        Toast.LENGTH_SHORT
                    ).show()
                    val from = ShowPaymentFrom.FIRST_OPEN
                    AnalyticsLogger.logPaymentResult(from, event.productId, true)
                    AnalyticsLogger.logIapCommon(event.productId, from)
                    requireActivity().setResult(304985)
                    AppPreferences.put(false, "is_first_open_app")
                    openActivity(MainNewActivity::class.java, true)

                }

                else -> {}
            }

        }
    }


    override fun setListeners() {
        binding().btnPurchase.setOnClickListener{
            viewModelLazy.value.buyItem(item = null, from = ShowPaymentFrom.FIRST_OPEN, requireActivity())
        }
        binding().btnClose.setOnClickListener {
            val skipGuide = paymentViewModel
            skipGuide.showSkip(
                content = IAPEvent.SKIP,
                from = ShowPaymentFrom.FIRST_OPEN
            )
        }
        // Back press only leaves the tutorial once the close button is available.
        requireActivity().onBackPressedDispatcher.addCallback {
            val isSkipped = paymentViewModel.showedItem.value == true
            if (isSkipped) {
                AppPreferences.put(false, "is_first_open_app")
                openActivity(MainNewActivity::class.java, true)
            }
        }

        binding().btnMonthly.setOnClickListener {
            // This is a debounce. Taps are ignored while isClickable is false, and the main-looper
            // handler turns it back on after 500 ms. For example, two taps 200 ms apart start only
            // one monthly purchase.
            if (!it.isClickable) return@setOnClickListener
            it.isClickable = false
            paymentViewModel.pakageMonthly(requireActivity(), ShowPaymentFrom.FIRST_OPEN)
            Handler(Looper.getMainLooper()).postDelayed({
                it.isClickable = true
            }, 500)
        }
        binding().btnWeekly.setOnClickListener {
            if (!it.isClickable) return@setOnClickListener
            // The same 500 ms guard applies here. It keeps a quick double tap from starting two
            // weekly purchase flows.
            it.isClickable = false
            paymentViewModel.pakageEveryWeeks(
                requireActivity(),
                ShowPaymentFrom.FIRST_OPEN
            )
            Handler(Looper.getMainLooper()).postDelayed({
                it.isClickable = true
            }, 500)
        }
        binding().btnYearly.setOnClickListener {
            if (!it.isClickable) return@setOnClickListener
            // The same 500 ms guard applies here. It keeps a quick double tap from starting two
            // yearly purchase flows.
            it.isClickable = false

            paymentViewModel.pakageEveryYears(
                requireActivity(),
                ShowPaymentFrom.FIRST_OPEN
            )
            Handler(Looper.getMainLooper()).postDelayed({
                it.isClickable = true
            }, 500)
        }
        binding().tvTitle.setOnClickListener {
        }
    }
}
