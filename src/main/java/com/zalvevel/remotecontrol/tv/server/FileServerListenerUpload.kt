/*
 * Lazily creates one event of file name and upload status that every FileServer shares.
 */
package com.zalvevel.remotecontrol.tv.server

import com.zalvevel.remotecontrol.tv.utils.SingleLiveEvent

internal val FileServer.listenerUpload by lazy { SingleLiveEvent<Pair<String,StatusUpload>>() }
