/*
 * Sends control requests to a Sony TV through RxJava calls: app listing or launching as JSON-RPC,
 * IRCC key codes wrapped in a SOAP envelope, and text input as JSON-RPC. Each request subscribes
 * and observes on the IO scheduler. Its outcome is posted as Success or Failure to one
 * SingleLiveEvent exposed through state, so all three methods share a single result stream. Every
 * subscription is added to the injected CompositeDisposable, so disposing it from the owner drops
 * pending requests.
 */
package com.zalvevel.remotecontrol.tv.network.datasource

import android.util.Log
import com.zalvevel.remotecontrol.tv.network.api.SonyApiFactory
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.utils.SingleLiveEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import result.ResultState

// Both values of type set up the same state.
class SonyRemoteDataSource(private val compositeDisposable: CompositeDisposable, type: Int) {

    /**
     * postValue is used throughout because results arrive on IO threads, not the main thread.
     */
    private val _resultLiveData =
        SingleLiveEvent<ResultState<*>>()
    val state by lazy { _resultLiveData }


    /**
     * A null uri requests the application list (id 60). Otherwise it sends setActiveApp with the
     * uri interpolated as given, without escaping.
     */
    fun getApp(device: Device, uri: String?) {
        val requestBody = if (uri == null){
            "{    \"method\": \"getApplicationList\",    \"id\": 60,    \"params\": [],    \"version\": \"1.0\"}"
        } else {
            """{
    "method": "setActiveApp",
    "id": 601,
    "params": [{
        "uri": "$uri"
    }],
    "version": "1.0"
}"""
        }

        try {
            SonyApiFactory.create(device, false, "").postAppControl(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(Consumer {
                    // The response body from the API call is forwarded unchanged.
                    _resultLiveData.postValue(
                        ResultState.Success(it)
                    )
                }, Consumer {
                    _resultLiveData.postValue(
                        ResultState.Failure(it.message)
                    )
                }).run {
                    // Tracking the disposable lets the owner cancel the call and drop its
                    // callbacks.
                    compositeDisposable.add(this)
                }

        } catch (e: Exception) {
            // Only errors thrown while building or subscribing land here; request errors reach the
            // error Consumer instead.
            _resultLiveData.postValue(ResultState.Failure(e.message))
        }
    }

    fun sendKeyCode(device: Device, code: String?) {
        Log.d(SonyRemoteDataSource::class.java.simpleName, code)
        // The code is interpolated raw into IRCCCode, so a null code is sent as the text null.
        val codeMo =
            "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:X_SendIRCC xmlns:u=\"urn:schemas-sony-com:service:IRCC:1\"><IRCCCode>$code</IRCCCode></u:X_SendIRCC></s:Body></s:Envelope>"
        try {
            SonyApiFactory.create(device, false, "").postIrccCode(codeMo)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(Consumer {
                    // The response body is discarded; only completion is reported.
                    _resultLiveData.postValue(
                        ResultState.Success(null)
                    )
                }, Consumer {
                    _resultLiveData.postValue(
                        ResultState.Failure(it.message)
                    )
                }).run {
                    compositeDisposable.add(this)
                }
        } catch (e: Exception) {
            _resultLiveData.postValue(ResultState.Failure(e.message))
        }

    }

    fun sendTextForm(device: Device, text: String?) {
        // Escape characters that would break the JSON string
        val escapedText = text?.replace("\\", "\\\\")?.replace("\"", "\\\"")
            ?.replace(Regex("[\\u0000-\\u001F]")) { String.format("\\u%04x", it.value[0].toInt()) }
        val requestBody = """{
    "method": "setTextForm",
    "id": 601,
    "params": ["$escapedText"],
    "version": "1.0"
}"""
        try {
            SonyApiFactory.create(device, false, "").postTextForm(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(Consumer {
                    _resultLiveData.postValue(
                        ResultState.Success(it)
                    )
                }, Consumer {
                    _resultLiveData.postValue(
                        ResultState.Failure(it.message)
                    )
                }).run {
                    // This shares the same CompositeDisposable as the other requests.
                    compositeDisposable.add(this)
                }

        } catch (e: Exception) {
            // Setup failures are posted on the same stream as request failures.
            _resultLiveData.postValue(ResultState.Failure(e.message))
        }
    }
}
