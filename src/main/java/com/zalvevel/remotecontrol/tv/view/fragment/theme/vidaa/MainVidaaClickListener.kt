/*
 * Handles taps on the Vidaa main screen: caseType picks which app entry the fragment's view model
 * launches, or, for any value other than 0, 1 or 2, starts the voice flow. Every launch branch
 * vibrates first. It then launches straight away when "is_purchase" or "locale_tier1" is set, and
 * otherwise defers the launch to the callback of showRewardedAdOrPay. The voice branch goes
 * through checkPurchase, then a text-to-speech check, then the record-audio permission request.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa

import android.content.Intent
import android.net.Uri
import android.view.View
import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX

class MainVidaaClickListener(
    private val fragment: MainVidaaFragment,
    private val caseType :Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // caseType is fixed at construction, so one listener instance always takes the same
        // branch; the three launch branches differ only in the DataX id, name and link.
        when(caseType){
            0->{
                with(fragment){
                    vibrate()
                    if (AppPreferences.get(false,"is_purchase")) {
                        viewModel.launchApp(DataX("3", name = "Youtube", app_link_v1 = "youtube"), true)
                    } else {
                        if (AppPreferences.get(false,"locale_tier1")) {
                            viewModel.launchApp(DataX("3", name = "Youtube", app_link_v1 = "youtube"), true)
                        } else {
                            // Neither flag is set, so the launch waits for the callback, and the
                            // flag it receives is inverted into launchApp's second argument. On
                            // the two direct paths above, that argument is true.
                            showRewardedAdOrPay(listener ={
                                viewModel.launchApp(DataX("3", name = "Youtube", app_link_v1 = "youtube"), !it)
                            })
                        }
                    }
                }
            }
            1->{
                with(fragment){
                    vibrate()
                    if (AppPreferences.get(false,"is_purchase")) {
                        viewModel.launchApp(DataX("1", name = "Netflix",app_link_v1 = "netflix"), true)
                    } else {
                        if (AppPreferences.get(false,"locale_tier1")) {
                            viewModel.launchApp(DataX("1", name = "Netflix",app_link_v1 = "netflix"), true)
                        } else {
                            showRewardedAdOrPay(listener ={
                                viewModel.launchApp(DataX("1", name = "Netflix",app_link_v1 = "netflix"), !it)
                            })
                        }
                    }
                }
            }
            2->{
                with( fragment){
                    vibrate()
                    if (AppPreferences.get(false,"is_purchase")) {
                        viewModel.launchApp(DataX("351",
                            app_link_v1 = "https://atve.tv.apple.com/94819831-5404-4438-810e-afb648d6a826/tvw_1dc2aab0a313427dbc11818be8a18bd9/", name = "Apple TV+"), true)
                    } else {
                        if (AppPreferences.get(false,"locale_tier1")) {
                            viewModel.launchApp(DataX("351",
                                app_link_v1 = "https://atve.tv.apple.com/94819831-5404-4438-810e-afb648d6a826/tvw_1dc2aab0a313427dbc11818be8a18bd9/", name = "Apple TV+"), true)
                        } else {
                            showRewardedAdOrPay(listener ={
                                viewModel.launchApp(DataX("351",
                                    app_link_v1 = "https://atve.tv.apple.com/94819831-5404-4438-810e-afb648d6a826/tvw_1dc2aab0a313427dbc11818be8a18bd9/", name = "Apple TV+"), !it)
                            })
                        }
                    }
                }
            }
            else ->{
                with(fragment){
                    // The spotlight is hidden and "show_spot_vd" is stored before the purchase
                    // check, so both happen even when checkPurchase returns false.
                    viewModel.showSpotlight.set(false)
                    AppPreferences.put(true,"show_spot_vd")
                    if (viewModel.checkPurchase(false, isVoice = true)) {
                        // Without an installed TTS engine no permission is requested; the user is
                        // sent to the Play Store listing of the Google TTS package instead.
                        if (isTtsInstalled()) {
                            checkRecordAudioPermission(MainVidaaVoiceListener(this))
                        } else {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.tts")
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
