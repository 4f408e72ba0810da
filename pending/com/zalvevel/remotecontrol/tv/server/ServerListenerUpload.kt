/*
 * Lazily creates one string event that every Server receiver shares.
 */
package com.zalvevel.remotecontrol.tv.server

import com.zalvevel.remotecontrol.tv.utils.SingleLiveEvent

internal val Server.listenerUpload by lazy { SingleLiveEvent<String>() }
