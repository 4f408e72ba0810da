/*
 * Matches a saved native ad when the given id is among its keys.
 */
package com.pellalia.beta_jsc_lib.ads

import models.CachedNativeAd

internal class CachedNativeAdKeyFilter(private val key: String): (CachedNativeAd) -> Boolean {

    override fun invoke(item: CachedNativeAd): Boolean {
        return item.keys.contains(key)
    }

}
