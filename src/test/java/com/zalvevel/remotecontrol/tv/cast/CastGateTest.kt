/*
 * Checks the cast limit for a tier-1 user who has not purchased. Three pictures are selected and
 * the cast button is tapped once. Two of them reach the Roku, and IapActivity is started. The test
 * writes one green 320x240 PNG, selects list positions 1 to 3 by their thumbnails, and counts only
 * the fetched image casts logged after the tap.
 */
package com.zalvevel.remotecontrol.tv.cast

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zalvevel.remotecontrol.tv.view.activity.cast.cast_media.CastMediaActivity
import com.zalvevel.remotecontrol.tv.view.activity.iap.IapActivity
import com.zalvevel.remotecontrol.tv.view.fragment.cast.castmedia.ChooseCastMediaFragment
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences
import java.io.File

/** Tier 1, not purchased: of three pictures cast, two reach the Roku; the third cast opens the paywall instead. */
@RunWith(RobolectricTestRunner::class)
class CastGateTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun theThirdCastOfATier1NonPurchaserOpensThePaywall() {
        val support = CastTestSupport
        val app = ApplicationProvider.getApplicationContext<Application>()
        File(folder.root, "Camera").mkdirs()
        File(folder.root, "Camera/forest.png").outputStream().use {
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF228B22.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        support.phoneMedia(folder.root).grantStorage(app)
        support.connectRoku()
        AppPreferences.put(true, "locale_tier1")
        val intent = Intent(app, CastMediaActivity::class.java).putExtra("type", TypeCast.IMAGE)
        val activity = Robolectric.buildActivity(CastMediaActivity::class.java, intent).setup().get()
        var list: RecyclerView? = null
        support.idle(40) {
            // Waits for at least four rows, so that positions 1 to 3 exist. Position 0 is left
            // unselected.
            list = support.shown(activity.supportFragmentManager, ChooseCastMediaFragment::class.java)?.binding?.recyclerView
            (list?.adapter?.itemCount ?: 0) >= 4
        }
        for (position in 1..3) {
            val item = list!!.findViewHolderForAdapterPosition(position)!!.itemView
            // The click goes to the thumbnail inside the row's data binding, not to the row view
            // itself.
            androidx.databinding.DataBindingUtil.getBinding<app.databinding.MediaItemBinding3>(item)!!.thumbnail.performClick()
        }
        support.idle(4) { false }
        // Records the log length before the tap. Only text after it is counted, so output from
        // earlier steps cannot add to the casts.
        val before = support.log().length
        val castButton = support.shown(activity.supportFragmentManager, ChooseCastMediaFragment::class.java)!!.view!!
            .findViewById<android.view.View>(com.zalvevel.remotecontrol.tv.R.id.castSelectedButton)
        support.tappable(castButton).performClick()
        var paywall: Intent? = null
        support.idle(160) {
            // Robolectric's nextStartedActivity removes the intent it returns, so the first one
            // found is kept across steps instead of being read again.
            paywall = paywall ?: shadowOf(activity).nextStartedActivity
            paywall != null
        }
        // Eight more steps after the paywall appears, so casts still under way reach the log
        // before they are counted.
        support.idle(8) { false }
        assertEquals(IapActivity::class.java.name, paywall?.component?.className)
        // Each match stays within one line, because the regex dot does not cross newlines. So each
        // image cast that reached its fetch counts once.
        val casts = Regex("ECP POST /input/706454\\?url=[^&]+&type=image.*fetched").findAll(support.log().substring(before)).count()
        assertEquals("the first two casts reach the TV, the third does not", 2, casts)
    }
}
