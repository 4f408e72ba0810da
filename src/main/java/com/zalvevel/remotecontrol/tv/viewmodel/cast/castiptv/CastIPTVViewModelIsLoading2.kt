/*
 * Factory returning a new MutableLiveData holding false on every call, reached through one shared
 * stateless INSTANCE.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv

import androidx.lifecycle.MutableLiveData

class CastIPTVViewModelIsLoading2 : Function0<MutableLiveData<Boolean>> {
    companion object {
        val INSTANCE: Function0<MutableLiveData<Boolean>> = CastIPTVViewModelIsLoading2()
    }

    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData(false)
    }
}
