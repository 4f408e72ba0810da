/*
 * Empty class that @Keep holds through code shrinking; its private constructor blocks any
 * instance.
 */
package com.zalvevel.remotecontrol.tv.view.activity.base

import androidx.annotation.Keep

@Keep
class BaseActivityCompanion private constructor()
