/*
 * Empty abstract base type with no members; @Keep stops shrinking from removing it.
 */
package com.zalvevel.remotecontrol.tv.model.list_app.samsung

import androidx.annotation.Keep

@Keep
abstract class ItemApp
