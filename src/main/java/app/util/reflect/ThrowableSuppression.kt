package app.util.reflect

import java.lang.reflect.Method

/**
 * Detects and exposes [Throwable.addSuppressed].
 */
internal abstract class ThrowableSuppression {

    companion object {

        /**
         * [Throwable.addSuppressed] or `null` if the method does not exist.
         */
        @JvmStatic
        val addSuppressedMethod: Method?


        init {
            // getMethods lists only public methods, inherited ones included.
            val methods = Throwable::class.java.methods
            addSuppressedMethod =
                methods.firstOrNull {
                    // The name and the single Throwable parameter must both match, so the result
                    // is null on runtimes without this method.
                    it.name == "addSuppressed"
                            && it.parameterTypes.let { par ->
                        par.size == 1
                                && par[0] == Throwable::class.java
                    }
                }

            // Scans for getSuppressed; the result is not kept.
            for (method in methods) {
                if (method.name == "getSuppressed") {
                    break
                }
            }
        }
    }
}
