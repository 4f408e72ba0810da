/*
 * Asks the fragment's viewModel to open appId by name, from a coroutine on the IO dispatcher in
 * the fragment's lifecycleScope. Two things depend on the stored flags: the boolean passed to
 * openAppByName, and whether an ad-or-pay step runs first. In every branch, the callback handed to
 * openAppByName shows a short Toast with the same string resource.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.AppPreferences

class OpenAppAction(private val fragment: MainFireTvFragment, private val appId: String) :
    () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            // Purchased users and "locale_tier1" users both open the app with true. All others go
            // through showRewardedAdOrPay, which passes the negation of earlyAd.
            if (AppPreferences.get(false, "is_purchase")) {
                fragment.viewModel.openAppByName(appId, true) {
                    // The Toast is posted through a Main launch because showing a Toast needs the
                    // main thread, and this branch runs inside the IO coroutine.
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        Toast.makeText(fragment.requireContext(), fragment.getString(2132018150), Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                if (AppPreferences.get(false, "locale_tier1")) {
                    fragment.viewModel.openAppByName(appId, true) {
                        fragment.lifecycleScope.launch(Dispatchers.Main) {
                            Toast.makeText(fragment.requireContext(), fragment.getString(2132018150), Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    // This coroutine runs on IO, so it switches to Main before calling
                    // showRewardedAdOrPay.
                    withContext(Dispatchers.Main) {
                        fragment.showRewardedAdOrPay { earlyAd ->
                            fragment.lifecycleScope.launch {
                                fragment.viewModel.openAppByName(appId, !earlyAd) {
                                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                                        Toast.makeText(fragment.requireContext(), fragment.getString(2132018150), Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }
}
