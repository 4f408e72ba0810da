package com.pellalia.beta_jsc_lib.ads

import model.LoadingEntry

// A loading entry older than 30 seconds counts as expired.
internal object IsLoadingExpired : (LoadingEntry) -> Boolean {
    override fun invoke(entry: LoadingEntry): Boolean {
        // Strictly greater, so an entry exactly 30000 ms old is not expired.
        return System.currentTimeMillis() - entry.timestamp > 30000L
    }
}
