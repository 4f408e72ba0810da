/*
 * Shows a paywall that chooses between a weekly and a yearly product from the mode field, with a
 * price line rebuilt each time the screen resumes. All purchase buttons go through purchase(),
 * which logs a click event and starts either a one-time purchase or a subscription through
 * IapManager. The view model is prepared in initView and bound in initData, and it supplies the
 * payment detail, the purchase flag and the close-button signal. The close button leads to the
 * main screen when the paywall was opened from onboarding and otherwise returns result -999. Back
 * presses, once the close button is showing, always return -999.
 */
package com.zalvevel.remotecontrol.tv.view.activity.iap

import app.analytics.AnalyticsLogger
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import com.pellalia.beta_jsc_lib.bus.PaymentDetail
import com.pellalia.beta_jsc_lib.iap.IapManager
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.databinding.ActivityIapNewBinding
import com.zalvevel.remotecontrol.tv.utils.IAPEvent
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.base.PaymentBaseActivity
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom

class IapNewActivity : PaymentBaseActivity<ActivityIapNewBinding>(ActivityIapNewBinding::inflate) {

    /**
     * Value 1 selects SUB_WEEK and the price-formatted yearly1 text. Any other value selects
     * SUB_YEAR and the fixed yearly2 text.
     */
    var mode = 1

    /**
     * This runs on every return to the foreground, so the text shows whatever payment detail the
     * view model holds at that moment.
     */
    override fun onResume() {
        super.onResume()
        if (mode == 1) {
            // The cast throws if the LiveData holds something other than a PaymentDetail. A null
            // value passes a null prices argument to the format string.
            val paymentDetail = viewModel.paymentDetail.value as PaymentDetail?
            binding.textView8.text = getString(
                R.string.label_contain_yearly1,
                paymentDetail?.prices
            )
        } else {
            binding.textView8.text = getString(R.string.label_contain_yearly2)
        }
    }

    override fun initView() {
        binding.btnClose.marginStatusBar()
        viewModel.prepare()
        val paint = binding.textView5.paint
        val width = paint.measureText(binding.textView5.text.toString())
        // The gradient runs blue to green from (0, 0) to (text width, text size), with CLAMP
        // holding the end colours beyond. A 200px-wide label at 32px text size ends at (200, 32).
        val textShader: Shader = LinearGradient(
            0f,
            0f,
            width,
            binding.textView5.textSize,
            intArrayOf(
                ContextCompat.getColor(this, R.color.colorBlue), ContextCompat.getColor(this, R.color.colorGreen)
            ), null, Shader.TileMode.CLAMP
        )
        binding.textView5.paint.shader = textShader
    }

    override fun initData() {
        super.initData()
        binding.viewModel = viewModel
        screenName = "iap_main_2"
        AnalyticsLogger.logIapEvent(showPaymentFrom, iapState = IAPEvent.SHOW_IAP, from = screenName)
    }

    override fun listenLiveData() {
        super.listenLiveData()
        // A true value shows the close button and fades it in to full opacity. A false value does
        // not hide it again.
        viewModel.showCloseButton().observe(this) { status ->
            if (status) {
                binding.btnClose.visibility = View.VISIBLE
                binding.btnClose.animate()
                    .alpha(1f)
            }
        }
    }

    override fun listeners() {
        binding.btnClose.setOnClickListener {
            AnalyticsLogger.logIapEvent(showPaymentFrom, iapState = IAPEvent.CLOSE_IAP)
            // Onboarding entries go on to the main screen, and any other entry returns -999 to the
            // caller.
            if (showPaymentFrom == ShowPaymentFrom.ON_BOARDING) {
                openActivity(MainActivity::class.java, true)
            } else {
                setResult(-999)
                finish()
            }
        }
        binding.noThank.setOnClickListener { }
        binding.continueTrial.setOnClickListener {
            // With mode 1 this starts SUB_WEEK, and with mode 2 or any other value it starts
            // SUB_YEAR.
            purchase(
                if (mode == 1)  {
                    IapManager.SUB_WEEK
                } else {
                    IapManager.SUB_YEAR
                }
            )
        }
        binding.restore.setOnClickListener {
            if (viewModel.isPurchased.value == true) {
                Toast.makeText(this, R.string.purchased_successful, Toast.LENGTH_SHORT)
                    .show()
            } else {
                Toast.makeText(this, R.string.purchased_fail, Toast.LENGTH_SHORT)
                    .show()
            }
        }
        binding.term.setOnClickListener {
            purchase(
                if (mode == 1)  {
                    IapManager.SUB_WEEK
                } else  {
                    IapManager.SUB_YEAR
                }
            )
        }
        binding.policy.setOnClickListener {
            purchase(
                if (mode == 1)   {
                    IapManager.SUB_WEEK
                } else {
                    IapManager.SUB_YEAR
                }
            )
        }


        binding.continueMain.setOnClickListener {
            purchase(
                if (mode == 1)   {
                    IapManager.SUB_WEEK
                } else{
                    IapManager.SUB_YEAR
                }
            )
        }
        // The enabled callback takes every back press and closes only once showCloseButton holds
        // true. Unlike the close button, it never routes to the main screen.
        onBackPressedDispatcher.addCallback {
            if (viewModel.showCloseButton().value == true) {
                AnalyticsLogger.logIapEvent(showPaymentFrom, iapState = IAPEvent.CLOSE_IAP)
                setResult(-999)
                finish()
            }
        }
    }

    fun purchase(productId: String) {
        // "click" is sent only when isPurchased is exactly false. A true or not-yet-set flag sends
        // null.
        AnalyticsLogger.logIapEvent(
            showPaymentFrom,
            if (viewModel.isPurchased.value == false) "click" else null,
            IAPEvent.CLICK_IAP,
            productId,
            screenName
        )
        // Only the literal "sub_lifetime" goes to the one-time purchase call, and the weekly and
        // yearly ids go to subscribe.
        if (productId == "sub_lifetime") {
            IapManager.getInstance(this)
                .purchase(productId, this)
        } else {
            IapManager.getInstance(this)
                .subscribe(this, productId)
        }
    }
}
