package com.zalvevel.remotecontrol.tv.utils

import com.zalvevel.remotecontrol.tv.utils.keycode.KeyCodeLG
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test

/** The LG pairing message: the token the TV gave last time goes back as the client key. */
class KeyCodeLGTest {
    @Test
    fun connectMessageIsARegisterRequestCarryingTheClientKey() {
        val message = JSONObject(KeyCodeLG.CONNECT("abc123"))
        assertEquals(KeyCodeLG.WS_REGISTER, message.getString(KeyCodeLG.JS_TYPE))
        val payload = message.getJSONObject(KeyCodeLG.JS_PAYLOAD)
        assertEquals("abc123", payload.getString(KeyCodeLG.JS_CLIENT_KEY))
        assertEquals("PIN", payload.getString("pairingType"))
    }
}
