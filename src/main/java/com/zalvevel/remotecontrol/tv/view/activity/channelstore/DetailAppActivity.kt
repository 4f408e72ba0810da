/*
 * Shows the details of one app chosen from a list, which is passed in through the intent under
 * "item". The item's id is used to request the app detail. On a success with HTTP 200, the detail
 * is bound to the layout, its categories and screenshot URLs are copied into the two horizontal
 * adapters, and a coroutine asks the stored device whether the app's store id is installed.
 * Installed starts false and favorite starts true, and favorite is set to false once any result
 * arrives, whether success or error.
 */
package com.zalvevel.remotecontrol.tv.view.activity.channelstore

import android.util.Log
import app.click.DetailClickListener
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import app.databinding.AppDetailBinding
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.network.model.Status
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseDetailApp
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseListAppItem
import com.zalvevel.remotecontrol.tv.view.adapter.CateOfAppAdapter
import com.zalvevel.remotecontrol.tv.view.adapter.ScreenshotsAdapter
import com.zalvevel.remotecontrol.tv.viewmodel.ChannelViewModel
import com.zalvevel.remotecontrol.tv.viewmodel.RokuViewModel
import retrofit2.Response
import kotlinx.coroutines.launch
import prefs.AppPreferences

class DetailAppActivity :
    BaseActivity<AppDetailBinding>(AppDetailBinding::inflate) {
    private val channelViewModel: ChannelViewModel by viewModels()
    val rokuViewModel: RokuViewModel by viewModels()

    /**
     * Set in initViews from the intent, then read in listenLiveData to build the request id.
     */
    private var item: ResponseListAppItem? = null

    private val screenshotsAdapter by lazy { ScreenshotsAdapter() }
    private val cateOfAppAdapter by lazy { CateOfAppAdapter() }
    /**
     * Kept so the install check can read the store id, and cleared in onDestroy.
     */
    var appDetail: ResponseDetailApp? = null

    override fun initViews() {
        val imgBack: ImageView = binding.ratingBar.imgBack
        marginStatusBar(imgBack)

        binding.apply {
            screenshotList.apply {
                adapter = cateOfAppAdapter
                layoutManager =
                    LinearLayoutManager(this@DetailAppActivity, LinearLayoutManager.HORIZONTAL, false)
            }

            relatedList.apply {
                adapter = screenshotsAdapter
                layoutManager =
                    LinearLayoutManager(this@DetailAppActivity, LinearLayoutManager.HORIZONTAL, false)
            }
        }
        // The launching intent must carry a ResponseListAppItem under "item"; if the extra is
        // missing, this non-null cast fails.
        item = intent.getSerializableExtra("item") as ResponseListAppItem
    }

    override fun initData() {
        binding.setInstalled(false)
        binding.setFavorite(true)
    }

    override fun listenLiveData() {
        // If the item or its id is null, an empty id is sent instead of the text "null".
        val channel_id = if (item?.id != null) item?.id.toString() else ""
        channelViewModel.getDetailApp(channel_id).observe(this) { res ->
            when (res.status) {
                Status.SUCCESS -> {
                    binding.setFavorite(false)

                    Log.e("TAG::::", "listenLiveData: $res" )
                    val response = res.data as Response<*>?
                    if (response != null && response.raw().code == 200) {
                        val appDetail = response.body() as ResponseDetailApp?
                        appDetail?.let { app->
                            binding.app = app
                            this@DetailAppActivity.appDetail = app

                            val categories = app.feedChannel?.categories ?: emptyList()
                            // Each list is cleared before it is filled, so a repeated emission
                            // replaces the contents instead of appending; a null feedChannel gives
                            // empty lists.
                            cateOfAppAdapter.list.clear()
                            cateOfAppAdapter.list.addAll(categories)
                            cateOfAppAdapter.notifyDataSetChanged()

                            val screenshots = app.feedChannel?.screenshotUrls ?: emptyList()
                            screenshotsAdapter.list.clear()
                            screenshotsAdapter.list.addAll(screenshots)
                            screenshotsAdapter.notifyDataSetChanged()


                            val appId = this.appDetail?.details?.storeId.toString()
                            // Without a stored device the check is skipped, and installed stays
                            // false from initData.
                            val prefStore = AppPreferences.get("device") as Device?

                            // Ask the connected device whether this app is already installed
                            prefStore?.let { device ->
                                lifecycleScope.launch {
                                    // This runs in lifecycleScope, so the check is cancelled if
                                    // the activity is destroyed before it returns.
                                    val isInstalled = rokuViewModel.checkAppIsExists(device, appId)
                                    binding.setInstalled(isInstalled)
                                }
                            }
                        }

                    }
                }

                Status.ERROR -> {
                    binding.setFavorite(false)
                    Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
                }

                Status.LOADING -> {
                    binding.setFavorite(true)
                }
            }
        }
    }

    override fun initEvents() {
        binding.ratingBar.imgBack.setOnClickListener {
            onBackPressed()
        }
        binding.btnAction.setOnClickListener {
            // A new listener is built on each click and handed this activity with the fixed value
            // 1.
            DetailClickListener(this, 1).onClick(it)
        }
    }

    override fun onDestroy() {
        appDetail = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reconnection is requested on every resume, including the first one after creation,
        // independently of the detail request.
        rokuViewModel.updateStateAndConnect()
    }
}
