/*
 * Serves as the common base for the purchase screens, built on base.BaseActivity with a view
 * binding. initData reads which source opened the screen and whether to check for the IAP dialog,
 * then observes billing product data. listenLiveData observes purchase results, and both observers
 * forward to the BaseActivityIap helper classes. onPurchaseComplete logs the outcome and either
 * moves on to MainActivity or returns to the caller with a result code. It also holds the slider
 * items and starts auto-scrolling for the purchase carousel.
 */
package com.zalvevel.remotecontrol.tv.view.activity.base

import android.util.Log
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsLogger
import base.BaseActivity
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.adapter.SliderIap
import com.zalvevel.remotecontrol.tv.viewmodel.PaymentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.AppPreferences

abstract class BaseActivityIap<VB : ViewBinding>(inflate: (LayoutInflater) -> VB) :
    BaseActivity<VB>(inflate) {
    internal val paymentViewModel: PaymentViewModel by viewModels()
     lateinit var showPaymentFrom: ShowPaymentFrom
     var checkShowIapDialog = false

    fun getPaymentViewModel() = paymentViewModel

    override fun initData() {
        // A missing extra or one of another type falls back to ON_BOARDING, so showPaymentFrom is
        // always set after this line.
        showPaymentFrom = intent.getSerializableExtra("ShowPaymentFrom")
                as? ShowPaymentFrom ?: ShowPaymentFrom.ON_BOARDING
        checkShowIapDialog = intent.getBooleanExtra("checkShowIapDialog", false)
        Log.d(
            "showPaymentFrom",
            "${showPaymentFrom.toString()} --- ${checkShowIapDialog}"
        )
        // Bound to this activity's lifecycle. Each product update is handed to a new
        // BaseActivityIapInitData1 built with this activity.
        BillingManager.getInstance(this).getProductLiveData.observe(this) {
            BaseActivityIapInitData1(this).invoke(it)
        }
    }

    override fun listenLiveData() {
        BillingManager.getInstance(this).purchaseLiveData.observe(this) {
            BaseActivityIapListenLiveData1(this).invoke(it)
        }
    }

    fun onPurchaseComplete(productId: String, success: Boolean) {
        AnalyticsLogger.logPaymentResult(showPaymentFrom, productId, success)
        // When opened from on-boarding it starts MainActivity, finishes, and clears
        // "is_first_open_app". Otherwise it just finishes. Both branches log the purchase and set
        // the same result code.
        if (showPaymentFrom == ShowPaymentFrom.ON_BOARDING) {
            openActivityAndFinish(MainActivity::class.java, true)
            AppPreferences.put(false, "is_first_open_app")
            AnalyticsLogger.logIapCommon(
                productId,
                showPaymentFrom
            )
            setResult(304985)
        } else {
            AnalyticsLogger.logIapCommon(
                productId,
                showPaymentFrom
            )
            setResult(304985)
            finish()
        }
    }

    private val sliderItems =
        arrayListOf(
            SliderIap(R.string.title_slider_iap_1, R.drawable.ic_slider_iap_1),
            SliderIap(R.string.title_slider_iap_2, R.drawable.ic_slider_iap_2),
            SliderIap(R.string.title_slider_iap_3, R.drawable.ic_slider_iap_3),
            SliderIap(R.string.title_slider_iap_4, R.drawable.ic_slider_iap_4),
            SliderIap(R.string.title_slider_iap_5, R.drawable.ic_slider_iap_5),
            SliderIap(R.string.title_slider_iap_6, R.drawable.ic_slider_iap_6)
        )

    /**
     * Starts true, and being internal, other code in the module can stop or resume the
     * auto-scroll.
     */
    internal var isAutoScrolling: Boolean = true
    fun getSliderItems() = sliderItems

    /**
     * The scroll loop runs on the main thread within lifecycleScope, so it is cancelled when the
     * activity is destroyed.
     */
    fun startAutoScroll(rcv: RecyclerView) {
        lifecycleScope.launch(Dispatchers.Main) {
            runAutoScroll(rcv)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each time the screen resumes it clears the loading flag, so a loading state left from
        // before does not stay visible.
        paymentViewModel.isLoading.set(false)
    }
}
