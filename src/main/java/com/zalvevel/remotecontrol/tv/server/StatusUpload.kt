package com.zalvevel.remotecontrol.tv.server

// Progress of a file served to or uploaded for the TV
enum class StatusUpload {
    START, SUCCESS, FAIL, ERROR, FINISH, STOP
}
