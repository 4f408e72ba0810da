/*
 * Wraps a downstream collector and forwards each incoming value after transforming it. The value
 * is cast to q_2 and passed to g_2.c with a listApp lambda bound to the view model. The result is
 * then sent on. The index, fixed at construction, picks one of two chains.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.base

import kotlinx.coroutines.flow.FlowCollector
import androidx.paging.g_2
import androidx.paging.q_2
import androidx.paging.rxjava2.a

// Transforms each emitted paging data of the app list; index selects the transform chain.
class PagingDataMapCollector(collector1: FlowCollector<Any>, viewModel: BaseConnectTVViewModel, index: Int) :
    FlowCollector<Any> {
    val collector: FlowCollector<Any>
    val viewModel: BaseConnectTVViewModel
    val index: Int
    override suspend fun emit(value: Any) {
        // Index 0 wraps the g_2.c result with a.b and then a.a; any other index forwards it
        // directly. A value that is not a q_2 throws ClassCastException.
        when (index) {
            0 -> collector.emit(
                a.a(
                    a.b(
                        g_2.c(
                            value as q_2,
                            `BaseConnectTVViewModel$listApp$5$1`(viewModel, null)
                        ),
                        `BaseConnectTVViewModel$listApp$5$2`.INSTANCE
                    ),
                    `BaseConnectTVViewModel$listApp$5$3`(viewModel)
                )
            )
            else -> collector.emit(
                g_2.c(
                    value as q_2,
                    `BaseConnectTVViewModel$listApp$2$2$1`(viewModel, null)
                )
            )
        }
    }

    /**
     * Fields are assigned only here, from the constructor arguments, before emit can run.
     */
    init {
        collector = collector1
        this.viewModel = viewModel
        this.index = index
    }
}
