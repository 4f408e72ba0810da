/*
 * Ties the activity's auto-scroll to user scrolling on the payment list. Dragging clears
 * isAutoScrolling, and once the list settles idle the flag is set again and auto-scroll restarts
 * on the binding's rcv list.
 */
package app.iap.listeners

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PaymentBindingBase
import com.zalvevel.remotecontrol.tv.view.activity.iap.Iap1Activity

class Iap1ScrollListener(private val activity: Iap1Activity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // The settling state is ignored, so during a fling the flag keeps the false value set by
        // dragging.
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                activity.isAutoScrolling = true
                // This cast requires the activity's binding to be a PaymentBindingBase; otherwise
                // it throws ClassCastException.
                activity.startAutoScroll((activity.binding as PaymentBindingBase).rcv)
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                activity.isAutoScrolling = false
            }
        }
    }
}
