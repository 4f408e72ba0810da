package Ea

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalvevel.remotecontrol.tv.view.fragment.channel.StoreTypeFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.roku.AppRokuFragment

/** The Roku channel tab's pages: the apps installed on the TV, then the channel store. */
class ChannelPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) AppRokuFragment() else StoreTypeFragment()
}
