/*
 * Factory returning a new ObservableField holding false on every call, exposed through one shared
 * stateless INSTANCE.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv

import androidx.databinding.ObservableField

class CastIPTVViewModelIsErrorNamePlaylist2 : Function0<ObservableField<Boolean>> {
    companion object {
        val INSTANCE: Function0<ObservableField<Boolean>> = CastIPTVViewModelIsErrorNamePlaylist2()
    }

    override fun invoke(): ObservableField<Boolean> {
        return ObservableField(false)
    }
}
