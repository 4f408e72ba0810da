/*
 * Inflates generated bindings under Robolectric and checks that each field holds the view with the
 * expected id, then that the apps tab's no-TV panel follows RokuViewModel's connection state.
 */
package app.databinding

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.zalvevel.remotecontrol.tv.viewmodel.RokuViewModel
import net.elvilio.state.ConnectedState
import com.zalvevel.remotecontrol.tv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The screens' bindings inflate their layouts and hand each view to the field the screen reads. */
@RunWith(RobolectricTestRunner::class)
class StartPathBindingsTest {
    private val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext<Application>())

    @Test
    fun splashAndTutorialBindingsMapTheirLayoutsViews() {
        val splash = LottieContainerBinding.inflate(inflater)
        assertEquals(R.id.loading, splash.loading.id)
        // assertSame proves the field is the very view in the inflated tree, not just one carrying
        // the same id.
        assertSame(splash.root.findViewById(R.id.animation), splash.animation)

        val tutorial = PlayerBinding2.inflate(inflater, null, false)
        assertEquals(R.id.btnClose, tutorial.btnClose.id)

        val device = BaseChannelCardBinding.inflate(inflater)
        // The field names differ from the ids (refresh for img_refresh, textView108 for
        // text_title), so only the id check ties them together.
        assertEquals(R.id.img_refresh, device.refresh.id)
        assertEquals(R.id.text_title, device.textView108.id)
    }

    @Test
    fun theAppsTabShowsItsNoTvPanelUntilATvIsConnected() {
        val roku = RokuViewModel(ApplicationProvider.getApplicationContext(), SavedStateHandle())
        val themed = LayoutInflater.from(android.view.ContextThemeWrapper(roku.getApplication(), R.style.AppTheme))
        // executePendingBindings applies the view model's state at once, so visibility can be read
        // right after.
        val notConnected = ConnectTvBinding.inflate(themed).apply { setViewModel(roku); executePendingBindings() }
        assertEquals(View.VISIBLE, notConnected.includedItem.root.visibility)
        roku.postStateConnectTV(ConnectedState(null))
        // Idling the main looper runs the work that postStateConnectTV queued, so the second
        // binding sees the connected state.
        shadowOf(Looper.getMainLooper()).idle()
        val connected = ConnectTvBinding.inflate(themed).apply { setViewModel(roku); executePendingBindings() }
        assertEquals(View.GONE, connected.includedItem.root.visibility)
    }

    @Test
    fun rateDialogBindingMapsItsRatingBarAndButtons() {
        val rate = RatingItemBinding.inflate(inflater)
        assertEquals(R.id.rateBar, rate.ratingBar.id)
        // The field imageView holds the close button (btnClose), the same id the tutorial
        // binding's btnClose uses.
        assertEquals(R.id.btnClose, rate.imageView.id)
        assertEquals(R.id.rateReviewCount, rate.reviewCountView.id)
    }
}
