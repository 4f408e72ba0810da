/*
 * Handles every tap on the subscription bottom sheet, with the action number choosing the
 * behaviour. Plan buttons 4 to 6 store a mode on the sheet, highlight one of three views and
 * rewrite the discount text. Any action above 6 later reads that mode to choose the product to
 * buy. Actions 1 and 2 open external pages, and action 3 initialises the billing manager.
 */
package app.onboarding.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.view.fragment.onboarding.BottomSheetIap
import prefs.AppPreferences

class IapClickListener(val iap: BottomSheetIap,
    val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            0 -> iap.g()
            // Actions 1 and 2 open a web page through an ACTION_VIEW intent. Any exception, such
            // as no app being able to handle the intent, is caught and ignored, so the tap then
            // does nothing.
            1 -> {
            val context = iap.requireContext()
            val url = "https://legal.example/term-of-use-remote-control-tv"
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                context.startActivity(intent)
            } catch (e: Exception) {
            }

        }
            2 ->  {
                val context = iap.requireContext()
                val url = "https://legal.example/policy-remote-control-for-tv"
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    context.startActivity(intent)
                } catch (e: Exception) {
                }
            }

            // Action 3 initialises the BillingManager singleton for the hosting activity. It does
            // not start a purchase.
            3 -> {
                BillingManager.getInstance(iap.requireActivity()).init(iap.requireActivity())
            }

            // Action 4 selects the weekly plan. Mode 1 is what the purchase branch below reads,
            // and dividerView is the highlighted view.
            4 -> {
                iap.mode = 1

                iap.binding.dividerView.setBackgroundResource(R.drawable.bg_selected_v2)
                iap.binding.footerView.setBackgroundResource(R.drawable.bg_unselected_v2)
                iap.binding.buttonView.setBackgroundResource(R.drawable.bg_unselected_v2)

                // Whether a "device" entry is stored decides the wording. With no entry, the text
                // uses the week-offer price and the featured label; with an entry, it uses the
                // trial string and the regular week price. A detail LiveData that has no value yet
                // passes null into the format.
                val trialDevice = AppPreferences.get<Device>("device")
                if (trialDevice == null){
                    iap.binding.discountText.text = iap.requireContext().getString(R.string.price_discount,iap.paymentViewModel.weekOfferDetail.value?.prices ,iap.getString(R.string.main_button_featured))
                }else{
                    iap.binding.discountText.text = iap.requireContext().getString(R.string.iap_price_trail_new,iap.paymentViewModel.weekDetail.value?.prices)
                }



            }
            // Action 5 sets mode 2 and highlights footerView. The text uses the month price with
            // the iap_six_months label.
            5 -> {
                iap.mode = 2
                iap.binding.footerView.setBackgroundResource(R.drawable.bg_selected_v2)
                iap.binding.dividerView.setBackgroundResource(R.drawable.bg_unselected_v2)
                iap.binding.buttonView.setBackgroundResource(R.drawable.bg_unselected_v2)
                iap.binding.discountText.text = iap.requireContext().getString(R.string.price_discount,iap.paymentViewModel.monthDetail.value?.prices,iap.getString(R.string.iap_six_months))

            }
            // Action 6 sets mode 3 and highlights buttonView. The text uses the year price with
            // the iap_year label.
            6 -> {
                iap.mode = 3
                iap.binding.buttonView.setBackgroundResource(R.drawable.bg_selected_v2)
                iap.binding.dividerView.setBackgroundResource(R.drawable.bg_unselected_v2)
                iap.binding.footerView.setBackgroundResource(R.drawable.bg_unselected_v2)
                iap.binding.discountText.text = iap.requireContext().getString(R.string.price_discount,iap.paymentViewModel.yearDetail.value?.prices,iap.getString(R.string.iap_year))
            }



            else -> {
                // Buy the plan matching the selected mode; any other mode falls back to yearly
                when(iap.mode){
                    1 -> {
                        // This repeats the device check from action 4, so the product bought
                        // matches the weekly price the user was shown: no stored device buys
                        // sub_week_offer, otherwise sub_week.
                        val trialDevice = AppPreferences.get<Device>("device")
                        if (trialDevice == null){
                            iap.startPurchase("sub_week_offer")
                        }else{
                            iap.startPurchase("sub_week")
                        }

                    }
                    2 -> iap.startPurchase("sub_month")
                    else -> iap.startPurchase("sub_year")
                }

            }

        }
    }
}
