package com.zalvevel.remotecontrol.tv.view.activity

internal suspend fun MainActivity.stopAndroidRemote() {
    // Runs disConnect before closeSocket; being suspend, this needs a coroutine.
    androidViewModel.androidRemote.disConnect()
    androidViewModel.androidRemote.closeSocket()
}
