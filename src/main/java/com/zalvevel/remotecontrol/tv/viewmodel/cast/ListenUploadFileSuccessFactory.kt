/*
 * Each call builds a new single-delivery live event carrying nullable values.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

import com.zalvevel.remotecontrol.tv.utils.SingleLiveEvent

private val ListenUploadFileSuccessFactory = { SingleLiveEvent<Any?>() }
