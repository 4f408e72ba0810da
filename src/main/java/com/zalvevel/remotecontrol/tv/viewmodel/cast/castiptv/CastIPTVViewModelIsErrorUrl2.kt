/*
 * Factory producing a fresh ObservableField set to false per call; INSTANCE is its single reusable
 * function object.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv

import androidx.databinding.ObservableField

class CastIPTVViewModelIsErrorUrl2 : Function0<ObservableField<Boolean>> {
    companion object {
        val INSTANCE: Function0<ObservableField<Boolean>> = CastIPTVViewModelIsErrorUrl2()
    }

    override fun invoke(): ObservableField<Boolean> {
        return ObservableField(false)
    }
}
