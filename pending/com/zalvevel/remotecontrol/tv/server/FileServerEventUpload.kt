/*
 * Exposes FileServer's statusTracker under the read-only name eventUpload.
 */
package com.zalvevel.remotecontrol.tv.server

internal val FileServer.eventUpload
    get() = statusTracker
