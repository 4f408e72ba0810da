package com.zalvevel.remotecontrol.tv.utils

/** Features a user reaches, logged under the "user_feature" event by lowercased name. */
enum class UserFeature {
    FIRST_OPEN, LOAD_CONFIG_SUCCESS, SEARCHING, CONNECTED, CAST_PHOTO, CAST_VIDEO, CAST_AUDIO, CAST_YOUTUBE,
    CAST_IMAGE_SEARCH, CAST_IP_TV
}
