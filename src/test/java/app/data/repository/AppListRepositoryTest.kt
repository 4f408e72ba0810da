/*
 * Runs AppListRepository under Robolectric by inserting app lists per device type, marking one
 * favourite and re-sending a list, then loading the first page of the per-type paging source.
 */
package app.data.repository

import android.app.Application
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.model.list_app.samsung.DataX
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A TV's apps come back for its type only; a favourite stays when the TV sends its list again. */
@RunWith(RobolectricTestRunner::class)
class AppListRepositoryTest {
    @Test
    fun favouriteSurvivesTheTvSendingItsAppListAgain() = runBlocking {
        val repository = AppListRepository(ApplicationProvider.getApplicationContext<Application>())
        val lgApps = listOf(DataX("netflix", name = "Netflix", type = TypeDevices.LG), DataX("youtube.leanback.v4", name = "YouTube", type = TypeDevices.LG))
        repository.insertList(lgApps, TypeDevices.LG)
        // This Roku app shares a name with an LG app but has another id, and it must not appear in
        // the LG page.
        repository.insertList(listOf(DataX("12", name = "Netflix", type = TypeDevices.ROKU)), TypeDevices.ROKU)
        repository.updateFav("youtube.leanback.v4")
        // Sending the same LG list again after updateFav is the case under test.
        repository.insertList(lgApps, TypeDevices.LG)

        val page = repository.getAppListByDeviceType(TypeDevices.LG)
            .load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page
        // Comparing as a map ignores row order, yet a third row such as the Roku app's would still
        // fail it.
        assertEquals(mapOf("youtube.leanback.v4" to true, "netflix" to false), page.data.associate { it.appId to it.isFavorite })
    }
}
