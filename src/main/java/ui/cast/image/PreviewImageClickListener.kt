/*
 * Routes taps on the image preview screen by the constructor index to actions on the fragment's
 * castAudioViewModel: leaving the screen, stepping through listImageSearchCast with wraparound,
 * and toggling play, loop and reverse. Stepping is allowed only when
 * castViewModel.checkPurchaseCast(TypeShowIAP.IMAGE) returns true. Each step and each loop or
 * reverse toggle calls cancelPreview before changing state and playCastPhotoPreview after it.
 * Toggling play is the exception: it either only cancels or only plays.
 */
package ui.cast.image

import android.view.View
import com.zalvevel.remotecontrol.tv.bus.TypeShowIAP
import com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_image_search.PreviewImageFragment
import androidx.navigation.fragment.NavHostFragment

// The index selects which preview control this listener serves.
class PreviewImageClickListener(private val fragment: PreviewImageFragment, private val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                NavHostFragment.findNavController(fragment).navigateUp()
                // Index 0 differs from index 1 only in setting isCheckSuggest to true after
                // navigating up.
                fragment.castAudioViewModel.isCheckSuggest.set(true)
            }

            1 -> {
                NavHostFragment.findNavController(fragment).navigateUp()
            }

            2 -> {
                if (fragment.castViewModel.checkPurchaseCast(TypeShowIAP.IMAGE)) {
                    with(fragment.castAudioViewModel) {
                        cancelPreview()
                        // The !! calls throw if positionCastImageShow or listImageSearchCast holds
                        // null. Next wraps around: with 5 images, idx 4 becomes 0 and idx 2
                        // becomes 3.
                        val idx = positionCastImageShow.value!!
                        val listSize = listImageSearchCast.get()!!.size
                        if (idx == listSize - 1) {
                            positionCastImageShow.value = 0
                        } else {
                            positionCastImageShow.value = idx + 1
                        }
                        playCastPhotoPreview()
                    }
                }
            }

            3 -> {
                with(fragment.castAudioViewModel) {
                    // isPlay must already hold a value, because a null makes !! throw.
                    if (isPlay.get()!!) {
                        isPlay.set(false)
                        cancelPreview()
                    } else {
                        isPlay.set(true)
                        playCastPhotoPreview()
                    }
                }
            }

            4 -> {
                if (fragment.castViewModel.checkPurchaseCast(TypeShowIAP.IMAGE)) {
                    with(fragment.castAudioViewModel) {
                        cancelPreview()
                        val idx = positionCastImageShow.value!!
                        if (idx == 0) {
                            // Previous wraps the other way: with 5 images, idx 0 becomes 4.
                            positionCastImageShow.value = listImageSearchCast.get()!!.size - 1
                        } else {
                            positionCastImageShow.value = idx - 1
                        }
                        playCastPhotoPreview()
                    }
                }
            }

            5 -> {
                with(fragment.castAudioViewModel) {
                    cancelPreview()
                    // Playback restarts here whether or not isPlay is set.
                    if (isLoop.get()!!) {
                        isLoop.set(false)
                    } else {
                        isLoop.set(true)
                    }
                    playCastPhotoPreview()
                }
            }

            else -> {
                // Every index outside 0 to 5, negatives included, toggles isReverse.
                with(fragment.castAudioViewModel) {
                    cancelPreview()
                    if (isReverse.get()!!) {
                        isReverse.set(false)
                    } else {
                        isReverse.set(true)
                    }
                    playCastPhotoPreview()
                }
            }

        }
    }

}
