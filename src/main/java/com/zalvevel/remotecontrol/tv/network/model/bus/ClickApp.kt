package com.zalvevel.remotecontrol.tv.network.model.bus

import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX

/** A tap on an app card's favourite icon; a plain tap on the card passes the DataX itself. */
data class ClickApp(val dataX: DataX)
