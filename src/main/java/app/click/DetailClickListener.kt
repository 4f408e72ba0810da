/*
 * Handles clicks on the app detail screen: action 0 closes the activity, and any other action
 * shows a not-found toast or sends a launch request through the activity's rokuViewModel.
 */
package app.click

import android.view.View
import android.widget.Toast
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.view.activity.channelstore.DetailAppActivity

class DetailClickListener(val activity: DetailAppActivity, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.finish()
            }
            else -> {

                // A missing appDetail, details or storeId all give null here, which leads to the
                // toast; otherwise storeId fills the contentId query.
                activity.appDetail?.details?.storeId.let {

                    if (it == null) {
                        Toast.makeText(activity, activity.getString(R.string.msg_app_not_found), Toast.LENGTH_SHORT).show()
                    } else {
                        activity.rokuViewModel.sendRequest("launch/11?contentId=${activity.appDetail?.details?.storeId}")
                    }
                }
            }
        }
    }
}
