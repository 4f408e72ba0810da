/*
 * Wraps a plain action so a coroutine can invoke it.
 */
package com.pellalia.beta_jsc_lib.ads

internal class LoadNativeAdAction(
    private val action: () -> Unit
) {
    suspend operator fun invoke() {
        action()
    }
}
