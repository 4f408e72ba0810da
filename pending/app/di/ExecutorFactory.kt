/*
 * Maps the integer type to one of four qualifier classes, builds a key from that qualifier and
 * Executor, passes it to container.f, casts the result to Executor and wraps it in P_2. The
 * companion holds one shared instance for each type.
 */
package app.di

import N9.m_2
import Pc.P_2
import v7.c_2
import java.util.concurrent.Executor

/**
 * Wraps the executor registered under the qualifier selected by [type] into a dispatcher.
 */
class ExecutorFactory(@JvmField val type: Int) : c_2 {

    override fun b(container: m_2): Any {
        // Any type other than 0, 1 or 2, including negative values, takes the else branch and uses
        // the p7.d_2 qualifier.
        return when (type) {
            0 -> P_2(container.f(v7.m_2(p7.a::class.java, Executor::class.java)) as Executor)
            1 -> P_2(container.f(v7.m_2(p7.c_2::class.java, Executor::class.java)) as Executor)
            2 -> P_2(container.f(v7.m_2(p7.b_2::class.java, Executor::class.java)) as Executor)
            else -> P_2(container.f(v7.m_2(p7.d_2::class.java, Executor::class.java)) as Executor)
        }
    }

    companion object {

        /**
         * Each named instance fixes one type, so callers do not have to pass the raw integers 0 to
         * 3.
         */
        @JvmField val ioProvider = ExecutorFactory(0)
        @JvmField val uiProvider = ExecutorFactory(1)
        @JvmField val blockingProvider = ExecutorFactory(2)
        @JvmField val lightweightProvider = ExecutorFactory(3)

    }

}
