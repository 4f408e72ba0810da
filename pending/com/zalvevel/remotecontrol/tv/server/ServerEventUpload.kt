/*
 * Exposes the Server's listenerUpload string event under the name eventUpload.
 */
package com.zalvevel.remotecontrol.tv.server

import com.zalvevel.remotecontrol.tv.utils.SingleLiveEvent

internal val Server.eventUpload: SingleLiveEvent<String>
    get() = listenerUpload
