package com.pellalia.beta_jsc_lib.utils

// No-op cancellation handler used when resuming after a successful load.
internal val OnAdLoaded: (Throwable) -> Unit = {}
