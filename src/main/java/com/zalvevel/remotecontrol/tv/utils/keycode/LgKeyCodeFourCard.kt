package com.zalvevel.remotecontrol.tv.utils.keycode

import androidx.annotation.Keep

/** LG media keys of the remote's play/pause buttons; dataSend is the SSAP uri sent for the key. */
@Keep
enum class LgKeyCodeFourCard(val dataSend: String) {
    Play(KeyCodeLG.SSAP_MEDIA_PLAY),
    pause(KeyCodeLG.SSAP_MEDIA_PAUSE)
}
