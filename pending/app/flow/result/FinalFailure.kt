/*
 * A flow result holding a single throwable as its final exception.
 */
package app.flow.result

class FinalFailure(
    @JvmField val finalException: Throwable,
) : FlowResult()
