/*
 * Click handler for the Vidaa key, shared by three fragments that all launch the same app entry
 * with id "284". caseType decides which fragment type the held reference is cast to: 0 for
 * ControlVidaaFragment, 1 for NumberVidaaFragment, and anything else for TouchPadVidaaFragment. As
 * in the main-screen listener, a set "is_purchase" or "locale_tier1" launches at once, and
 * otherwise the launch is routed through showRewardedAdOrPay.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa

import android.view.View
import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlVidaaFragment

class VidaaClickListener(
    private val fragment: BaseControlVidaaFragment<*>,
    private val caseType :Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(caseType){
            0->{
                // The cast is not checked against caseType, so pairing 0 with any other fragment
                // type throws ClassCastException on the first tap.
                with( fragment as ControlVidaaFragment){
                    vibrate()
                    if (AppPreferences.get(false, "is_purchase")) {
                        viewModel.launchApp(DataX("284",
                            app_link_v1 = "vidaa-plus", name = "VIDAA tv"), true)
                    } else {
                        if (AppPreferences.get(false, "locale_tier1")) {
                            viewModel.launchApp(DataX("284",
                                app_link_v1 = "vidaa-plus", name = "VIDAA tv"), true)
                        } else {
                            // Here and in case 1, the callback is a dedicated listener class built
                            // from the fragment rather than an inline lambda.
                            showRewardedAdOrPay(
                                ControlVidaaListener(this)
                            )
                        }
                    }
                }
            }
            1->{
                // Case 1 differs from case 0 only in the cast target and the listener class passed
                // on.
                with( fragment as NumberVidaaFragment){
                    vibrate()
                    if (AppPreferences.get(false, "is_purchase")) {
                        viewModel.launchApp(DataX("284",
                            app_link_v1 = "vidaa-plus", name = "VIDAA tv"), true)
                    } else {
                        if (AppPreferences.get(false, "locale_tier1")) {
                            viewModel.launchApp(DataX("284",
                                app_link_v1 = "vidaa-plus", name = "VIDAA tv"), true)
                        } else {
                            showRewardedAdOrPay(
                                NumberVidaaListener(this)
                            )
                        }
                    }
                }
            }
            else->{
                with( fragment as TouchPadVidaaFragment){
                    vibrate()
                    if (AppPreferences.get(false, "is_purchase")) {
                        viewModel.launchApp(DataX("284",
                            app_link_v1 = "vidaa-plus", name = "VIDAA tv"), true)
                    } else {
                        if (AppPreferences.get(false, "locale_tier1")) {
                            viewModel.launchApp(DataX("284",
                                app_link_v1 = "vidaa-plus", name = "VIDAA tv"), true)
                        } else {
                            // The callback's flag is inverted into launchApp's second argument;
                            // the direct paths above pass true.
                            showRewardedAdOrPay(listener ={
                                viewModel.launchApp(DataX("284",
                                    app_link_v1 = "vidaa-plus", name = "VIDAA tv"),!it)
                            })
                        }
                    }
                }
            }
        }
    }
}
