/*
 * Drives an Android TV remote through AndroidRemoteTv. On creation it seeds a default set of app
 * shortcuts into the repository. It then forwards app links, key presses, text and microphone
 * audio to the server's remote session, and each of these sends reads the "android_v1" preference
 * to pick the protocol variant. Voice runs in a fixed order: sendVoice raises the NUM_VOICE
 * counter and sends the search key, playRecord opens a voice session numbered by that counter and
 * streams recorded buffers, and stopRecord ends the session and releases the recorder.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import app.analytics.AnalyticsLogger
import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.github.kunal52.remote.Remotemessage.RemoteDirection
import com.github.kunal52.remote.Remotemessage.RemoteKeyCode
import com.github.kunal52.remote.Remotemessage.RemoteKeyCode.KEYCODE_SEARCH
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX
import com.zalvevel.remotecontrol.tv.server.AndroidRemoteTv
import com.pellalia.beta_jsc_lib.utils.SingleLiveEvent
import com.zalvevel.remotecontrol.tv.utils.StatusVoice
import com.zalvevel.remotecontrol.tv.utils.VoiceRecorder
import com.zalvevel.remotecontrol.tv.utils.recordAudio
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseConnectTVViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import prefs.AppPreferences
import net.elvilio.state.DisconnectedState

class AndroidViewModel(
	application: Application, savedStateHandle: SavedStateHandle
) : BaseConnectTVViewModel(application, savedStateHandle) {

	val tag: String = AndroidViewModel::class.java.simpleName
	/**
	 * Shared by playRecord, which records into it, and stopRecord, which stops and releases its
	 * AudioRecord.
	 */
	private val audioRecorder by lazy { VoiceRecorder() }
	val logLiveData = MutableLiveData<String>()
	/**
	 * Exposes the same LiveData instance as logLiveData, not a copy.
	 */
	val logEventAndroid by lazy { logLiveData }
	val statusControlNav by lazy { ObservableField(0) }
	val statusControlNavSony by lazy { ObservableField(0) }

	/**
	 * Posts false when a voice request starts in sendVoice, and true when recordAudio reports that
	 * recording stopped.
	 */
	private val listenerStopVoice by lazy { SingleLiveEvent<Boolean>() }

	val listenerStopRecord by lazy { listenerStopVoice }

	/**
	 * remoteSession is reached with ?. everywhere, so any send made before a session exists does
	 * nothing.
	 */
	val server = AndroidRemoteTv(application)


	init {
		// Seeds the default app shortcuts shown for Android TV devices
		viewModelScope.launch(Dispatchers.IO) {
			val listApp = mutableListOf<DataX>()
			val type = TypeDevices.ANDROID_TV
			listApp.add(
				DataX(
					"https://www.netflix.com/title.*",
					icon = "https://upload.wikimedia.org/wikipedia/commons/thumb/f/fd/Netflix-Logo.png/420px-Netflix-Logo.png",
					name = "Netflix",
					type = type,
					app_link_v1 = "intent:#Intent;component=com.netflix.ninja/.MainActivity;end"
				)
			)
			listApp.add(
				DataX(
					"https://www.youtube.com",
					icon = "https://upload.wikimedia.org/wikipedia/commons/thumb/b/b8/YouTube_Logo_2017.svg/240px-YouTube_Logo_2017.svg.png",
					name = "Youtube",
					type = type,
					app_link_v1 = "intent:#Intent;component=com.google.android.youtube.tv/com.google.android.apps.youtube.tv.activity.ShellActivity;end"
				)
			)
			listApp.add(
				DataX(
					"https://app.primevideo.com",
					icon = "https://upload.wikimedia.org/wikipedia/commons/thumb/f/f5/Amazon_Prime_Video_blue_logo_2.svg/800px-Amazon_Prime_Video_blue_logo_2.svg.png",
					name = "Prime Video",
					app_link_v1 = "intent:#Intent;component=com.amazon.amazonvideo.livingroom/com.amazon.ignition.IgnitionActivity;end",
					type = type
				)
			)

			// The Google Play, Disney Plus and Google entries pass no app_link_v1, so they keep
			// DataX's default for that field.
			listApp.add(
				DataX(
					"https://play.google.com/store/",
					icon = "https://upload.wikimedia.org/wikipedia/commons/thumb/7/7a/Google_Play_2022_logo.svg/480px-Google_Play_2022_logo.svg.png",
					name = "Google Play",
					type = type
				)
			)
			listApp.add(
				DataX(
					"https://www.disneyplus.com",
					icon = "https://upload.wikimedia.org/wikipedia/commons/thumb/3/3e/Disney%2B_logo.svg/800px-Disney%2B_logo.svg.png",
					name = "Disney Plus",
					type = type
				)
			)
			listApp.add(
				DataX(
					"https://play.hbomax.com",
					icon = "https://upload.wikimedia.org/wikipedia/commons/thumb/c/c0/HBO_Max_Logo_Old.svg/320px-HBO_Max_Logo_Old.svg.png",
					name = "HBO Max",
					app_link_v1 = "intent:#Intent;component=com.hbo.hbonow/com.hbo.max.HboMaxActivity;end",
					type = type
				)
			)

			listApp.add(
				DataX(
					"https://www.hulu.com",
					icon = "https://upload.wikimedia.org/wikipedia/commons/thumb/0/03/Hulu_logo_%282014%29.svg/320px-Hulu_logo_%282014%29.svg.png",
					name = "Hulu",
					type = type,
					app_link_v1 = "com.hulu.livingroomplus/.MainActivity"
				)
			)
			listApp.add(
				DataX(
					"https://google.com",
					icon = "https://upload.wikimedia.org/wikipedia/commons/thumb/d/dd/Google_Chrome_logo_with_wordmark_%282015%29.svg/480px-Google_Chrome_logo_with_wordmark_%282015%29.svg.png",
					name = "Google",
					type = type
				)
			)

			appRepository.insertList(listApp, type)
		}
	}

	fun openApp(linkApp: String, checkConnected: Boolean) {
		viewModelScope.launch(Dispatchers.IO) {
			// The link is sent only when checkPurchase returns true for the given connection flag.
			if (checkPurchase(checkConnected)) {
				// Reads false while the preference is unset, and the cast requires the stored
				// value to be a Boolean.
				val android_v1 = AppPreferences[false, "android_v1"] as Boolean
				server.remoteSession?.sendLinkApp(linkApp, android_v1)
			}
		}
	}

	fun sendControl(
		keyCode: RemoteKeyCode,
		checkEnableControl: Boolean = false,
		checkConnected: Boolean,
		remoteDirection: RemoteDirection
	) {
		// The purchase check runs on the calling thread before the coroutine starts. The analytics
		// tap is logged even when remoteSession is null.
		if (checkPurchase(checkEnableControl, checkConnected)) {
			viewModelScope.launch(Dispatchers.IO) {
				val android_v1 = AppPreferences[false, "android_v1"] as Boolean
				server.remoteSession?.sendCommand(keyCode, remoteDirection, android_v1)
				AnalyticsLogger.logTapRemote(device, keyCode.name)
			}
		}
	}

	fun sendText(key: String) {
		viewModelScope.launch(Dispatchers.IO) {
			val android_v1 = AppPreferences[false, "android_v1"] as Boolean
			server.remoteSession?.sendTextField(key, android_v1)
		}
	}

	fun sendVoice() {
		viewModelScope.launch(Dispatchers.IO) {
			// The counter defaults to 0 and is incremented and stored before the search key goes
			// out. For example, the first request stores 1, which playRecord then uses as the
			// voice session number.
			AppPreferences[0, "NUM_VOICE"].let { number ->
				val newNumber = number + 1
				AppPreferences.put(newNumber, "NUM_VOICE")
				listenerStopVoice.postValue(false)
				// Sends a short KEYCODE_SEARCH press through sendControl, which launches its own
				// coroutine, with both check flags false.
				sendControl(KEYCODE_SEARCH, checkConnected = false, remoteDirection = RemoteDirection.SHORT)
			}
		}
	}

	fun playRecord() {
		viewModelScope.launch(Dispatchers.IO) {
			val android_v1 = AppPreferences[false, "android_v1"] as Boolean
			// Drops any bytes still queued from an earlier recording before the new session
			// begins.
			server.remoteSession?.mByteQueue?.clear()
			AppPreferences[0, "NUM_VOICE"].let { number ->
				number as Number
				server.remoteSession?.beginVoice(number.toInt(), android_v1)
			}
			// Waits 100 ms after beginVoice before the session flag is set and payload streaming
			// starts.
			delay(100)
			server.remoteSession?.check = true
			server.remoteSession?.startPlayLoadVoice(android_v1)
			// Each captured buffer goes to bufferVoice, and the stop callback posts true to
			// listenerStopVoice.
			recordAudio(audioRecorder, { listenerStopVoice.postValue(true) }, ::bufferVoice)
		}
	}

	/**
	 * Hands one recorded buffer to the session, and the buffer is lost if no session exists.
	 */
	private fun bufferVoice(buffer: ByteArray) {
		server.remoteSession?.addDataByteArray(buffer)
	}

	/**
	 * The session end runs on IO while the recorder is stopped at once on the calling thread, so
	 * the two are not ordered with respect to each other.
	 */
	fun stopRecord() {
		viewModelScope.launch(Dispatchers.IO) {
			val android_v1 = AppPreferences[false, "android_v1"] as Boolean
			server.remoteSession?.check = false
			server.remoteSession?.endVoice(android_v1)
		}

		audioRecorder.run {
			isRecording = false
			audioRecord?.stop()
			audioRecord?.release()
			// Clearing the reference keeps a second stopRecord from calling stop or release on an
			// already released recorder.
			audioRecord = null
		}

		// Always logs SUCCESS_VOICE, whatever the session reported.
		AnalyticsLogger.logVoiceControl(statusVoice = StatusVoice.SUCCESS_VOICE, device)
	}

	/** The TV answered on protocol V1: later sends use the V1 commands (android_v1). */
	fun handleConnectedV1() {
		// The flag is persisted, so later connections keep using V1 commands as well.
		AppPreferences.put(true, "android_v1")
	}

	/**
	 * Pin errors and SSL errors both only close the socket and make no new connection attempt.
	 */
	suspend fun onPinErrorAndroid() {
		server.closeSocket()
	}

	suspend fun onSslErrorAndroid() {
		server.closeSocket()
	}

	/**
	 * Unlike pin and SSL errors, any other error triggers updateStateAndConnect.
	 */
	fun onOtherErrorAndroid() {
		updateStateAndConnect()
	}

	/**
	 * Posts DisconnectedState before connecting. isConnectMirror and callback are not used here.
	 */
	override suspend fun connect(device: Device, isConnectMirror: Boolean, callback: ((TypeDevices) -> Unit)?) {
		postStateConnectTV(DisconnectedState)
		server.connect(device.ip, AndroidListener(this, 0))
	}

	fun initControl() {
		// Waits 100 ms before initControlV1 and does nothing if no session exists by then.
		viewModelScope.launch(Dispatchers.IO) {
			delay(100)
			server.remoteSession?.initControlV1()
		}
	}

	companion object {
		@JvmStatic
		fun sendKey(model: AndroidViewModel, key_code: RemoteKeyCode) {
			model.sendControl(
				key_code,
				checkEnableControl = false,
				checkConnected = false,
				remoteDirection = RemoteDirection.SHORT
			)
		}
	}
}
