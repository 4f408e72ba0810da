package com.zalvevel.remotecontrol.tv.utils

/** Features logged under the user_feature event (lower-case name). */
enum class UserFeature {
    FIRST_OPEN, LOAD_CONFIG_SUCCESS, SEARCHING, CONNECTED, CAST_PHOTO, CAST_VIDEO, CAST_AUDIO, CAST_YOUTUBE, CAST_IP_TV, CAST_IMAGE_SEARCH
}
