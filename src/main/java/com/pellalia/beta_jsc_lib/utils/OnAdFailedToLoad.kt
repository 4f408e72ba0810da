package com.pellalia.beta_jsc_lib.utils

// No-op cancellation handler used when resuming after a failed load.
internal val OnAdFailedToLoad: (Throwable) -> Unit = {}
