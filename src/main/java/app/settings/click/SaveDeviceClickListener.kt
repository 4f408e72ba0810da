/*
 * Sets the save-device screen's location choice: indices 0-5 write the same one-hot set of six
 * binding flags as DialogFragmentEditClickListener, and every other index calls the fragment's
 * handleBack. Nothing is saved here; only binding state changes.
 */
package app.settings.click

import android.view.View

import com.zalvevel.remotecontrol.tv.view.fragment.tier3.SaveDeviceFragment

// Indices 0-5 select one device location, others trigger the fragment's back handling
class SaveDeviceClickListener(val fragment: SaveDeviceFragment, val index: Int) : View.OnClickListener{
    override fun onClick(p0: View?) {
        when(index) {
            // Index n turns on the nth of isPremium, isAdsRemoved, isDarkTheme, isNotificationsOn,
            // isAutoPlay and isRated; tapping the same index again leaves the state unchanged.
            0 -> { fragment.binding.apply { isPremium = true; isAdsRemoved=false; isDarkTheme = false; isNotificationsOn = false; isAutoPlay = false; isRated = false }}
            1 -> { fragment.binding.apply { isPremium = false; isAdsRemoved=true; isDarkTheme = false; isNotificationsOn = false; isAutoPlay = false; isRated = false }}
            2 -> { fragment.binding.apply { isPremium = false; isAdsRemoved=false; isDarkTheme = true; isNotificationsOn = false; isAutoPlay = false; isRated = false }}
            3 -> { fragment.binding.apply { isPremium = false; isAdsRemoved=false; isDarkTheme = false; isNotificationsOn = true; isAutoPlay = false; isRated = false }}
            4 -> { fragment.binding.apply { isPremium = false; isAdsRemoved=false; isDarkTheme = false; isNotificationsOn = false; isAutoPlay = true; isRated = false }}
            5 -> { fragment.binding.apply { isPremium = false; isAdsRemoved=false; isDarkTheme = false; isNotificationsOn = false; isAutoPlay = false; isRated = true }}
            else -> {fragment.handleBack()}
        }
    }
}
