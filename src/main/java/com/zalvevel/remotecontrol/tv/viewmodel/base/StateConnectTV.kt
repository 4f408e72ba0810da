/*
 * Declares an empty abstract base type; @Keep stops code shrinking from removing or renaming it.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.base

import androidx.annotation.Keep

@Keep
abstract class StateConnectTV
