/*
 * Backs a ViewPager2 from a fixed list: the page count follows the list, and each position builds
 * a new fragment holding that list entry.
 */
package adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalvevel.remotecontrol.tv.view.activity.on_boarding.OnBoarding
import com.zalvevel.remotecontrol.tv.view.fragment.cast.InstallRokuFragment

/** The install-on-Roku pages: one InstallRokuFragment per step, given its step as "onBoarding". */
class OnBoardingAdapter(activity: FragmentActivity, private val list: List<OnBoarding>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount() = list.size

    /**
     * bundleOf takes the step as it is, so OnBoarding must be a type a Bundle can hold, such as
     * Parcelable or Serializable, or bundleOf throws.
     */
    override fun createFragment(position: Int): Fragment =
        InstallRokuFragment().apply { arguments = bundleOf("onBoarding" to list[position]) }
}
