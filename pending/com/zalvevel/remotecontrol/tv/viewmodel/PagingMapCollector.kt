/*
 * Adapts paged data for the downstream collector, picking its transform by type. For 0, each
 * ChannelPlay goes through mapChannelItem with the view model as a ChannelViewModel. Any other
 * type maps each Device and then filters it against the view model as a DeviceViewModel.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

class PagingMapCollector(
        private val downstream: FlowCollector<PagingData<Any>>,
private val viewModel: BaseViewModel,
private val type: Int
    ) : FlowCollector<Any> {
        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(value: Any) {
            // type is fixed when the collector is built, so every emission of one collector takes
            // the same branch.
            when (type) {
                0 -> {
                    (value as PagingData<ChannelPlay>)
                    .map { mapChannelItem(it, viewModel as ChannelViewModel) } // Xử lý item dữ liệu
                    .let { downstream.emit(it) } // Đưa lên downstream
                }

                else -> {
                    (value as PagingData<Device>)
                    .map { mapDeviceItem(it) }
                    .filter { filterDeviceItem(it, viewModel as DeviceViewModel) }
                    .let { downstream.emit(it) }
                    }

            }

        }
    }
