/*
 * On true, switches the main pager and bottom navigation to page 1 after a 1.2 second delay. False
 * does nothing, and null throws.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ListenLiveData2(
    private val activity: MainActivity,
) : (Boolean?) -> Unit {
    override fun invoke(shouldSelect: Boolean?) {
        if (shouldSelect!!) {
            val lifecycleOwner = activity
            // The coroutine runs in the activity's lifecycle scope, so it is cancelled if the
            // activity is destroyed before the delay ends.
            lifecycleOwner.lifecycleScope.launch {
                delay(1200)
                with(activity) {
                    val position = 1
                    binding.viewPagerMain.setCurrentItem(position, true)
                    binding.bottomNavigation.selectItem(position)
                }
            }
        }
    }
}
