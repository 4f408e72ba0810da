/*
 * Turns app actions into named analytics events, and keeps the chosen device and several counters
 * in AppPreferences. The log methods pick a device: the one passed in, where the method accepts
 * one, or else the one saved under "device". They copy its name, model, type, class and vendor
 * into a Bundle, add fields for the event and send it through the nullable analytics handle, so a
 * null handle drops the event quietly. Some methods send nothing when no device is found, while
 * others still send an empty or partial bundle. The counter checks read a count, store it plus one
 * and answer from the old or the new value, so call order decides the answers.
 */
package app.analytics

import android.os.Bundle
import android.util.Log
import com.zalvevel.remotecontrol.tv.model.TypeTheme
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX
import com.zalvevel.remotecontrol.tv.utils.CastEvent
import com.zalvevel.remotecontrol.tv.utils.ChannelEvent
import com.zalvevel.remotecontrol.tv.utils.ConnectEvent
import com.zalvevel.remotecontrol.tv.utils.DeviceEvent
import com.zalvevel.remotecontrol.tv.utils.IAPEvent
import com.zalvevel.remotecontrol.tv.utils.SettingsEvent
import com.zalvevel.remotecontrol.tv.utils.StateScanDevices
import com.zalvevel.remotecontrol.tv.utils.StatusPin
import com.zalvevel.remotecontrol.tv.utils.StatusVoice
import com.zalvevel.remotecontrol.tv.utils.UserFeature
import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import prefs.AppPreferences

/** Analytics events and the counters the purchase gates read; callers name it AnalyticsLogger. */
object AnalyticsLogger {

/** The analytics handle the Application creates. */
private val analytics get() = UriPaths.firebaseAnalytics

/**
 * Writes under the same "device" key that getDevice reads, so every setter below persists its
 * change only through this rewrite.
 */
fun saveDevice(device: Device) {
    Log.d("AnalyticsLoggerKt", "saveDevice=$device")
    AppPreferences.put(device, "device")
}

/** Sets the theme on the stored device and under "type_theme". */
fun setTypeTheme(typeTheme: TypeTheme) {
    // The stored device is read, changed and saved back before the separate "type_theme" entry is
    // written, and that entry is written even when no device is stored.
    getDevice()?.let {
        it.typeTheme = typeTheme
        saveDevice(it)
    }
    AppPreferences.put(typeTheme, "type_theme")
}

/** Sets the type of the stored device; with no stored device nothing changes. */
fun setTypeDevices(typeDevices: TypeDevices) {
    getDevice()?.let {
        it.typeDevices = typeDevices
        saveDevice(it)
    }
}

/**
 * Reads a separate "device_save" entry; nothing in this object writes that key.
 */
fun getDeviceSave(): DeviceSave? = AppPreferences.get("device_save")

fun getDevice(): Device? = AppPreferences.get("device")

/**
 * A passed device wins over the stored one; with neither, nothing is logged at all. The event name
 * is the enum constant lowercased, so a constant named A_B is sent as "a_b".
 */
fun logCastEvent(event: CastEvent, isStatus: Boolean, device: Device? = null) {
    val params = Bundle()
    val deviceCast = if (device != null) {
        device
    } else {
        getDevice()
    }

    if (deviceCast != null) {
        params.putString("DEVICE_NAME", deviceCast.name)
        params.putString("MODEL_NUMBER", deviceCast.modelNumber)
        params.putString("TYPE_DEVICE", "${deviceCast.typeDevices}")
        params.putString("SERVICE_NAME", deviceCast.className)
        params.putString("MODEL_NAME", deviceCast.vendorName)
        params.putString("STATE", if (isStatus) "Success" else "Error")
        Log.d("LogEventUtils", "${event.name.lowercase()} ===> $isStatus")
        analytics?.logEvent(event.name.lowercase(), params)
    }
}

fun logConnectEvent(
    event: ConnectEvent,
    device: Device? = null,
    isUseIRTransmitter: Boolean = false
) {
    val params = Bundle()
    val deviceConnect = if (device != null) {
        device
    } else {
        getDevice()
    }

    if (deviceConnect != null) {
        params.putString("DEVICE_NAME", deviceConnect.name)
        params.putString("MODEL_NUMBER", deviceConnect.modelNumber)
        params.putString("TYPE_DEVICE", "${deviceConnect.typeDevices}")
        params.putString("SERVICE_NAME", deviceConnect.className)
        params.putString("MODEL_NAME", deviceConnect.vendorName)

        // Only these two device types get CONNECT_PROTOCOL, taken from "android_v1"; with that
        // flag missing it defaults to false, giving "V2".
        if (deviceConnect.typeDevices == TypeDevices.ANDROID_TV || deviceConnect.typeDevices == TypeDevices.SONY){
            val isV1 = AppPreferences.get(false, "android_v1")
            params.putString("CONNECT_PROTOCOL", if(isV1) "V1" else "V2")
        }

        // DEVICE_IR is only ever added as true; when it is false the key is simply absent.
        if(isUseIRTransmitter){
            params.putBoolean("DEVICE_IR", true)
        }
    }
    // Unlike logCastEvent, this sends the event even without a device, with an empty bundle.
    Log.d("LogEventUtils", "${event.name.lowercase()} ===> $params")
    analytics?.logEvent(event.name.lowercase(), params)
}

/**
 * The event is always named "tap_remote" and needs a device; a null keyCode is reported as
 * "Empty".
 */
fun logTapRemote(device: Device? = null, keyCode: String? = null) {
    val params = Bundle()
    val deviceRemote = if (device != null) {
        device
    } else {
        getDevice()
    }
    if (deviceRemote != null) {
        params.putString("DEVICE_NAME", deviceRemote.name)
        params.putString("MODEL_NUMBER", deviceRemote.modelNumber)
        params.putString("TYPE_DEVICE", "${deviceRemote.typeDevices}")
        params.putString("SERVICE_NAME", deviceRemote.className)
        params.putString("MODEL_NAME", deviceRemote.vendorName)
        params.putString("KEY_REMOTE", keyCode ?: "Empty")
        Log.d("LogEventUtils", "${"TAP_REMOTE".lowercase()} ===> $keyCode")
        analytics?.logEvent("TAP_REMOTE".lowercase(), params)
    }
}


fun logDeviceEvent(event: DeviceEvent, device: Device? = null) {
    val params = Bundle()
    val deviceException = if (device != null) {
        device
    } else {
        getDevice()
    }

    if (deviceException != null) {
        params.putString("DEVICE_NAME", deviceException.name)
        params.putString("MODEL_NUMBER", deviceException.modelNumber)
        params.putString("TYPE_DEVICE", "${deviceException.typeDevices}")
        params.putString("SERVICE_NAME", deviceException.className)
        params.putString("MODEL_NAME", deviceException.vendorName)
    }
    // The event is sent whether or not a device was found, so a failure with no stored device is
    // still recorded, only without device fields.
    Log.d("LogEventUtils", "${event.name.lowercase()} ===> $params")
    analytics?.logEvent(event.name.lowercase(), params)
}

/**
 * Every feature shares the single event "user_feature" and is told apart only by the lowercased
 * FEATURE value.
 */
fun logUserFeature(action: UserFeature) {
    val params = Bundle()
    params.putString("FEATURE", action.name.lowercase())
    Log.d("LogEventUtils", "${action.name.lowercase()}===>$params")
    analytics?.logEvent("user_feature", params)
}

fun logIapEvent(
    show: ShowPaymentFrom,
    productId: String? = null,
    iapState: IAPEvent,
    type: String? = null,
    from: String? = null
) {
    val params = Bundle()
    val deviceCast = getDevice()

    if (deviceCast != null) {
        params.putString("DEVICE_NAME", deviceCast.name)
        params.putString("TYPE_DEVICE", "${deviceCast.typeDevices}")
    }

    // The product id goes under STATE, not ID_IAP, and only the device's name and type are
    // attached.
    if (productId != null) params.putString("STATE", productId)
    if (type != null) params.putString("TYPE_IAP", type)
    // The name of the purchase screen that logged the event, where the caller gives one.
    if (from != null) params.putString("SCREEN_NAME", from)
    params.putString("SHOW_IAP_FROM", show.name.lowercase())
    Log.d("LogEventUtils", "${iapState.name.lowercase()} ===> ${iapState.name} ==> $params")
    analytics?.logEvent(iapState.name.lowercase(), params)
}

/**
 * isAddFavorite is checked first, so passing both flags as true logs "add_new_device", not
 * "choose_brand".
 */
fun logShowHome(isChooseBrand: Boolean = false, isAddFavorite: Boolean = false) {
    val params = Bundle()
    Log.e(
        "LogEventUtils",
        if (isAddFavorite) "add_new_device"
        else if (isChooseBrand) "choose_brand" else "show_home"
    )

    analytics?.logEvent(
        if (isAddFavorite) "add_new_device"
        else if (isChooseBrand) "choose_brand" else "show_home",
        params
    )
}

fun logPaymentResult(show: ShowPaymentFrom, productId: String?, isRestoreState: Boolean = false) {
    // A restore gives "iap_restore"; otherwise the id is put into the name through a string
    // template, so the id "pro" gives "iap_pro".
    val event = if (isRestoreState) "IAP_RESTORE".lowercase() else "iap_$productId"

    val params = Bundle()
    val deviceCast = getDevice()

    if (deviceCast != null) {
        params.putString("DEVICE_NAME", deviceCast.name)
        params.putString("TYPE_DEVICE", "${deviceCast.typeDevices}")
    }
    // ID_IAP and TYPE_IAP both carry the product id.
    params.putString("ID_IAP", productId)
    params.putString("STATE", if (isRestoreState) "restore" else "payment_success")
    params.putString("TYPE_IAP", productId)
    params.putString("SHOW_IAP_FROM", show.name.lowercase())
    Log.d("LogEventUtils", "$event ====> $params")
    analytics?.logEvent(event, params)
}

fun logScanDevices(state: StateScanDevices) {
    val params = Bundle()
    // The state name is sent as written in the enum, not lowercased, unlike most other event
    // values.
    params.putString("STATE_RESULT_LIST_DEVICES", state.name)
    Log.d("LogEventUtils", "scan_devices $params")
    analytics?.logEvent("scan_devices", params)
}

fun logVoiceControl(statusVoice: StatusVoice, device: Device? = null, text: String? = null) {
    val params = Bundle()
    val deviceCast = if (device != null) {
        device
    } else {
        getDevice()
    }

    if (deviceCast != null) {
        params.putString("DEVICE_NAME", deviceCast.name)
        params.putString("MODEL_NUMBER", deviceCast.modelNumber)
        params.putString("TYPE_DEVICE", "${deviceCast.typeDevices}")
        params.putString("SERVICE_NAME", deviceCast.className)
        params.putString("MODEL_NAME", deviceCast.vendorName)
        params.putString("STATUS", statusVoice.name)
        // Only the success and fail statuses attach the text, each under its own key; any other
        // status sends STATUS alone. The event itself needs a device.
        if (statusVoice == StatusVoice.SUCCESS_VOICE) params.putString(
            "KEY_VOICE",
            text ?: "empty"
        )
        if (statusVoice == StatusVoice.FAIL_VOICE) params.putString(
            "KEY_FAIL_VOICE",
            text ?: "empty"
        )
        Log.d("LogEventUtils", "voice_control ===> $params")
        analytics?.logEvent("voice_control", params)
    }
}

fun logIapCommon(productId: String?, show: ShowPaymentFrom) {
    // The counter is raised before the event, so the first call sends IAP_COMMOM = 1, the second
    // 2, and so on.
    val count = AppPreferences.get(0, "IAP_COMMOM")
    AppPreferences.put(count + 1, "IAP_COMMOM")

    val params = Bundle()
    val deviceCast = getDevice()

    if (deviceCast != null) {
        params.putString("DEVICE_NAME", deviceCast.name)
        params.putString("TYPE_DEVICE", "${deviceCast.typeDevices}")
    }
    params.putString("ID_IAP", productId)
    params.putInt("IAP_COMMOM", AppPreferences.get(0, "IAP_COMMOM"))
    params.putString("SHOW_IAP_FROM", show.name.lowercase())
    Log.d("LogEventUtils", "IAP_COMMON ===> $params ")
    analytics?.logEvent("IAP_COMMON", params)
}

/**
 * The index becomes part of the event name: i = 2 sends "show_tutorial_2".
 */
fun logShowTutorial(i: Int) {
    val params = Bundle()
    analytics?.logEvent("SHOW_TUTORIAL_$i".lowercase(), params)
    Log.d("LogEventUtils", "SHOW_TUTORIAL_$i".lowercase())
}

fun logTotalCast(
    device: Device? = null
) {
    // The counter goes up even when no device is found and no event is sent, so TOTAL can jump:
    // with no device on the second call, the third sends 3.
    val countTotal = AppPreferences.get(0, "total_cast")
    AppPreferences.put(countTotal + 1, "total_cast")

    val params = Bundle()
    val deviceCast = if (device != null) {
        device
    } else {
        getDevice()
    }

    if (deviceCast != null) {
        params.putString("DEVICE_NAME", deviceCast.name)
        params.putString("MODEL_NUMBER", deviceCast.modelNumber)
        params.putString("TYPE_DEVICE", "${deviceCast.typeDevices}")
        params.putString("SERVICE_NAME", deviceCast.className)
        params.putString("MODEL_NAME", deviceCast.vendorName)
        params.putString("TOTAL", "${AppPreferences.get(0, "total_cast")}")

        Log.d("LogEventUtils", "total_cast ===> $params")
        analytics?.logEvent("total_cast", params)
    }
}

/**
 * The device is required here, so the stored device is never used as a fallback.
 */
fun logEnterCode(
    statusPin: StatusPin,
    device: Device
) {
    val params = Bundle()
    params.putString("DEVICE_NAME", device.name)
    params.putString("MODEL_NUMBER", device.modelNumber)
    params.putString("TYPE_DEVICE", "${device.typeDevices}")
    params.putString("SERVICE_NAME", device.className)
    params.putString("MODEL_NAME", device.vendorName)
    params.putString("STATUS_PIN", statusPin.name.lowercase())
    Log.d("LogEventUtils", "ENTER_CODE ===> $params")
    analytics?.logEvent("enter_code", params)
}

fun getClickVoiceCount(): Int {
    return AppPreferences.get(0, "count_click_voice")
}

fun getClickControlCount(): Int {
    // Unlike the voice count, a missing control count reads as 1.
    return AppPreferences.get(1, "count_click_control")
}

// Counts this video cast and reports whether the previous count was a non-zero even number.
fun isEvenVideoCast(): Boolean {
    // With no stored device, the call returns false and the counter does not move. With a device,
    // stored counts of 0, 1, 2 and 3 give false, false, true and false.
    val castingVideo = getDevice() ?: return false

    val count_video = AppPreferences.get(0, "count_cast_video")
    AppPreferences.put(AppPreferences.get(0, "count_cast_video") + 1, "count_cast_video")
    return ((count_video % 2) == 0) && (count_video != 0)
}

// Counts this image cast and reports whether the previous count was a non-zero even number.
fun isEvenImageCast(): Boolean {
    val castingImage = getDevice() ?: return false

    // Kept apart from the video counter, so image and video casts alternate on their own counts.
    val count_image = AppPreferences.get(0, "count_cast_image")
    AppPreferences.put(AppPreferences.get(0, "count_cast_image") + 1, "count_cast_image")

    return ((count_image % 2) == 0) && (count_image != 0)
}

/**
 * Answers from the count before the increment, so with a device the first two calls return false
 * and the third and later return true.
 */
fun checkTotalCast(): Boolean {
    getDevice() ?: return false

    val totalCast = AppPreferences.get(0, "total_count_cast")
    AppPreferences.put(AppPreferences.get(0, "total_count_cast") + 1, "total_count_cast")

    return totalCast > 1
}

// Increments the click counter and checks the updated value.
fun checkCastClickCount(): Boolean {
    // Answers from the count after the increment, so, unlike checkTotalCast, the second call with
    // a device already returns true.
    getDevice() ?: return false

    val count_click = AppPreferences.get(0, "count_click_cast")
    AppPreferences.put(count_click + 1, "count_click_cast")
    return (AppPreferences.get(0, "count_click_cast") > 1)
}

/**
 * Uses only the stored device, and the event is always "click_cast"; which cast was tapped goes
 * under ITEM_CAST as the enum name, not lowercased.
 */
fun logClickCast(castEvent: CastEvent) {
    val params = Bundle()

    val deviceCast = getDevice()

    if (deviceCast != null) {
        params.putString("DEVICE_NAME", deviceCast.name)
        params.putString("MODEL_NUMBER", deviceCast.modelNumber)
        params.putString("TYPE_DEVICE", "${deviceCast.typeDevices}")
        params.putString("SERVICE_NAME", deviceCast.className)
        params.putString("MODEL_NAME", deviceCast.vendorName)
        params.putString("ITEM_CAST", "${castEvent.name}")
        Log.d("LogEventUtils", "click_cast ===> ${castEvent.name}")
        analytics?.logEvent("click_cast", params)
    }
}

/**
 * The event needs a stored device; the channel name and app type are added only when a channel is
 * given.
 */
fun logChannelEvent(event: ChannelEvent, channelSave: DataX? = null) {
    val params = Bundle()

    val deviceChannel = getDevice()

    if (deviceChannel != null) {
        params.putString("DEVICE_NAME", deviceChannel.name)
        params.putString("MODEL_NUMBER", deviceChannel.modelNumber)
        params.putString("TYPE_DEVICE", "${deviceChannel.typeDevices}")
        params.putString("SERVICE_NAME", deviceChannel.className)
        params.putString("MODEL_NAME", deviceChannel.vendorName)
        if (channelSave != null) {
            params.putString("CHANNEL_NAME", channelSave.name)
            params.putString("TYPE_CHANNEL", channelSave.app_type)
        }
        Log.d("LogEventUtils", "${event.name.lowercase()} ===> ${channelSave?.name}")
        analytics?.logEvent(event.name.lowercase(), params)
    }
}

/**
 * Like logDeviceEvent, this sends the event even without a device.
 */
fun logSettingsEvent(event: SettingsEvent) {
    val params = Bundle()

    val settingsVolume = getDevice()

    if (settingsVolume != null) {
        params.putString("DEVICE_NAME", settingsVolume.name)
        params.putString("MODEL_NUMBER", settingsVolume.modelNumber)
        params.putString("TYPE_DEVICE", "${settingsVolume.typeDevices}")
        params.putString("SERVICE_NAME", settingsVolume.className)
        params.putString("MODEL_NAME", settingsVolume.vendorName)
    }
    Log.d("LogEventUtils", "${event.name.lowercase()} ===> $params")
    analytics?.logEvent(event.name.lowercase(), params)
}
}
