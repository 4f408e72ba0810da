/*
 * Hosts the image-search casting screen in a fragment container. It logs the feature on setup and
 * shows the payment screen, tagged with the image-search source, whenever the cast or LG view
 * model reports a purchase event. It also reconnects Android TV and Sony devices on every resume
 * and empties Glide's memory cache when destroyed.
 */
package com.zalvevel.remotecontrol.tv.view.activity.cast.cast_image_search

import prefs.AppPreferences
import app.databinding.BaseBinding2
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.bumptech.glide.Glide
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.UserFeature
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.viewmodel.AndroidViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.LgViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.cast.CastViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.analytics.AnalyticsLogger.logUserFeature
import base.BaseActivity

class CastImageSearchActivity : BaseActivity<BaseBinding2>(BaseBinding2::inflate, 0) {
    private val castViewModel: CastViewModel by viewModels()
    private val androidViewModel: AndroidViewModel by viewModels()
    private val lgViewModel: LgViewModel by viewModels()

    override fun initViews() {}

    override fun initData() {
        logUserFeature(UserFeature.CAST_IMAGE_SEARCH)
    }

    override fun listenLiveData() {
        // The emitted value is ignored, so any emission opens the same payment prompt with the
        // image-search source and the false flag.
        castViewModel.getPurchaseLive().observe(this) {
            showIapFrom(ShowPaymentFrom.CAST_IMAGE_SEARCH, false)
        }

        lgViewModel.getPurchaseLive().observe(this) {
            showIapFrom(ShowPaymentFrom.CAST_IMAGE_SEARCH, false)
        }
    }

    override fun initEvents() {}

    fun navigateToHome() {
        // Moves one step back in the navigation graph held by the fragment_container view.
        findNavController(R.id.fragment_container).navigateUp()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Glide requires clearing the memory cache on the main thread
        Glide.get(applicationContext).clearMemory()
    }

    override fun onResume() {
        super.onResume()
        // A null stored device or any other type leaves the connection untouched.
        when ((AppPreferences.get("device") as Device?)?.typeDevices) {
            TypeDevices.ANDROID_TV, TypeDevices.SONY -> androidViewModel.updateStateAndConnect()
            else -> {}
        }
    }
}
