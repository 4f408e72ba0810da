/*
 * Serves as one Retrofit callback for several connect, pairing and control requests, and picks its
 * behaviour by the integer type given with owner and payload, as the class comment sets out. Most
 * branches post a connect state to the owning view model or invoke a function taken from owner or
 * payload. Type 1 also builds the app list from two bundled JSON assets. The pairing-result branch
 * either stores a token and connects again, or cancels pairing.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX
import com.zalvevel.remotecontrol.tv.network.model.vizio.PairingVizio
import prefs.AppPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import net.elvilio.state.ConnectedState
import net.elvilio.state.ErrorConnectState
import net.elvilio.state.ErrorControlState
import net.elvilio.state.LoadingState
import net.elvilio.state.PairCodeErrorState

/**
 * owner and payload depend on type. For 0, owner is a success action and payload a FireViewModel.
 * For 1, owner is a VizioViewModel and payload an (Int) -> Unit. For 13 (the Fire PIN display),
 * owner is a FireViewModel; for 16 (the Vizio pairing start) and 25 (its cancel), a VizioViewModel;
 * these take no payload. Otherwise owner is a VizioViewModel and payload the Device. A wrong pairing throws ClassCastException.
 */
class ViewModelResponseCallback<T>(
    private val owner: Any,
private val type: Int,
private val payload: Any?
) : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
            // Network failures post ErrorConnectState with the exception message for 13 and for
            // the default branch. Type 0 posts ErrorControlState instead, and type 1 hands the
            // fixed code 500 to the payload function.
            when (type) {
                0 -> {
                    Log.e("fireViewModel", "sendText onResponse: ${t.message}")
                    (payload as FireViewModel).postStateConnectTV(ErrorControlState())
                }
                13 -> (owner as FireViewModel).postStateConnectTV(ErrorConnectState(t.message))
                // Cancel results are only logged; pairingInfo and the connect state are left as
                // they are.
                25 -> Log.e((owner as VizioViewModel).logTag, "pairing cancel onFailure: ${t.message}")
                1 -> {
                    Log.e((owner as VizioViewModel).logTag, "onFailure: ${t.message}")
                    @Suppress("UNCHECKED_CAST")
                    (payload as (code: Int) -> Unit).invoke(500)
                }
                else -> {
                    (owner as VizioViewModel).postStateConnectTV(ErrorConnectState(t.message))

                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun onResponse(call: Call<T>, response: Response<T>) {
            when (type) {
                0 -> {
                    val code = response.raw().code
                    Log.e("fireViewModel", "sendText checkConnect: $code ${response.body()}")
                    // For type 0 only status 200 counts as success; any other code, including
                    // other 2xx codes, posts ErrorControlState.
                    if (code == 200) (owner as () -> Unit).invoke() else (payload as FireViewModel).postStateConnectTV(ErrorControlState())
                }
                13 -> { Log.e("fireViewModel", "pinDisplay onResponse: ${response.raw().code}")
                    // The TV shows its PIN: the app asks for it.
                    (owner as FireViewModel).postStateConnectTV(if (response.isSuccessful) LoadingState else ErrorConnectState(response.raw().message)) }
                // The challenge kept here is what pairingPair sends back with the PIN.
                16 -> { (owner as VizioViewModel).pairingInfo = (response.body() as PairingVizio?)?.item
                    // The TV shows its PIN: the app asks for it.
                    owner.postStateConnectTV(if (owner.pairingInfo != null) LoadingState else ErrorConnectState(response.raw().message)) }
                25 -> Log.e((owner as VizioViewModel).logTag, "pairing cancel: ${response.raw().code}")
                1 -> {
                    val code = response.raw().code
                    // Connected is posted before the assets are read and the app list is built.
                    if (code == 200) {
                        owner as VizioViewModel
                        owner.postStateConnectTV(ConnectedState(null))
                        val lstResult = mutableListOf<DataX?>()
                        val gson = Gson()
                        val appJson = owner.readAssetFile("appvizio/apps.json")
                        val appAvailabilityJson = owner.readAssetFile("appvizio/apps_availability.json")
                        // Gson reads both assets as lists of string-keyed maps, so nested objects
                        // arrive as maps and arrays as lists, which the casts below depend on.
                        val appList: List<Map<String, Any>> = gson.fromJson(appJson, object : TypeToken<List<Map<String, Any>>>() {}.type)
                        val appAvailabilityList: List<Map<String, Any>> = gson.fromJson(appAvailabilityJson, object : TypeToken<List<Map<String, Any>>>() {}.type)

                        appList.forEach { app ->
                            val id = app["id"] as String
                            val name = app["name"] as String
                            val iconUrl = (app["mobileAppInfo"] as Map<*, *>)["app_icon_image_url"] as String
                            // Tìm nghi thức nền tảng
                            val appType = appAvailabilityList.find { it["id"] == id }?.let {
                                (it["chipsets"] as? Map<*, *>)?.get("*")
                                        ?.let { platformArray ->
                                            (platformArray as List<*>).firstOrNull()?.let { it1 ->
                                                (it1 as Map<*, *>)["app_type_payload"]
                                            }
                                        }
                            } as String

                            lstResult.add(
                                DataX(
                                    // The app list's launch reads this app's VALUE from appId.
                                    appId = appType,
                                    app_type = appType,
                                    icon = iconUrl,
                                    name = name,
                                    type = TypeDevices.VIZIO
                                )
                            )
                        }
                        // insertApp gets the whole list at once, after every app has been mapped.
                        owner.insertApp(lstResult)
                    } else {
                        (payload as (code: Int) -> Unit).invoke(code)
                    }
                }
                else -> {
                    (response.body() as PairingVizio?)?.let { res ->

                            owner as VizioViewModel
                            // Reached only when the body is not null; a null PairingVizio body
                            // leaves pairing and state untouched.
                            Log.e(owner.logTag, "pairingPair: ${response.body()}")
                            // Only the exact result SUCCESS counts. Any other result cancels
                            // pairing for the same Device, clears the stored challenge and posts
                            // PairCodeErrorState.
                            val isSuccess = res.status.result == "SUCCESS"

                            if (isSuccess) {
                                // A success without an item token still stores the literal vizio
                                // through updateToken, while the preference write below gets the
                                // item token, which may be null.
                                val token = res.item?.token ?: "vizio"
                                // Once the token is stored, connecting again loads the app list
                                // and posts Connected.
                                owner.updateToken(token) { owner.initAndConnect(payload as Device) }
                                AppPreferences.put(res.item?.token, "TOKEN_VIZIO")
                            } else {
                                owner.paiRingCancel(payload as Device)
                                owner.pairingInfo = null
                                owner.postStateConnectTV(PairCodeErrorState(null))
                            }
                    }
                }
            }
        }
    }
