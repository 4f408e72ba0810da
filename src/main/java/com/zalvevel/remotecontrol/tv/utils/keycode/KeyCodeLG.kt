package com.zalvevel.remotecontrol.tv.utils.keycode

import androidx.annotation.Keep

@Keep
object KeyCodeLG {

    /**
     * The prebuilt messages below spell these same keys literally, so changing a value here does
     * not change them.
     */
    const val JS_TYPE = "type"
    const val JS_ID = "id"
    const val JS_URI = "uri"
    const val JS_PAYLOAD = "payload"
    const val JS_RESPONSE = "response"
    const val JS_ERROR = "error"
    const val JS_REGISTERED = "registered"
    const val JS_CLIENT_KEY = "client-key"
    const val JS_SOCKET_PATH = "socketPath"

    /**
     * WS_REGISTER matches the type that CONNECT sends, and WS_REQUEST matches the type of
     * GET_VOLUME_LG, LAUNCH_APP_LG and setVolumeLg.
     */
    const val WS_REGISTER = "register"
    const val WS_REQUEST = "request"
    /**
     * Builds the register message for PIN pairing with forcePairing off; its id is always
     * register_0.
     */
    fun CONNECT(token: String): String {
        // The token goes in verbatim between quotes as client-key, so it must hold no double quote
        // or backslash for the JSON to stay valid. The manifest lists the same 26 permissions
        // twice, inside signed and beside it, and editing one list leaves the other unchanged. The
        // embedded newlines and spaces are only layout, since JSON ignores whitespace between
        // tokens.
        return "{\n" +
                "   \"type\":\"register\",\n" +
                "   \"id\":\"register_0\",\n" +
                "   \"payload\":{\n" +
                "      \"client-key\":\"$token\",\n" +
                "      \"forcePairing\":false,\n" +
                "      \"pairingType\":\"PIN\",\n" +
                "      \"manifest\":{\n" +
                "         \"manifestVersion\":1,\n" +
                "         \"appVersion\":\"1.1\",\n" +
                "         \"signed\":{\n" +
                "            \"created\":\"20140509\",\n" +
                "            \"appId\":\"com.lge.test\",\n" +
                "            \"vendorId\":\"com.lge\",\n" +
                "            \"localizedAppNames\":{\n" +
                "               \"\":\"Universal TV Remote Control\",\n" +
                "               \"ko-KR\":\"범용 TV 리모콘\",\n" +
                "               \"zxx-XX\":\"Универсальный пульт\"\n" +
                "            },\n" +
                "            \"localizedVendorNames\":{\n" +
                "               \"\":\"LG Electronics\"\n" +
                "            },\n" +
                "            \"permissions\":[\n" +
                "               \"LAUNCH\",\n" +
                "               \"LAUNCH_WEBAPP\",\n" +
                "               \"APP_TO_APP\",\n" +
                "               \"CONTROL_AUDIO\",\n" +
                "               \"CONTROL_INPUT_MEDIA_PLAYBACK\",\n" +
                "               \"UPDATE_FROM_REMOTE_APP\",\n" +
                "               \"CONTROL_POWER\",\n" +
                "               \"READ_INSTALLED_APPS\",\n" +
                "               \"CONTROL_DISPLAY\",\n" +
                "               \"CONTROL_INPUT_JOYSTICK\",\n" +
                "               \"CONTROL_INPUT_MEDIA_RECORDING\",\n" +
                "               \"CONTROL_INPUT_TV\",\n" +
                "               \"READ_INPUT_DEVICE_LIST\",\n" +
                "               \"READ_NETWORK_STATE\",\n" +
                "               \"READ_TV_CHANNEL_LIST\",\n" +
                "               \"WRITE_NOTIFICATION_TOAST\",\n" +
                "               \"CONTROL_BLUETOOTH\",\n" +
                "               \"CHECK_BLUETOOTH_DEVICE\",\n" +
                "               \"CONTROL_USER_INFO\",\n" +
                "               \"CONTROL_TIMER_INFO\",\n" +
                "               \"READ_SETTINGS\",\n" +
                "               \"CONTROL_TV_SCREEN\",\n" +
                "               \"CONTROL_INPUT_TEXT\",\n" +
                "               \"CONTROL_MOUSE_AND_KEYBOARD\",\n" +
                "               \"READ_CURRENT_CHANNEL\",\n" +
                "               \"READ_RUNNING_APPS\"\n" +
                "            ],\n" +
                "            \"serial\":\"2f930e2d2cfe083771f68e4fe7bb07\"\n" +
                "         },\n" +
                "         \"permissions\":[\n" +
                "            \"LAUNCH\",\n" +
                "            \"LAUNCH_WEBAPP\",\n" +
                "            \"APP_TO_APP\",\n" +
                "            \"CONTROL_AUDIO\",\n" +
                "            \"CONTROL_INPUT_MEDIA_PLAYBACK\",\n" +
                "            \"UPDATE_FROM_REMOTE_APP\",\n" +
                "            \"CONTROL_POWER\",\n" +
                "            \"READ_INSTALLED_APPS\",\n" +
                "            \"CONTROL_DISPLAY\",\n" +
                "            \"CONTROL_INPUT_JOYSTICK\",\n" +
                "            \"CONTROL_INPUT_MEDIA_RECORDING\",\n" +
                "            \"CONTROL_INPUT_TV\",\n" +
                "            \"READ_INPUT_DEVICE_LIST\",\n" +
                "            \"READ_NETWORK_STATE\",\n" +
                "            \"READ_TV_CHANNEL_LIST\",\n" +
                "            \"WRITE_NOTIFICATION_TOAST\",\n" +
                "            \"CONTROL_BLUETOOTH\",\n" +
                "            \"CHECK_BLUETOOTH_DEVICE\",\n" +
                "            \"CONTROL_USER_INFO\",\n" +
                "            \"CONTROL_TIMER_INFO\",\n" +
                "            \"READ_SETTINGS\",\n" +
                "            \"CONTROL_TV_SCREEN\",\n" +
                "            \"CONTROL_INPUT_TEXT\",\n" +
                "            \"CONTROL_MOUSE_AND_KEYBOARD\",\n" +
                "            \"READ_CURRENT_CHANNEL\",\n" +
                "            \"READ_RUNNING_APPS\"\n" +
                "         ],\n" +
                "         \"signatures\":[\n" +
                "            {\n" +
                "               \"signatureVersion\":1,\n" +
                "               \"signature\":\"eyJhbGdvcml0aG0iOiJSU0EtU0hBMjU2Iiwia2V5SWQiOiJ0ZXN0LXNpZ25pbmctY2VydCIsInNpZ25hdHVyZVZlcnNpb24iOjF9.hrVRgjCwXVvE2OOSpDZ58hR+59aFNwYDyjQgKk3auukd7pcegmE2CzPCa0bJ0ZsRAcKkCTJrWo5iDzNhMBWRyaMOv5zWSrthlf7G128qvIlpMT0YNY+n/FaOHE73uLrS/g7swl3/qH/BGFG2Hu4RlL48eb3lLKqTt2xKHdCs6Cd4RMfJPYnzgvI4BNrFUKsjkcu+WD4OO2A27Pq1n50cMchmcaXadJhGrOqH5YmHdOCj5NSHzJYrsW0HPlpuAx/ECMeIZYDh6RMqaFM2DXzdKX9NmmyqzJ3o/0lkk/N97gfVRLW5hA29yeAwaCViZNCP8iC9aO0q9fQojoa7NQnAtw==\"\n" +
                "            }\n" +
                "         ]\n" +
                "      }\n" +
                "   }\n" +
                "}"
    }

    //Pointer
    const val BUTTON = "type:button\nname: \n\n"
    /**
     * Pointer messages are plain key:value lines, each closed by an empty line from the trailing
     * \n\n. MOVE always carries dx 10, dy 10 and down 0, so every send has the same fixed offset
     * of 10 on both axes, and any other distance needs a different string.
     */
    const val MOVE = "type:move" + "\n" + "dx:10" + "\n" + "dy:10" + "\n" + "down:0" + "\n\n"
    /**
     * Uses the same fixed dx and dy of 10 as MOVE, but has no down line.
     */
    const val SCROLL = "type:scroll" + "\n" + "dx:10" + "\n" + "dy:10" + "\n\n"
    /**
     * Holds only its type line before the closing empty line.
     */
    const val CLICK = "type:click\n\n"


    /**
     * SSAP_OFF holds the same URI as SSAP_TURN_OFF below, so either name reaches the same
     * endpoint.
     */
    const val SSAP_OFF = "ssap://system/turnOff"
    const val SSAP_ON = "ssap://system/turnOn"

    //TV
    const val SSAP_TURN_OFF = "ssap://system/turnOff"
    const val SSAP_CHANNEL_DOWN = "ssap://tv/channelDown"
    const val SSAP_CHANNEL_UP = "ssap://tv/channelUp"
    const val SSAP_SET_CHANNEL = "ssap://tv/openChannel"
    const val SSAP_GET_CHANNEL = "ssap://tv/getCurrentChannel"
    /**
     * SSAP_PROGRAM further down holds this same URI.
     */
    const val SSAP_EPG = "ssap://tv/getChannelProgramInfo"
    const val SSAP_GET_INPUTS = "ssap://tv/getExternalInputList"

    /**
     * These two names hold the same switchInput URI.
     */
    const val SSAP_UPDATE_INPUT = "ssap://tv/switchInput"
    const val SSAP_SET_INPUT = "ssap://tv/switchInput"

    //Volume

    const val SSAP_VOLUME_UP = "ssap://audio/volumeUp"
    const val SSAP_VOLUME_DOWN = "ssap://audio/volumeDown"

    /**
     * GET_SOCKET further down holds this same URI.
     */
    const val SSAP_MOUSE_SOCKET = "ssap://com.webos.service.networkinput/getPointerInputSocket"

    const val SUBSCRIBE_KEYBOARD = "ssap://com.webos.service.ime/registerRemoteKeyboard"
    const val SSAP_CHANNEL_LIST = "ssap://tv/getChannelList"
    const val SSAP_SET_PIN = "ssap://pairing/setPin"
    const val SSAP_SET_VOLUME = "ssap://audio/setVolume"
    const val SSAP_VOLUME_STATUS = "ssap://audio/getStatus"
    /**
     * GET_VOLUME_LG below wraps this same getVolume URI, in escaped form, inside a complete
     * request.
     */
    const val SSAP_GET_VOLUME = "ssap://audio/getVolume"
    const val SSAP_GET_MUTE = "ssap://audio/getMute"
    const val SSAP_SET_MUTE = "ssap://audio/setMute"
    const val SSAP_GUIDE = "ssap://system/guide"


    /**
     * Plain key names rather than URIs. Every BTN_ value equals the text after its prefix except
     * BTN_SETTING, which holds MENU, and INFO has no BTN_ prefix at all.
     */
    const val BTN_LEFT = "LEFT"
    const val BTN_RIGHT = "RIGHT"
    const val BTN_UP = "UP"
    const val BTN_DOWN = "DOWN"
    const val BTN_ENTER = "ENTER"
    const val BTN_HOME = "HOME"
    const val BTN_BACK = "BACK"
    const val BTN_DASH = "DASH"
    const val BTN_SETTING = "MENU"
    const val BTN_RED = "RED"
    const val BTN_GREEN = "GREEN"
    const val BTN_BLUE = "BLUE"
    const val BTN_YELLOW = "YELLOW"
    const val BTN_GOTOPREV = "GOTOPREV"
    const val BTN_GOTONEXT = "GOTONEXT"
    const val INFO = "INFO"
    const val BTN_GUIDE = "GUIDE"
    const val BTN_EXIT = "EXIT"
    const val SSAP_PROGRAM = "ssap://tv/getChannelProgramInfo"

    /**
     * SSAP_APP_LAUNCH below holds this same launch URI.
     */
    const val SSAP_LAUNCH_APP_URI = "ssap://system.launcher/launch"
    const val SSAP_CLOSE_APP_URI = "ssap://system.launcher/close"
    /**
     * Launcher apps, web apps and the media viewer each have their own close URI, so one of them
     * will not close the others.
     */
    const val SSAP_CLOSE_WEBAPP_URI = "ssap://webapp/closeWebApp"
    const val SSAP_CLOSE_MEDIA_URI = "ssap://media.viewer/close"

    const val SSAP_APP_LIST = "ssap://com.webos.applicationManager/listLaunchPoints"
    const val SSAP_APP_LAUNCH = "ssap://system.launcher/launch"
    /**
     * Calls open on the launcher, not launch.
     */
    const val SSAP_APP_BROWSER = "ssap://system.launcher/open"
    const val SSAP_APP_STATUS = "ssap://com.webos.service.appstatus/getAppStatus"
    const val SSAP_APP_STATE = "ssap://system.launcher/getAppState"
    const val SSAP_FOREGROUND_APP = "ssap://com.webos.applicationManager/getForegroundAppInfo"
    const val SSAP_CREATE_TOAST = "palm://system.notifications/createToast"

    const val SSAP_MEDIA_PLAY = "ssap://media.controls/play"
    const val SSAP_MEDIA_PAUSE = "ssap://media.controls/pause"
    const val SSAP_MEDIA_STOP = "ssap://media.controls/stop"
    const val SSAP_MEDIA_REWIND = "ssap://media.controls/rewind"
    const val SSAP_MEDIA_FORWARD = "ssap://media.controls/fastForward"

    /**
     * Uses the same ime service as SUBSCRIBE_KEYBOARD and ENTER.
     */
    const val SSAP_WRITE = "ssap://com.webos.service.ime/insertText"
    const val SSAP_DELETE = "ssap://com.webos.service.ime/deleteCharacters"

    // Media
    const val TYPE_IMAGE = "displayImage"
    /**
     * TYPE_VIDEO equals the playMedia type that castAudioLg and castVideoLg both write, and
     * TYPE_IMAGE equals castImageLg's displayImage; TYPE_AUDIO matches neither.
     */
    const val TYPE_VIDEO = "playMedia"
    const val TYPE_AUDIO = "Audio"

    //LG COMMAND
    fun castAudioLg(url: String): String {
        // Each cast builder makes a p2p message to the MediaPlayer web app that LAUNCH_APP_LG and
        // CONNECT_APP_LG name. The url goes in verbatim, so it must hold no double quote or
        // backslash. The \\/ in the Kotlin text becomes \/ in the JSON, which a parser reads as a
        // plain slash, so the mime type arrives as audio/mpeg. The requestId is always req1, and
        // playback is set to loop.
        return "{\"type\":\"p2p\",\"to\":\"com.lgsmartplatform.redirect.MediaPlayer\",\"payload\":{\"contentType\":\"connectsdk.mediaCommand\",\"mediaCommand\":{\"type\":\"playMedia\",\"mediaURL\":\"$url\",\"mimeType\":\"audio\\/mpeg\",\"shouldLoop\":true,\"requestId\":\"req1\"}}}"
    }

    fun castImageLg(url: String): String {
        // Unlike the audio and video builders, the image message sets no shouldLoop.
        return "{\"type\":\"p2p\",\"to\":\"com.lgsmartplatform.redirect.MediaPlayer\",\"payload\":{\"contentType\":\"connectsdk.mediaCommand\",\"mediaCommand\":{\"type\":\"displayImage\",\"mediaURL\":\"$url\",\"mimeType\":\"image\\/jpeg\",\"requestId\":\"req1\"}}}"
    }

    fun castVideoLg(url: String): String {
        // Has the same shape as castAudioLg, with mime type video/mp4, and it also loops.
        return "{\"type\":\"p2p\",\"to\":\"com.lgsmartplatform.redirect.MediaPlayer\",\"payload\":{\"contentType\":\"connectsdk.mediaCommand\",\"mediaCommand\":{\"type\":\"playMedia\",\"mediaURL\":\"$url\",\"mimeType\":\"video\\/mp4\",\"shouldLoop\":true,\"requestId\":\"req1\"}}}"
    }

    //Apps
    const val APP_SEARCH = "youtube.leanback.v4"
    /**
     * These are application ids, not ssap URIs.
     */
    const val APP_HDMI1 = "com.webos.app.hdmi1"
    const val APP_HDMI2 = "com.webos.app.hdmi2"
    const val APP_HDMI3 = "com.webos.app.hdmi3"
    const val APP_LIVE_TV = "com.webos.app.livetv"
    const val APP_GUIDE = "com.webos.app.guide"
    /**
     * A subscribe message with fixed id 4, unlike the request type that LAUNCH_APP_LG uses with id
     * 3. Both name the MediaPlayer web app that the cast builders address.
     */
    const val CONNECT_APP_LG =
        "{\"type\":\"subscribe\",\"id\":\"4\",\"uri\":\"ssap:\\/\\/webapp\\/connectToApp\",\"payload\":{\"webAppId\":\"MediaPlayer\"}}"
    const val LAUNCH_APP_LG =
        "{\"type\":\"request\",\"id\":\"3\",\"uri\":\"ssap:\\/\\/webapp\\/launchWebApp\",\"payload\":{\"webAppId\":\"MediaPlayer\"}}"

    /**
     * A complete request with fixed id 7 and no payload; its uri is the escaped form of
     * SSAP_GET_VOLUME.
     */
    const val GET_VOLUME_LG = "{\"type\":\"request\",\"id\":\"7\",\"uri\":\"ssap:\\/\\/audio\\/getVolume\"}"

    const val ENTER = "ssap://com.webos.service.ime/sendEnterKey"
    const val GET_SOCKET = "ssap://com.webos.service.networkinput/getPointerInputSocket"


    //3D
    const val SSAP_GET_3D = "ssap://com.webos.service.tv.display/get3DStatus"
    /**
     * 3D is switched by separate on and off URIs rather than one URI with a payload, and
     * SSAP_GET_3D above reads the state.
     */
    const val SSAP__3D_ON = "ssap://com.webos.service.tv.display/set3DOn"
    const val SSAP__3D_OFF = "ssap://com.webos.service.tv.display/set3DOff"

    /**
     * Builds a complete setVolume request with fixed id 97, which differs from the ids register_0,
     * 3, 4 and 7 in the other prebuilt messages. The Int is written as a bare JSON number with no
     * range check, so setVolumeLg(15) ends in "payload":{"volume":15}} and -3 is written as -3.
     */
    fun setVolumeLg(sound: Int): String {
        return "{\"type\":\"request\",\"id\":\"97\",\"uri\":\"ssap:\\/\\/audio\\/setVolume\",\"payload\":{\"volume\":$sound}}"
    }
}
