/*
 * Fetches a cast link for a YouTube video by scraping an HTML page, and lists previously seen
 * YouTube entries page by page. extractDownloadElementFromUrl and requestLink both report through
 * youtubeLinkEvent, exposed as getLinkYoutubeSuccess, so one observer gets either a scraped link
 * or a link passed straight through. castUrl and castVideo only forward to those two.
 * getAllLastSeen reads the YOUTUBE table through the dao of a shared ConfigStore.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.room.RoomSQLiteQuery
import com.zalvevel.remotecontrol.tv.database.room.RoomDB_Impl
import com.pellalia.beta_jsc_lib.utils.SingleLiveEvent
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseViewModel
import app.background.CursorRowMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.YoutubeLink
import org.jsoup.Jsoup
import app.data.repository.ConfigStore

class CastYoutubeViewMode(
    application: Application,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(
    application = application,
    savedStateHandle = savedStateHandle
) {
    /**
     * Reuses the shared ConfigStore.instance, creating it from the application on first access.
     */
    private val lastSeenRepository: ConfigStore by lazy {
        if (ConfigStore.instance == null) {
            ConfigStore.instance = ConfigStore(application)
        }
        ConfigStore.instance!!
    }


    val checkAdapter by lazy { ObservableBoolean(false) }

    private val youtubeLinkEvent = SingleLiveEvent<YoutubeLink>()
    val getLinkYoutubeSuccess by lazy { youtubeLinkEvent }

    fun extractDownloadElementFromUrl(idVideo: String, title: String, isHost: Boolean) {
        // Runs on Dispatchers.IO, so the blocking fetch stays off the main thread, and results go
        // out through postValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The target is the youtube.link.url system property, or a built-in prefix, with
                // the full watch URL for idVideo appended.
                val connection = Jsoup
                    .connect(System.getProperty("youtube.link.url", "https://ph.tinhtong.vn/Home/GetVideoYoutube?v=") + "https://www.youtube.com/watch?v=$idVideo")
                connection
                    .header(
                        "User-Agent",
                        "Chrome"
                    )
                val doc = connection.get()
                // A non-host request needs a row mentioning both 720p and 360p. A host request
                // takes the first row mentioning 360p, so a row listing only 360p is picked for a
                // host but skipped otherwise.
                val tr = if (!isHost) {
                    doc.select("tr:has(td:contains(720p), td:contains(360p))").firstOrNull()
                } else {
                    doc.select("tr:has(td:contains(360p))").firstOrNull()
                }
                // Takes the first linked cell in that row and turns escaped &amp; back into &. A
                // missing row or anchor leaves downloadLink null, which is still posted.
                val downloadLink = tr?.select("td a[href]")
                    ?.firstOrNull()
                    ?.attr("href")
                    ?.replace("&amp;", "&")
                youtubeLinkEvent.postValue(YoutubeLink(title, downloadLink))
            } catch (e: Exception) {
                e.printStackTrace()
                youtubeLinkEvent.postValue(YoutubeLink(title, null))
            }
        }
    }

    /**
     * Loads six rows per page, newest id first. cachedIn keeps loaded pages within viewModelScope,
     * so a new collector does not restart the query.
     */
    val getAllLastSeen by lazy {
        Pager(
            PagingConfig(6)
        ) {
            val dao = lastSeenRepository.dao
            val query = RoomSQLiteQuery.acquire("select * from YOUTUBE order by id desc", 0)
            // Paging source over the YOUTUBE table, invalidated when that table changes
            CursorRowMapper(query, dao.database, arrayOf("YOUTUBE"), 1)
        }.flow.cachedIn(viewModelScope)
    }

    fun requestLink(url: String) {
        youtubeLinkEvent.postValue(YoutubeLink(null, url))
    }

    /** The search page's cast of a page (Android TV, Sony): its link as it is. */
    fun castUrl(url: String) = requestLink(url)

    /** The search page's cast of a video (other brands): its MP4 link from the link page. */
    fun castVideo(idVideo: String, title: String, isHost: Boolean) = extractDownloadElementFromUrl(idVideo, title, isHost)
}
