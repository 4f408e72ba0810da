/*
 * Matches a preloaded cache entry whose ad unit id equals the given key exactly.
 */
package com.pellalia.beta_jsc_lib.ads

import models.NativeAdCacheEntry

internal class NativeAdCacheKeyFilter(private val key: String): (NativeAdCacheEntry) -> Boolean {
    override fun invoke(item: NativeAdCacheEntry): Boolean {
        return item.adUnitId == key
    }
}
