/*
 * Handles clicks on MainVizioFragment buttons, and the constructor's action code picks the branch.
 * Actions 0, 1 and 2 vibrate. Each then launches its app value at once when the "is_purchase" or
 * the "locale_tier1" preference holds. Otherwise it passes that action's MainVizioFragmentListener
 * class to showRewardedAdOrPay. Any other action turns the spotlight off and records
 * "show_spot_vz". If checkPurchase then returns true, it asks for the record-audio permission when
 * text-to-speech is installed, or opens a store page for it.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio

import prefs.AppPreferences
import android.content.Intent
import android.net.Uri
import android.view.View
import com.zalvevel.remotecontrol.tv.network.model.vizio.VALUE

// action selects which button of MainVizioFragment this listener serves
class MainVizioClickListener(private val fragment: MainVizioFragment, private val action:Int) :
    View.OnClickListener  {
    override fun onClick(v: View?) {
        val mainVizioFragment : MainVizioFragment = fragment;
        // The purchase branch and the locale branch launch the same VALUE, so each action has a
        // single target whichever of the two flags is set.
        when(action){
            0-> mainVizioFragment.apply {
                vibrate()
                if (AppPreferences.get(false, "is_purchase"))
                    viewModel.launchApp(VALUE("75", nameSpace = 2))
                else if (AppPreferences.get(false, "locale_tier1"))
                    viewModel.launchApp(VALUE("75", nameSpace = 2))
                else showRewardedAdOrPay(
                    listener = MainVizioFragmentListener4(fragment)
                )
            }

            1 ->mainVizioFragment.apply {
                vibrate()
                if (AppPreferences.get(false, "is_purchase"))
                    viewModel.launchApp(VALUE("1", nameSpace = 3))
                else if (AppPreferences.get(false, "locale_tier1"))
                    viewModel.launchApp(VALUE("1", nameSpace = 3))
                else showRewardedAdOrPay(
                    listener = MainVizioFragmentListener5(fragment)
                )
            }

            2 ->mainVizioFragment.apply {
                vibrate()
                if (AppPreferences.get(false, "is_purchase"))
                    viewModel.launchApp(VALUE("4", nameSpace = 2))
                else if (AppPreferences.get(false, "locale_tier1"))
                    viewModel.launchApp(VALUE("4", nameSpace = 2))
                else showRewardedAdOrPay(
                    listener = MainVizioFragmentListener6(fragment)
                )
            }
            else -> mainVizioFragment.apply {
                // This branch does not vibrate. The spotlight flag and "show_spot_vz" are written
                // before checkPurchase, so they stay set even when that check returns false.
                viewModel.showSpotlight.set(false)
                AppPreferences.put(true, "show_spot_vz")
                if (viewModel.checkPurchase(false, isVoice = true)) {
                        if (isTtsInstalled())
                            checkRecordAudioPermission(MainVizioFragmentListener9(this))
                        else {
                            val googleTTS = "https://play.google.com/store/apps/details?id=com.google.android.tts"
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(googleTTS)
                                )
                            )
                        }
                }
            }
        }
    }

}
