package preview

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.devicemap.FragmentBackCallback
import com.zalvevel.remotecontrol.tv.view.fragment.cast.castmedia.CastPhotoPreviewFragment
import kotlinx.coroutines.launch

/**
 * Clicks of the photo cast preview; the index names the view: 0 the preview frame (pause or
 * resume), 1 pause, 2 play, 3 stop, 4 back.
 */
class CastPhotoPreviewClickListener(
    private val fragment: CastPhotoPreviewFragment,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val mediaViewModel = fragment.mediaViewModel
        when (index) {
            0 -> {
                // A running slideshow pauses; a paused one resumes from the photo shown.
                if (mediaViewModel.slideShowJob?.isActive == true) {
                    mediaViewModel.slideShowJob?.cancel()
                } else {
                    mediaViewModel.startSlideShow()
                }
            }

            1 -> mediaViewModel.slideShowJob?.cancel()

            2 -> {
                // Cancelled first so that two slideshows never move the position at once.
                mediaViewModel.slideShowJob?.cancel()
                mediaViewModel.startSlideShow()
            }

            3 -> {
                // The slideshow stops and the TV leaves the photo it shows.
                mediaViewModel.slideShowJob?.cancel()
                fragment.lifecycleScope.launch { fragment.onBackCast() }
            }

            else -> FragmentBackCallback(fragment, 3).handleOnBackPressed()
        }
    }
}
