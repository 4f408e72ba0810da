package app.ui.click

import android.view.View
import com.zalvevel.remotecontrol.tv.view.fragment.theme.android.MainAndroidFragment
import prefs.AppPreferences

class MainTabClickListener(
    private val host: MainAndroidFragment,
    private val tabIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Tabs 0 and 1 post their own index; any other index is posted as tab 2.
        if (tabIndex == 0 || tabIndex == 1) {
            host.viewModel.statusControlNav.set(tabIndex)
            val localeTier1: Boolean = AppPreferences.get(false, "locale_tier1")
            // The device view model got a 1-based index (tab 0 becomes 1), only when locale_tier1
            // is false; DeviceViewModel has no tab member in this version, so nothing is sent.
        } else {
            host.viewModel.statusControlNav.set(2)
        }
    }
}
