package com.zalvevel.remotecontrol.tv.view.fragment.cast.castmedia

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvevel.remotecontrol.tv.R

/** The navigation actions that leave ChooseCastMediaFragment. */
class ChooseCastMediaFragmentDirections private constructor() {
    /** To the photo cast screen, with the chosen photos' uris as its "list" argument. */
    private class ActionChooseCastMediaFragmentToCastPhotoFragment(val list: Array<String>) : NavDirections {
        override val actionId: Int = R.id.action_chooseCastMediaFragment_to_castPhotoFragment

        override val arguments: Bundle
            get() = Bundle().apply { putStringArray("list", list) }
    }

    companion object {
        fun actionChooseCastMediaFragmentToCastPhotoFragment(list: Array<String>): NavDirections =
            ActionChooseCastMediaFragmentToCastPhotoFragment(list)
    }
}
