/*
 * Holds tip texts for one device type: power, touch pad and voice keyboard, each with an optional
 * link, plus an optional main color.
 */
package app.tips

import com.zalvevel.remotecontrol.tv.model.device.TypeDevices

data class Tips(
    val typeDevices: TypeDevices,
    val nameType: String,
    val power: String,
    val linkPower: String?,
    val touchPad: String,
    val linkTouchPad: String? = null,
    val voiceKeyboard: String,
    val linkVoiceKeyboard: String?,
    val colorMain: Int?

)
