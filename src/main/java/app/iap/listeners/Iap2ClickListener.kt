/*
 * Maps an action code, fixed at construction, to what a tap does on the second purchase screen. A
 * tap can close the screen, open the terms or policy page, re-initialise billing, or start one of
 * three subscription purchases through the activity's startPurchase.
 */
package app.iap.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.zalvevel.remotecontrol.tv.view.activity.iap.Iap2Activity

class Iap2ClickListener(private val activity: Iap2Activity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> activity.handleClose()
            1->{
                // An exception from startActivity, such as no app to open the link, is swallowed
                // so the tap does nothing.
                try {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.setData(Uri.parse("https://legal.example/terms-of-use-remote-control-tv"));
                    activity.startActivity(i);
                }catch (e:Exception){

                }


            }
            2->{
                try {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.setData(Uri.parse("https://legal.example/policy-remote-control-for-tv"));
                    activity.startActivity(i);
                }catch (e:Exception){

                }

            }
            3->{
                BillingManager.getInstance(activity).init(activity);

            }
            4->{
                // Codes 4 and 5 select the weekly offer and the monthly plan.
                activity.startPurchase("sub_week_offer")
            }
            5->{
                activity.startPurchase("sub_month")
            }
            else->{
                // Every other code, including negative ones and anything above 6, buys
                // sub_year_sale.
                activity.startPurchase("sub_year_sale")
            }
        }
    }
}
