/*
 * Handles the reply to the app-list connect check for TypeDevices.FIRE. A failure retries
 * checkConnect until the view model's shared retries counter reaches 3, then posts
 * ErrorConnectState. A 200 reply turns the apps into DataX items, syncs them on the IO dispatcher
 * and posts ConnectedState. retries goes back to 0 on success and when retrying stops.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX
import com.dordelix.remoterokutv.network.model.fire.AppResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import net.elvilio.state.ConnectedState
import net.elvilio.state.ErrorConnectState

class FireCheckConnectCallback(
    private val callback: ((code: Int) -> Unit)?,
    private val viewModel: FireViewModel,
    private val device: Device?,
    private val token: String,
    ) : Callback<List<AppResponse>> {
        override fun onFailure(call: Call<List<AppResponse>>, t: Throwable) {
            Log.e("fireViewModel", "checkConnect onResponse: ${t.message}")
            // Worked count from 0: the first two failures relaunch checkConnect (retries 1, then
            // 2). The third failure reaches 3, posts ErrorConnectState and resets the counter, so
            // the next check gets three tries again.
            viewModel.retries++
            if (viewModel.retries >= 3) {
                viewModel.postStateConnectTV(ErrorConnectState(null))
                viewModel.retries = 0
            } else{
                viewModel.viewModelScope.launch {
                    viewModel.checkConnect(device)
                }
            }

        }

        override fun onResponse(call: Call<List<AppResponse>>, response: Response<List<AppResponse>>) {
            val rawResponse = response.raw()
            val body = response.errorBody()?.string()
            val code = rawResponse.code

            Log.e("fireViewModel", "checkConnect: onResponse $code ${response.body()} $body  ${rawResponse.message}")
            // The callback gets every status code, whatever the branch below does; a code other
            // than 200 does nothing else here.
            callback?.invoke(code)
            when (code) {
                    200 -> {
                        // orEmpty turns missing fields into empty strings, so a null appId, icon
                        // or name never reaches DataX.
                        val result = response.body()?.map {
                            DataX(
                                appId = it.appId.orEmpty(),
                                icon = it.iconArtSmallUri.orEmpty(),
                                name = it.name.orEmpty(),
                                type = TypeDevices.FIRE
                            )
                        }

                        // A 200 with a null body skips all of this and leaves retries and the
                        // connect state unchanged.
                        result?.let {
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.appRepository.syncApps(result, TypeDevices.FIRE)
                            }
                            viewModel.retries = 0
                            // Without a device, Connected is posted directly instead of after the
                            // token is stored.
                            if (device != null) {
                                viewModel.updateToken(token) { viewModel.postStateConnectTV(ConnectedState(null)) }
                            } else {
                                viewModel.postStateConnectTV(ConnectedState(null))
                            }
                        }
                    }
                }
            }
        }
