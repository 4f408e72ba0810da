/*
 * Click handler that sends LG key requests chosen by a fixed position, running each one only
 * inside the fragment's checkCurrentDeviceAndRun. Positions 0 and 1 need an LgControlFragment; any
 * other position needs an AppLgFragment.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.lg

import android.view.View
import com.zalvevel.remotecontrol.tv.utils.keycode.LgKeyCodeFourCard
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlLGFragment

class IndexedClickListener(
    private val fragment: BaseControlLGFragment<*>,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (position) {

            0 -> {
                // The cast throws ClassCastException for any other fragment type; otherwise it
                // smart-casts fragment for the block below.
                fragment as LgControlFragment
                fragment.checkCurrentDeviceAndRun {
                    fragment.lgViewModel.sendRequest(LgKeyCodeFourCard.Play.dataSend)
                    fragment.lgViewModel.sendRequest(LgKeyCodeFourCard.pause.dataSend)
                }
            }
            1 -> {
                fragment as LgControlFragment
                fragment.checkCurrentDeviceAndRun {
                    fragment.lgViewModel.sendRequest(LgKeyCodeFourCard.Play.dataSend)
                }
            }
            else -> {
                // This is the same cast rule against AppLgFragment, so every position from 2 up
                // must be built with that fragment.
                fragment as AppLgFragment
                fragment.checkCurrentDeviceAndRun {
                    fragment.lgViewModel.sendRequest(LgKeyCodeFourCard.Play.dataSend)
                }
            }
        }

    }
}
