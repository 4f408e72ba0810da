/*
 * Routes clicks on SearchImageFragment's controls by the index passed in. Index 0 acts like the
 * back callback, 1 empties the image selection, and any other index is the cast action. Casting
 * first checks Wi-Fi and flashes the tvWifiConnection message when it is off. When connected, the
 * "locale_tier1", "device" and "is_purchase" preferences and AnalyticsLogger.checkCastClickCount
 * decide the next step. It may open the IR device screen, run ListenerOpenDetail after an ad, open
 * payment, or navigate to the image cast list with the selected hits.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_image_search

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.search_cast.Hit
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.activity.device_ir.DeviceIRActivity
import kotlinx.coroutines.launch
import prefs.AppPreferences

class SearchImageClickListener(private val fragment: SearchImageFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                // onBackCast is launched without waiting; the finish below does not wait for it to
                // complete.
                fragment.lifecycleScope.launch {
                    fragment.onBackCast()
                }
                if (AppPreferences.get(false, "locale_tier1")) {
                    fragment.requireActivity().finish()
                } else {
                    fragment.showAdsThen {
                        fragment.requireActivity().finish()
                    }
                }
            }

            1 -> {
                // onHitClick is called after the clear so the adapter sees an empty selection.
                fragment.adapterImageSearch.selected.clear()
                fragment.adapterImageSearch.onHitClick()
            }

            else -> {
                if (!fragment.isWifiConnected(fragment.requireContext())) {
                    fragment.binding.tvWifiConnection.apply {
                        // The visibility is captured before the animation setup, so the check
                        // below uses the state at click time.
                        val visibility = this.visibility

                        clearAnimation()
                        val animFlagUp = AnimationUtils.loadAnimation(context, R.anim.fade_out)
                        animFlagUp.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation) {
                            }

                            // Hiding the label when the fade ends lets the next click without
                            // Wi-Fi show it again.
                            override fun onAnimationEnd(animation: Animation) {
                                this@apply.visibility = View.GONE
                            }

                            override fun onAnimationRepeat(animation: Animation) {
                            }
                        })
                        // The message is shown and animated only when it is hidden at click time.
                        if (visibility == View.INVISIBLE || visibility == View.GONE) {
                            this.visibility = View.VISIBLE
                            startAnimation(animFlagUp)
                        }
                    }
                } else {
                    if (!AppPreferences.get(false, "locale_tier1")) {
                        if (AppPreferences.get<Device>("device") == null) {
                            fragment.showAdsThen {
                                if (fragment.isAdded) fragment.openActivity(DeviceIRActivity::class.java, false)
                                // check_cast is set true after the ad even when the fragment is no
                                // longer added and the activity was not opened.
                                AppPreferences.put(true, "check_cast")
                            }
                        } else {
                            fragment.showAdsThen {
                                SearchImageFragment.ListenerOpenDetail(fragment).invoke()
                            }
                        }
                    } else {
                        // Purchasers skip ads and go straight to the cast list. The query, the
                        // shown position and the cached result list are reset first. The selected
                        // hits then travel as a Parcelable array under "listImageCast".
                        if (AppPreferences.get(false, "is_purchase")) {
                            fragment.viewModel.isKey.set(fragment.binding.edSearch.text.toString())
                            fragment.viewModel.positionCastImageShow.value = 0
                            fragment.viewModel.listImageSearchCast.set(emptyList())
                            val navController = fragment.findNavController()
                            val hits: Array<Hit> = fragment.adapterImageSearch.getSelectedHits().toTypedArray()
                            val bundle = Bundle()
                            bundle.putParcelableArray("listImageCast", hits)
                            navController.navigate(
                                R.id.action_searchImageFragment_to_listImageCastFragment,
                                bundle,
                                null,
                                null
                            )
                            return

                        } else if (AnalyticsLogger.checkCastClickCount())
                            // Payment opens when checkCastClickCount returns true; otherwise
                            // ListenerOpenDetail runs after an ad.
                            fragment.openPayment(ShowPaymentFrom.CAST_IMAGE_SEARCH)
                        else {
                            fragment.showAdsThen {
                                SearchImageFragment.ListenerOpenDetail(fragment).invoke()
                            }
                        }
                    }
                }
            }
        }
    }


}
