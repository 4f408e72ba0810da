/*
 * Routes the choose-media screen's clicks by the integer given at construction: going back,
 * toggling select-all, or casting the selected items. Casting needs Wi-Fi; without it, a warning
 * view is shown and animated instead. With Wi-Fi, the locale_tier1 flag splits the cast path. When
 * the flag is set, a purchase check leads to navigation, the payment screen or an ad. When it is
 * not set, an ad always comes first, and the callback that runs after it depends on whether a
 * device is stored. On the ad paths, the real action is deferred to a callback object handed to
 * showAdsThen.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.castmedia

import V2.VisibilityAnimationListener
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.navigation.fragment.findNavController
import U9.ChannelListBinding
import app.analytics.AnalyticsLogger
import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.bus.TypeShowIAP
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseCastFragment

/**
 * Handles the single-click actions in [ChooseCastMediaFragment].
 *
 * @param clickType which action to run:
 *   - 0 = clear the selection, or leave the screen when nothing is selected
 *   - 1 = select all / clear the selection
 *   - any other = cast the selected media
 */
class ChooseCastMediaClickListener(
    private val fragment: ChooseCastMediaFragment,
    private val clickType: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val f = fragment
        when (clickType) {
            0 -> {
                // selectedCount is read with !!, so it must hold a value before this button is
                // tapped. Any positive count means the tap only clears the selection.
                if (f.mediaViewModel.selectedCount.get()!! > 0) {
                    f.mediaAdapter.clearSelection()
                } else {
                    if (AppPreferences.get(false, "locale_tier1") as Boolean) {
                        f.requireActivity().finish()
                    } else {
                        f.showAdsThen(ChooseCastMediaListener1_1(f))
                    }
                }
            }
            1 -> {
                // Only an explicit false starts select-all; a null or true value clears the
                // selection.
                if (f.mediaViewModel.selectAll.get() == false) {
                    val adapter = f.mediaAdapter
                    val itemCount = adapter.itemCount
                    // Position 0 is left out of the selection
                    for (i in 1 until itemCount) {
                        // The contains check skips positions that are already selected, so none is
                        // added twice. With itemCount 5, positions 1, 2, 3 and 4 end up selected.
                        if (!adapter.selectedPositions.contains(i)) {
                            adapter.selectedPositions.add(i)
                        }
                    }
                    // The selection changed without going through an adapter method, so the
                    // callback is invoked once after the loop. A null callback is skipped.
                    adapter.onSelectionChanged?.invoke()
                } else {
                    f.mediaAdapter.clearSelection()
                }
            }
            else -> {
                val ctx = f.requireContext()
                if (BaseCastFragment.isWifiConnected(ctx)) {
                    // The URIs become strings so they can go into a Bundle string array or be
                    // passed to the ad callbacks.
                    val listUriString = f.mediaAdapter.getSelectedItems()
                        .map { it.uri.toString() }
                    if (AppPreferences.get(false, "locale_tier1") as Boolean) {
                        // When the purchase check fails, this click does nothing further.
                        if (f.castViewModel.checkPurchaseCast(f.showIapType ?: TypeShowIAP.IMAGE)) {
                            // A user who has purchased goes straight to the photo cast screen,
                            // with the URIs under listUriCastPhoto. Otherwise the click-count
                            // check chooses between the payment screen and an ad.
                            if (AppPreferences.get(false, "is_purchase") as Boolean) {
                                val bundle = Bundle()
                                bundle.putStringArray("listUriCastPhoto", listUriString.toTypedArray())
                                f.findNavController().navigate(R.id.castPhotoFragment, bundle)
                            } else if (AnalyticsLogger.checkCastClickCount()) {
                                f.openPayment(ShowPaymentFrom.CAST_IMAGE)
                            } else {
                                f.showAdsThen(
                                    ChooseCastMediaListener5_3(f, listUriString.toTypedArray()),
                                )
                            }
                        }
                    } else {
                        val listUriArray = listUriString.toTypedArray()
                        // The stored device decides which callback runs after the ad: one without
                        // the URIs when no device is stored, one with them when there is.
                        if ((AppPreferences.get("device") as Device?) == null) {
                            f.showAdsThen(ChooseCastMediaListener5_1(f))
                        } else {
                            f.showAdsThen(ChooseCastMediaListener5_2(f, listUriArray))
                        }
                    }
                } else {
                    val binding = f.binding as ChannelListBinding
                    val target = binding.tvWifiConnection
                    val previous = target.visibility
                    // Any running animation on the warning view is cleared first, so the new one
                    // does not overlap an earlier one.
                    target.clearAnimation()
                    val animation: Animation =
                        AnimationUtils.loadAnimation(target.context, R.anim.anim_top_out)
                    animation.setAnimationListener(VisibilityAnimationListener(target, 2))
                    // The view is made visible and animated only when it was hidden. If it is
                    // already visible, the tap only clears its animation.
                    if (previous == View.INVISIBLE || previous == View.GONE) {
                        target.visibility = View.VISIBLE
                        target.startAnimation(animation)
                    }
                }
            }
        }
    }
}
