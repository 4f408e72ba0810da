/*
 * Function object that hands out the shared PlayListRepository, passing the view model's context
 * only when it must build one.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv

import app.iptv.playlist.PlayListRepository

class CastIPTVViewModelCastIPTVLocalRepository2(
    private val viewModel: CastIPTVViewModel
) : Function0<PlayListRepository> {
    override fun invoke(): PlayListRepository {
        val application = viewModel.context
        // Single shared instance, created on first use
        if (PlayListRepository.instance == null) {
            PlayListRepository.instance = PlayListRepository(application)
        }
        // Cannot be null here, since the check above fills it when empty.
        return PlayListRepository.instance!!
    }
}
