/*
 * Routes a click to one of four actions chosen by the integer type fixed at construction, and
 * every action runs through the owning MainAndroidFragment. Type 0 opens the voice-control bottom
 * sheet once the device is ready, the purchase check passes and the record-audio permission is
 * granted. Types 1, 2 and every other value each open their own fixed URL through openApp. Two
 * stored preference flags gate that URL step: purchased or locale_tier1 users go straight through,
 * and everyone else must first pass showRewardedAdOrPay.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.android

import android.view.View
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.dialog.BottomSheetVoiceControl
import prefs.AppPreferences

class ActionClickListener(
    val fragment: MainAndroidFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any type other than 0, 1 or 2 takes the last branch, and MainAndroidFragment passes 3 to
        // reach it.
        when (type) {
            0 -> {
                this@ActionClickListener.fragment.runWhenDeviceReady {
                    // The spotlight is marked as seen and hidden before the purchase check, so it
                    // is dismissed even when the check below ends the action.
                    AppPreferences.put(true, "show_spot_android")
                    this@ActionClickListener.fragment.viewModel.showSpotlight.set(false)
                    // Returning from the lambda here leaves the voice sheet unopened whenever
                    // checkPurchase returns false.
                    if (!this@ActionClickListener.fragment.viewModel.checkPurchase(false, false, true)) return@runWhenDeviceReady
                    this@ActionClickListener.fragment.checkRecordAudioPermission {
                        this@ActionClickListener.fragment.checkRecordAudioPermission {
                            val bottomSheetFragment = BottomSheetVoiceControl()
                            // The result callback is empty, so only suggestCallback leads
                            // anywhere, to the payment screen tagged VOICE_ANDROID.
                            bottomSheetFragment.resultCallback = {

                            }
                            bottomSheetFragment.suggestCallback = {
                                this@ActionClickListener.fragment.openPayment(ShowPaymentFrom.VOICE_ANDROID)
                            }

                            // The sheet is shown on the activity's fragment manager, not this
                            // fragment's child manager, under a fixed tag.
                            bottomSheetFragment.show(
                                this@ActionClickListener.fragment.requireActivity().supportFragmentManager,
                                "BottomSheetVoiceControl"
                            )
                        }
                    }
                }
            }
            1 -> {
                val url = "https://www.netflix.com/title.*"

                // The preference value is cast to Boolean with a default of false, and a purchased
                // user opens the URL with isTrialShow true.
                if (AppPreferences.get(false, "is_purchase") as Boolean) {
                    this@ActionClickListener.fragment.openApp(url, isTrialShow = true)

                } else if (AppPreferences.get(false, "locale_tier1") as Boolean) {
                    this@ActionClickListener.fragment.openApp(url, isTrialShow = true)

                } else {
                    // The callback flag is inverted, so isTrial true from showRewardedAdOrPay
                    // gives openApp isTrialShow false.
                    this@ActionClickListener.fragment.showRewardedAdOrPay { isTrial ->
                        this@ActionClickListener.fragment.openApp(url, isTrialShow = !isTrial)
                    }
                }
            }
            2 -> {
                val url = "https://www.youtube.com"

                if (AppPreferences.get(false, "is_purchase") as Boolean) {
                    this@ActionClickListener.fragment.openApp(url, isTrialShow = true)

                } else if (AppPreferences.get(false, "locale_tier1") as Boolean) {
                    this@ActionClickListener.fragment.openApp(url, isTrialShow = true)

                } else {
                    this@ActionClickListener.fragment.showRewardedAdOrPay { isTrial ->
                        this@ActionClickListener.fragment.openApp(url, isTrialShow = !isTrial)
                    }
                }
            }
            else -> {
                val url = "https://play.google.com/store/"

                if (AppPreferences.get(false, "is_purchase") as Boolean) {
                    this@ActionClickListener.fragment.openApp(url, isTrialShow = true)

                } else if (AppPreferences.get(false, "locale_tier1") as Boolean) {
                    this@ActionClickListener.fragment.openApp(url, isTrialShow = true)

                } else {
                    this@ActionClickListener.fragment.showRewardedAdOrPay { isTrial ->
                        this@ActionClickListener.fragment.openApp(url, isTrialShow = !isTrial)
                    }
                }
            }
        }
    }
}
