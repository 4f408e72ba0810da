/*
 * Handles the back button, with the action chosen by kind. The fragment constructor takes a
 * caller-given kind and starts enabled. The NavController constructor fixes kind 5 and starts
 * disabled. The lambda constructor fixes kind 4 with a caller-chosen enabled state. Kinds 0 to 3
 * cast owner to a particular preview fragment and pop that fragment's back stack. Kind 3 first
 * clears the photos and flags the previous screen. Kind 4 runs the stored callback, and kind 5
 * pops the stored NavController.
 */
package app.devicemap

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseCastFragment
import com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_image_search.PreviewImageFragment
import com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_youtube.PreviewYoutubeFragment
import com.zalvevel.remotecontrol.tv.view.fragment.cast.castiptv.PreviewIPTVFragment
import com.zalvevel.remotecontrol.tv.view.fragment.cast.castmedia.CastPhotoPreviewFragment
import androidx.navigation.fragment.NavHostFragment

class FragmentBackCallback : OnBackPressedCallback {

    val kind: Int
    val owner: Any

    /**
     * The kind must be 0 to 3 and match the fragment's concrete class, because handleOnBackPressed
     * casts owner according to kind.
     */
    constructor(
        fragment: BaseCastFragment<*>,
        kind: Int
    ) : super(true) {
        this.kind = kind
        owner = fragment
    }

    /**
     * The callback is registered disabled, so back presses pass it by until it is enabled.
     */
    constructor(
        navController: androidx.navigation.NavController,
    ) : super(false) {
        this.kind = 5
        owner = navController
    }

    /**
     * The callback receives this handler, so it can, for example, disable itself.
     */
    constructor(
        enabled: Boolean,
        callback: (FragmentBackCallback) -> Unit,
    ) : super(enabled) {
        this.kind = 4
        owner = callback
    }

    override fun handleOnBackPressed() {
        when (kind) {
            0 -> {
                val fragment = owner as PreviewIPTVFragment
                NavHostFragment.findNavController(fragment).popBackStack()
            }

            1 -> {
                val fragment = owner as PreviewImageFragment
                NavHostFragment.findNavController(fragment).popBackStack()
            }

            2 -> {
                val fragment = owner as PreviewYoutubeFragment
                val navController = NavHostFragment.findNavController(fragment)
                // requireArguments throws if the fragment has no arguments; a missing url key
                // gives null.
                val url = fragment.requireArguments().getString("url")
                with(navController) {
                    val itemId = R.id.action_youtubeFragment_to_previewYoutubeFragment
                    val args = Bundle().apply {
                        putString("url", url)
                    }
                    // Pops back to the previous screen.
                    popBackStack()
                }

            }

            3 -> {
                val fragment = owner as CastPhotoPreviewFragment
                with(fragment.mediaViewModel) {
                    // The photo list is set to empty before the flag is written and the screen is
                    // popped.
                    photos.set(emptyList())
                }
                // Tells the media picker below (key "keyCurrentBackStackEntry") to clear its selection.
                NavHostFragment.findNavController(fragment).previousBackStackEntry?.savedStateHandle?.set("keyCurrentBackStackEntry", true)
                // previousBackStackEntry is read before this pop; after the pop it would refer to
                // a different entry.
                NavHostFragment.findNavController(fragment).popBackStack()
            }

            4 -> {
                // Only the lambda constructor stores a function as owner while also setting kind
                // 4.
                val callback = owner as (FragmentBackCallback) -> Unit
                callback(this)
            }
            else -> {
                // Kind 5 from the NavController constructor ends up here, as does any kind not
                // listed above.
                val navController = owner as androidx.navigation.NavController
                navController.popBackStack()
            }
        }
    }
}
