/*
 * Handles the same launch tile on three Vizio control screens, and the action code picks the
 * fragment type: 0 for ControlVizioFragment, 1 for NumberVizioFragment, any other value for
 * TouchPadVizioFragment. Every branch vibrates and launches the same VALUE. A purchase passes
 * false as the second argument, the "locale_tier1" flag uses launchApp's default, and otherwise
 * showRewardedAdOrPay runs first.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio

import prefs.AppPreferences
import android.view.View
import com.zalvevel.remotecontrol.tv.network.model.vizio.VALUE
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlVizioFragment

// action selects which fragment's button this listener serves
class VizioFragmentClickListener(private val fragment: BaseControlVizioFragment<*>,private val action :Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each cast throws ClassCastException if the action code is paired with a different
        // fragment type.
        when(action){
            0 -> (fragment as ControlVizioFragment).apply {
                vibrate()
                if (AppPreferences.get(false, "is_purchase"))
                    viewModel.launchApp(VALUE("22", nameSpace = 2), false)
                else if (AppPreferences.get(false, "locale_tier1"))
                    viewModel.launchApp(VALUE("22", nameSpace = 2))
                else showRewardedAdOrPay(listener = ControlVizioFragmentListener(this))
            }
            1 -> (fragment as NumberVizioFragment).apply {
                vibrate()
                if (AppPreferences.get(false, "is_purchase"))
                    viewModel.launchApp(VALUE("22", nameSpace = 2), false)
                else if (AppPreferences.get(false, "locale_tier1"))
                    viewModel.launchApp(VALUE("22", nameSpace = 2))
                else showRewardedAdOrPay(listener = NumberVizioFragmentListener1(this))
            }
            else -> (fragment as TouchPadVizioFragment).apply {
                // This branch passes a lambda instead of a listener class. The lambda negates the
                // callback's boolean into launchApp's second argument, so true gives the same
                // false as the purchased path.
                vibrate()
                if (AppPreferences.get(false, "is_purchase"))
                    viewModel.launchApp(VALUE("22", nameSpace = 2), false)
                else if (AppPreferences.get(false, "locale_tier1"))
                    viewModel.launchApp(VALUE("22", nameSpace = 2))
                else showRewardedAdOrPay { viewModel.launchApp(VALUE("22", nameSpace = 2), !it) }
            }
        }
    }

}
