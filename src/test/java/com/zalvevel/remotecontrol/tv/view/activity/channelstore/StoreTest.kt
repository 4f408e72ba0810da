package com.zalvevel.remotecontrol.tv.view.activity.channelstore

import com.zalvevel.remotecontrol.tv.idle
import com.zalvevel.remotecontrol.tv.shown
import com.zalvevel.remotecontrol.tv.log
import com.zalvevel.remotecontrol.tv.captureStdout
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import channelstore.ChannelStoreStandIn
import com.zalvevel.remotecontrol.tv.view.activity.MainActivity
import com.zalvevel.remotecontrol.tv.view.activity.SearchingActivity
import com.zalvevel.remotecontrol.tv.view.fragment.channel.ChannelRokuFragment
import com.zalvevel.remotecontrol.tv.view.fragment.channel.StoreTypeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences
import roku.RokuStandIn

/**
 * With a Roku connected, the Channels tab's store lists the store's categories with their apps;
 * a category opens its page, an app its details, and Install asks the Roku to open the app's store page.
 */
@RunWith(RobolectricTestRunner::class)
class StoreTest {
    companion object {
        init {
            captureStdout()
            System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
            System.setProperty("channelstore.url", "http://127.0.0.1:8064/")
            Thread { RokuStandIn.main(arrayOf()) }.apply { isDaemon = true }.start()
            ChannelStoreStandIn.main(arrayOf())
            Thread.sleep(500)
        }
    }

    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun tap(view: View) {
        var target: View? = view
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        target!!.performClick()
    }

    /** Connects to the Roku stand-in through the search, as RokuControlTest does, and shows the Channels tab. */
    private fun connect(): MainActivity {
        AppPreferences.put(true, "is_purchase")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.pause().stop()
        val search = Robolectric.buildActivity(SearchingActivity::class.java).setup()
        idle(60) { find(search.get().window.decorView, "Living Room Roku") != null }
        tap(find(search.get().window.decorView, "Living Room Roku")!!)
        idle(40) { AppPreferences.get<Any>("device") != null }
        search.get().onBackPressedDispatcher.onBackPressed()
        search.pause().stop().destroy()
        main.restart().resume()
        idle(40) { shown(main.get().supportFragmentManager, com.zalvevel.remotecontrol.tv.view.fragment.theme.roku.NavControlFragment::class.java) != null }
        main.get().binding.bottomNavigation.getChildAt(0).performClick()
        idle(40) { shown(main.get().supportFragmentManager, ChannelRokuFragment::class.java) != null }
        return main.get()
    }

    @Test
    fun theStoreListsCategoriesAppsAndDetailsAndInstallReachesTheRoku() {
        val main = connect()
        // The tabs show once the page has read the connected state; then the store's tab is tapped
        val channels = shown(main.supportFragmentManager, ChannelRokuFragment::class.java)!!
        idle(40) { channels.binding.tabLayout.isShown }
        channels.binding.tabLayout.getTabAt(1)!!.select()
        idle(60) { listOf("Nature Hours", "Movies & TV", "Radio Waves").all { find(main.window.decorView, it) != null } }
        val store = shown(main.supportFragmentManager, StoreTypeFragment::class.java)
        assertNotNull("the store page shows", store)
        assertNotNull(find(store!!.requireView(), "Movies & TV"))
        assertNotNull(find(store.requireView(), "Radio Waves"))

        // A tap on the empty search field (SearchClickListener) asks the store for the categories again
        val asked = { Regex("STORE GET /api/v6/channels/categories").findAll(log()).count() }
        val before = asked()
        store.binding.edSearch.performClick()
        idle(40) { asked() > before }
        assertEquals(before + 1, asked())

        // A category (its first row's "See all") opens its page, which lists its apps
        tap(find(store.requireView(), "See all")!!)
        val categoryIntent = shadowOf(main).nextStartedActivity
        assertEquals(StoreActivity::class.java.name, categoryIntent.component!!.className)
        val category = Robolectric.buildActivity(StoreActivity::class.java, categoryIntent).setup().get()
        idle(60) { find(category.window.decorView, "Nature Hours") != null }
        assertNotNull(find(category.window.decorView, "Cinema Lane"))

        // An app's details (as the category page opens them for a tapped app)
        val detailIntent = android.content.Intent(category, DetailAppActivity::class.java)
            .putExtra("item", com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseListAppItem(id = "nature-hours", name = "Nature Hours"))
        val detail = Robolectric.buildActivity(DetailAppActivity::class.java, detailIntent).setup().get()
        idle(60) { detail.appDetail != null }
        assertNotNull(find(detail.window.decorView, "Open Sky Studio"))

        // Install asks the Roku to open the app's page in its channel store (channel 11)
        detail.binding.btnAction.performClick()
        idle(40) { "launch/11?contentId=101102" in log() }
        assertTrue("the Roku got the install request", "POST /launch/11?contentId=101102" in log())
    }
}
