/*
 * Moves the main pager to the emitted position and selects the same bottom navigation item so they
 * stay in sync.
 */
package com.zalvevel.remotecontrol.tv.view.activity

class ListenLiveData1(
    private val activity: MainActivity,
) : (Int?) -> Unit {
    override fun invoke(position: Int?) {
        with(activity) {
            // A null position throws here.
            val tabPosition = position!!
            binding.viewPagerMain.setCurrentItem(tabPosition, true)
            binding.bottomNavigation.selectItem(tabPosition)
        }
    }
}
