/*
 * A plain three-state tag with ordinals SUCCESS 0, ERROR 1 and LOADING 2.
 */
package com.zalvevel.remotecontrol.tv.network.model

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
