/*
 * Process-wide atomic flag, created on first access, for marking an ad being shown.
 */
package com.pellalia.beta_jsc_lib.utils

import java.util.concurrent.atomic.AtomicBoolean

val isShowingAd by lazy { AtomicBoolean(false) }
