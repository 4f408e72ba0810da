/*
 * Empty sealed base type that @Keep holds back from removal during code shrinking.
 */
package com.zalvevel.remotecontrol.tv.model.device

import androidx.annotation.Keep

@Keep
sealed class ItemDevice
