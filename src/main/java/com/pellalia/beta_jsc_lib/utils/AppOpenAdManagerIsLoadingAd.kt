/*
 * Process-wide atomic flag, created on first access, for marking an ad load in progress.
 */
package com.pellalia.beta_jsc_lib.utils

import java.util.concurrent.atomic.AtomicBoolean

val isLoadingAd by lazy { AtomicBoolean(false) }
