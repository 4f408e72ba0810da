/*
 * Registers this client with a Sony TV by posting an actRegister JSON-RPC request on the IO
 * dispatcher, then maps the raw HTTP response to a ResultState that the suspend call returns. A
 * successful response gives Cookie carrying the Set-Cookie header value. A 401 gives Unauthorized.
 * Any other status, or a success without that header, gives Failure.
 */
package com.zalvevel.remotecontrol.tv.network.datasource

import com.zalvevel.remotecontrol.tv.network.api.SonyApiFactory
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ResultState
import retrofit2.awaitResponse

class SendAccessRemoteDataSource {
    private val _resultLiveData = SingleLiveEvent<ResultState<*>>()
    val state by lazy { _resultLiveData }

    suspend fun accessRemote(device: Device, ip: String):ResultState<*> = withContext(Dispatchers.IO) {
        try {
            val call = SonyApiFactory.create(device, true, ip)
                .postAccessRegister("""{ "id":245, "method":"actRegister", "version":"1.0", "params":[  {   "clientid":"TVRemote:245",   "nickname":"Universal TV Remote Control",   "level":"private"  },  [   {    "clientid":"TVRemote:245",    "value":"yes",    "nickname":"Universal TV Remote Control",    "function":"WOL"   }  ] ]}""")
            // awaitResponse suspends until the call finishes, and raw() exposes the OkHttp
            // response with its status code and headers.
            call.awaitResponse().raw().let {
               if (it.isSuccessful){
                   // The name match is exact and case-sensitive, and only the first Set-Cookie
                   // header is kept.
                   val cookie = it.headers.find {header ->
                       header.first == "Set-Cookie"
                   }
                   if (cookie == null){
                       ResultState.Failure(it.message)
                   } else {
                       // component2 of the header pair is its value.
                       ResultState.Cookie(cookie.component2())
                   }
               } else if (it.code == 401) {
                   ResultState.Unauthorized
               } else {
                   ResultState.Failure(it.message)
               }
            }
        } catch (e: Exception){
            // Network and parsing exceptions become Failure, whose message may be null.
            ResultState.Failure(e.message)
        }
    }
}
