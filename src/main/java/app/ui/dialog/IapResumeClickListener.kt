/*
 * Handles clicks in the resume-purchase bottom sheet, and the kind passed at construction picks
 * the action. Kind 0 closes the sheet only when the view model's close-button flag is true. Kinds
 * 1 and 2 open fixed web pages with ACTION_VIEW. Kind 3 initializes the billing manager. Any other
 * kind logs an analytics event and then starts the weekly subscription purchase.
 */
package app.ui.dialog

import android.content.Intent
import android.net.Uri
import android.view.View
import app.analytics.AnalyticsLogger
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.zalvevel.remotecontrol.tv.utils.IAPEvent
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.dialog.BottomSheetIapResume

class IapResumeClickListener(
    val sheet: BottomSheetIapResume,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> if (sheet.viewModel.closeButtonLiveData.value == true) {
                sheet.dismiss()
                sheet.onDismiss()
            }

            1 -> {
                val context = sheet.requireContext()
                // Any exception from startActivity is swallowed, for example when no app can
                // handle the intent, so the click does nothing instead of crashing.
                try {
                    Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("https://docs.vendor.example/term-of-use-remote-control-tv")
                        context.startActivity(this)
                    }
                } catch (_: Exception) {
                }
            }

            2 -> {
                val context = sheet.requireContext()
                // Same handling as the terms link: a failed launch is ignored.
                try {
                    Intent(Intent.ACTION_VIEW).apply {
                        data =
                            Uri.parse("https://docs.vendor.example/policy-remote-control-for-tv")
                        context.startActivity(this)
                    }
                } catch (_: Exception) {
                }
            }

            3 -> {
                BillingManager.getInstance(sheet.requireActivity()).init(sheet.requireActivity())
            }

            else -> {
                // The action is "click" only while loading is false; otherwise it is null.
                val fresh = sheet.viewModel.isLoading.get() == false
                // Example: if isLoading holds null, the comparison is false, so fresh is false and
                // the type is null, the same as when loading is true.
                AnalyticsLogger.logIapEvent(
                    show = ShowPaymentFrom.IAP_RESUME,
                    type = if (fresh) "click" else null,
                    iapState = IAPEvent.CLICK_IAP,
                    productId = "sub_week",
                )
                // The purchase uses the same product id that was just logged.
                BillingManager.getInstance(sheet.requireActivity())
                    .buySubscription(sheet.requireActivity(), "sub_week")
            }
        }
    }
}
