package com.zalvevel.remotecontrol.tv.viewmodel.base

import androidx.annotation.Keep

@Keep
sealed class StateConnectTV private constructor()
