/*
 * Maps an action code, fixed at construction, to what a tap does on the basic purchase screen. A
 * tap can close it, open the terms or policy page, or buy a monthly, yearly or weekly plan. Unlike
 * the other two listeners, any code outside 0 to 5 re-initialises billing instead of purchasing.
 */
package app.iap.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.zalvevel.remotecontrol.tv.view.activity.iap.IapActivity

class IapClickListener(private val activity: IapActivity, private val action: Int) :
    View.OnClickListener {


    /**
     * The view is nullable here and is never read.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.closeIap()
            1 -> {
            // An exception from startActivity is swallowed, leaving the screen unchanged.
            try {
                val i = Intent(Intent.ACTION_VIEW)
                i.setData(Uri.parse("https://legal.example/terms-of-use-remote-control-tv"));
                activity. startActivity(i);
            }catch (e:Exception){

            }

        }
            2->{
                try {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.setData(Uri.parse("https://legal.example/policy-remote-control-for-tv"));
                    activity. startActivity(i);
                }catch (e:Exception){

                }

            }
            3->{
                activity.purchase("sub_month")
            }
            4->{
                activity.purchase("sub_year")
            }
            5->{
                activity.purchase("sub_week")
            }
            else->{
                // Reached by every code outside 0 to 5, for example 6 or -1.
                BillingManager.getInstance(activity).init(activity);
            }

        }
    }
}
