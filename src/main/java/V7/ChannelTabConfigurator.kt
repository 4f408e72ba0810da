package V7

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalvevel.remotecontrol.tv.R

/** Names the Roku channel tab's pages (ChannelPagerAdapter's order); kind 3 is that tab bar. */
class ChannelTabConfigurator(private val fragment: Fragment, private val kind: Int) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.getString(if (position == 0) R.string.installed else R.string.channel_store)
    }
}
