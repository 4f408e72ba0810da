/*
 * Gives a fresh, unset AtomicBoolean on each call, so callers never share a flag.
 */
package com.pellalia.beta_jsc_lib.ads

import java.util.concurrent.atomic.AtomicBoolean

internal object PreloadReadyFlagFactory : () -> AtomicBoolean {
    override fun invoke(): AtomicBoolean = AtomicBoolean(false)
}
