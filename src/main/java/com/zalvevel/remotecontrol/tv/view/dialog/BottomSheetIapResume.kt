/*
 * Shows a purchase bottom sheet bound to the activity-scoped PaymentViewModel, which the layout
 * reads through data binding. Product details flow from BillingManager's listPaymentDetail into
 * the view model. Purchase events clear the loading flag, and a failure or success then shows a
 * toast, logs analytics, sets an activity result and closes the sheet. The close icon fades in
 * once the view model's closeButtonLiveData emits true. Every close path shown calls onDismiss so
 * the caller learns the sheet is gone, and the title starts a purchase through
 * IapResumeClickListener.
 */
package com.zalvevel.remotecontrol.tv.view.dialog

import app.analytics.AnalyticsLogger
import android.content.DialogInterface
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.zalvevel.remotecontrol.tv.R
import app.databinding.BasePaymentBinding
import app.ui.dialog.IapResumeClickListener
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.viewmodel.PaymentViewModel
import prefs.AppPreferences

class BottomSheetIapResume(val onDismiss: () -> Unit) :
    BaseBottomSheetDialog<BasePaymentBinding>(BasePaymentBinding::inflate) {
    /**
     * A cancel already closes the dialog, so only the caller's callback is needed here.
     */
    override fun onCancel(dialog: DialogInterface) {
        onDismiss()
    }

    /**
     * activityViewModels gives the same instance the host activity and its other fragments use.
     */
    val viewModel by activityViewModels<PaymentViewModel>()


    override fun initListeners() {
        // This is observed with viewLifecycleOwner, so updates stop once the sheet's view is
        // destroyed.
        BillingManager.getInstance(requireActivity()).listPaymentDetail.observe(viewLifecycleOwner) {
            Log.d("BaseActivityIap", it.size.toString())
            viewModel.updatePaymentDetails(it.toMutableList())
        }
        // The view model is assigned so that the layout's binding expressions read from it.
        binding.viewModel = viewModel
    }

    override fun initViews() {
        viewModel.countDownShowBtn()

        // Stores false under the show_iap_resume key each time the sheet's views are set up.
        AppPreferences.put(false, "show_iap_resume")
    }

    override fun initObservers() {
    }

    override fun initAdapters() {
        // Only a true value reveals the icon, and the alpha animates up to 1 from its current
        // value. A false value leaves the icon unchanged.
        viewModel.closeButtonLiveData.observe(this) {
            if (it) {
                binding.iconView.visibility = View.VISIBLE
                binding.iconView.animate().alpha(1f)
            }
        }


        BillingManager.getInstance(requireActivity()).eventPurchase.observe(viewLifecycleOwner) {
            Log.d("BillingManager", it.toString())
            // Loading is cleared for every event, including pending and unhandled states.
            viewModel.isLoading.set(false)

            // The branch depends on the enum's declaration position. Ordinals other than 0, 3 and
            // 4 only clear loading and leave the sheet open.
            val purchaseState = it.statePurchase

            // 0: purchase failed, 3: purchase succeeded, 4: purchase pending
            when (purchaseState.ordinal) {
                0 -> {

                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.purchase_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                    AnalyticsLogger.logPaymentResult(ShowPaymentFrom.FIRST_OPEN, it.idProduct, false)
                    AnalyticsLogger.logIapCommon(it.idProduct, ShowPaymentFrom.FIRST_OPEN)
                    // Failure and success set the same result code, so the result alone does not
                    // tell them apart.
                    requireActivity().setResult(304985)

                    dismiss()
                    onDismiss()
                }

                3 -> {
                    Toast.makeText(
                        requireActivity(), getString(R.string.buy_success), Toast.LENGTH_SHORT
                    ).show()
                    AnalyticsLogger.logPaymentResult(ShowPaymentFrom.FIRST_OPEN, it.idProduct, true)
                    AnalyticsLogger.logIapCommon(it.idProduct, ShowPaymentFrom.FIRST_OPEN)
                    requireActivity().setResult(304985)
                    dismiss()
                    onDismiss()
                }

                // A pending purchase only shows a toast, and the sheet stays open for a later
                // event.
                4 -> {

                    Toast.makeText(
                        requireActivity(), getString(R.string.purchase_pending), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

    }

    override fun initBackPress() {

        // The icon and the other text views act as close buttons; the title (Continue) buys the weekly plan.
        binding.iconView.setOnClickListener {
            // dismiss comes first and onDismiss runs afterwards, the same order used by every
            // close handler below.
            dismiss()
            onDismiss()
        }
        binding.badgeText.setOnClickListener {
            dismiss()
            onDismiss()
        }
        binding.subtitleText.setOnClickListener {
            dismiss()
            onDismiss()
        }

        binding.priceText.setOnClickListener {
            dismiss()
            onDismiss()
        }

        binding.titleText.setOnClickListener(IapResumeClickListener(this, 4))

    }

}
