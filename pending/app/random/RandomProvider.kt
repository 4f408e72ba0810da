/*
 * Hands out Random instances taken from an IndexedSupplier built with 5.
 */
package app.random

import support.IndexedSupplier
import java.util.Random

class RandomProvider : RandomSupplier() {
    val randoms = IndexedSupplier(5)

    override fun getRandom(): Random {
        return randoms.get() as Random
    }
}
