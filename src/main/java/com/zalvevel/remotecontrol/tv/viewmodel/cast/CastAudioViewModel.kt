/*
 * Holds the state for casting audio and images. It pages device audio from MediaStore and saved
 * search history from Room, pages image search results for a key, and fetches text suggestions
 * over HTTP, which it posts through a single-shot event. Boolean ObservableFields hold the play,
 * loop and reverse flags. playCastPhotoPreview reads those flags once at launch to choose how it
 * walks the image list, posting one index to positionCastImageShow every ten seconds. Only one
 * preview job is held at a time, and starting a new one cancels the old one. History inserts and
 * deletes run on the IO dispatcher inside explicit Room transactions on the shared
 * HistoryRepository.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.cast

import android.app.Application
import android.content.ContentUris
import android.provider.MediaStore
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.PagingSource
import com.zalvevel.remotecontrol.tv.model.search_cast.Hit
import androidx.room.RoomSQLiteQuery
import api.ImageSearchApi
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.zalvevel.remotecontrol.tv.database.repository.image_search.ImageSearchPagingSource
import com.zalvevel.remotecontrol.tv.datasource.AudioPagingSource
import com.zalvevel.remotecontrol.tv.model.MediaModel
import com.zalvevel.remotecontrol.tv.model.search_cast.History
import com.pellalia.beta_jsc_lib.utils.SingleLiveEvent
import com.zalvevel.remotecontrol.tv.viewmodel.base.BaseViewModel
import app.background.CursorRowMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import app.data.repository.HistoryRepository
import java.io.File
import java.io.IOException
import java.net.URLEncoder
import kotlin.random.Random

class CastAudioViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(application, savedStateHandle) {
    /**
     * Only _audioFiles reads this instance, for its projection and content URI; the pager below
     * builds its own sources.
     */
    private val audioSource = AudioPagingSource(application.contentResolver)
    /**
     * The first access creates the shared HistoryRepository instance; later ViewModels reuse
     * whatever instance is already stored.
     */
    internal val historyRepository: HistoryRepository by lazy {
        if (HistoryRepository.instance == null) {
            HistoryRepository.instance = HistoryRepository(application)
        }
        HistoryRepository.instance!!
    }

    /** Audio paging cached in the ViewModel scope */
    val audioPagingFlow = Pager(
        config = PagingConfig(pageSize = 20)
    ) {
        // Paging cannot reuse a PagingSource after it is invalidated, so the factory makes a new
        // one on every call instead of reusing audioSource.
        AudioPagingSource(application.contentResolver)
    }.flow.cachedIn(viewModelScope)

    private val _isPlay: ObservableField<Boolean> by lazy { ObservableField(true) }
    val isPlay: ObservableField<Boolean>
        get() = _isPlay

    private val _isLoading: ObservableField<Boolean> by lazy { ObservableField(false) }
    val isLoading: ObservableField<Boolean>
        get() = _isLoading

    /**
     * isLoop and isReverse together pick the walk order in playCastPhotoPreview; isReverse turns
     * on shuffled order there, not backwards order.
     */
    private val _isLoop: ObservableField<Boolean> by lazy { ObservableField(false) }
    val isLoop: ObservableField<Boolean>
        get() = _isLoop

    private val _isReverse: ObservableField<Boolean> by lazy { ObservableField(false) }
    val isReverse: ObservableField<Boolean>
        get() = _isReverse

    private val _isCheckSuggest: ObservableField<Boolean> by lazy { ObservableField(false) }
    val isCheckSuggest: ObservableField<Boolean>
        get() = _isCheckSuggest

    private val _isKey: ObservableField<String> by lazy { ObservableField("") }
    val isKey: ObservableField<String>
        get() = _isKey

    /** Search history paging under ViewModel scope */
    val historyPagingFlow = Pager(
        config = PagingConfig(pageSize = 12)
    ) {
        val historyDao = historyRepository.historyDao
        // The query has no bound arguments and returns the newest rows by date first.
        val query = RoomSQLiteQuery.acquire("select * from history order by date desc", 0)
        CursorRowMapper(query, historyDao.database, arrayOf("history"), 0) as PagingSource<Int, History>
    }.flow.cachedIn(viewModelScope)

    /** Audio files from MediaStore, newest first */
    private val _audioFiles: List<MediaModel> by lazy {
        // The lazy block runs once, on first access, so MediaStore changes made later are not
        // reflected in audioFiles.
        val list = mutableListOf<MediaModel>()
        val contentResolver = application.contentResolver
        val projection = audioSource.projection
        val cursor = contentResolver.query(
            audioSource.contentUri,
            projection,
            null,
            null,
            "${MediaStore.Audio.Media.DATE_ADDED} DESC"
        )

        cursor?.use {
            // The column lookups depend on the projection order: id, duration, path, date added. A
            // missing column throws IllegalArgumentException.
            val idColumn = it.getColumnIndexOrThrow(projection[0])
            val durationColumn = it.getColumnIndexOrThrow(projection[1])
            val pathColumn = it.getColumnIndexOrThrow(projection[2])
            val dateAddedColumn = it.getColumnIndexOrThrow(projection[3])

            while (it.moveToNext()) {
                // A null path becomes "Unknown", which also becomes the file name.
                val path = it.getString(pathColumn) ?: "Unknown"
                val file = File(path)
                val id = it.getLong(idColumn)
                val name = file.name
                val duration = it.getLong(durationColumn)
                val dateAdded = it.getLong(dateAddedColumn)

                // Rows with a date added of zero or less are left out.
                if (dateAdded > 0) {
                    // The URI is built from the row id: id 42 appends "/42" to the audio content
                    // URI.
                    val contentUri = ContentUris.withAppendedId(audioSource.contentUri, id)
                    list.add(MediaModel(id, contentUri.toString(), name, duration, TypeCast.AUDIO).apply {
                        this.time = dateAdded
                    })
                }
            }
        }

        list
    }
    val audioFiles: List<MediaModel>
        get() = _audioFiles

    // Slideshow
    private val _totalPositionSelected: ObservableField<Int> by lazy { ObservableField(0) }
    val totalPositionSelected: ObservableField<Int>
        get() = _totalPositionSelected
    private val _list5ItemBottomCastImage: ObservableField<List<Any>> by lazy { ObservableField(emptyList()) }
    val list5ItemBottomCastImage: ObservableField<List<Any>>
        get() = _list5ItemBottomCastImage

    private val _listImageSearchCast: ObservableField<List<Any>> by lazy { ObservableField(emptyList()) }
    val listImageSearchCast: ObservableField<List<Any>>
        get() = _listImageSearchCast
    /**
     * The preview job posts to this from an IO thread, which is why it uses postValue; it starts
     * at 0.
     */
    private val _positionCastImageShow: MutableLiveData<Int> by lazy { MutableLiveData(0) }
    val positionCastImageShow: MutableLiveData<Int>
        get() = _positionCastImageShow

    // Suggestions
    private val suggestions: SingleLiveEvent<List<String>> = SingleLiveEvent()
    val suggestionsProvider by lazy { suggestions }

    fun searchGoogle(query: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // A system property can replace the base address. The query is URL-encoded as UTF-8,
            // so "a b" becomes "a+b".
            System.getProperty("imagesearch.suggest.url", "https://www.google.com/complete/search?output=toolbar&q=").plus(URLEncoder.encode(query, "UTF-8")).run {
                when {
                    startsWith("ws:", ignoreCase = true) -> "http:${substring(3)}"
                    startsWith("wss:", ignoreCase = true) -> "https:${substring(4)}"
                    else -> this
                }
            }.run {
                Request.Builder().url(this).build()
            }.apply {
                // Each call waits one second and then sends its own request; earlier calls are not
                // cancelled.
                delay(1000)
                // The call goes through Firebase Performance's wrapper, and the answer arrives on
                // an OkHttp thread in ResponseCallback.
                FirebasePerfOkHttpClient.enqueue(OkHttpClient().newCall(this), ResponseCallback())
            }
        }
    }

    /**
     * The toolbar answer is XML with one <suggestion data="..."/> element per suggestion, in order;
     * the texts are returned with their XML entities decoded.
     */
    private fun parseSuggestions(xml: String): List<String> {
        val parser = android.util.Xml.newPullParser()
        parser.setInput(java.io.StringReader(xml))
        val list = mutableListOf<String>()
        try {
            while (parser.next() != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == org.xmlpull.v1.XmlPullParser.START_TAG && parser.name == "suggestion") {
                    // A suggestion element without a data attribute is skipped.
                    parser.getAttributeValue(null, "data")?.let { list.add(it) }
                }
            }
        } catch (e: org.xmlpull.v1.XmlPullParserException) {
            // A malformed answer keeps the suggestions read before the fault.
        }
        return list
    }

    /**
     * The job is only set once a preview starts, so cancelPreview checks isInitialized first.
     */
    private lateinit var currentPreviewJob: Job

    /* Callback that receives Google's suggestion response */
    inner class ResponseCallback : okhttp3.Callback {
        /**
         * Network failures post nothing, so observers keep the last suggestions they saw.
         */
        override fun onFailure(call: okhttp3.Call, e: IOException) = Unit

        override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
            // The body is read once; a null or empty body posts nothing. postValue is used because
            // this runs off the main thread.
            response.body?.string().run {
                if (isNullOrEmpty().not()) {
                    suggestions.postValue(parseSuggestions(this!!))
                }
            }
        }
    }

    /**
     * Every call builds a new Pager cached in viewModelScope. Each flow lives until the ViewModel
     * is cleared, with 6 items per page and placeholders enabled.
     */
    fun getListImageSearch(key: String) =
        Pager(
            config = PagingConfig(pageSize = 6, enablePlaceholders = true),
            pagingSourceFactory = {
                ImageSearchPagingSource(ImageSearchApi.instance, key) as PagingSource<Int, Hit>
            }
        ).flow.cachedIn(viewModelScope)

    fun deleteAllHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            val historyDao = historyRepository.historyDao
            val db = historyDao.database
            // Room requires these blocking calls to be made outside a suspending transaction.
            db.assertNotSuspendingTransaction()
            val deleteAllStatement = historyDao.preparedStmtOfDeleteAll
            // The acquired statement is released in the outer finally, so it is returned even if
            // the delete throws. The inner finally ends the transaction, which rolls back unless
            // setTransactionSuccessful was reached.
            val statement = deleteAllStatement.acquire()
            try {
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                deleteAllStatement.release(statement)
            }
        }
    }

    fun insertHistory(history: History) {
        viewModelScope.launch(Dispatchers.IO) {
            val historyDao = historyRepository.historyDao
            val db = historyDao.database
            db.assertNotSuspendingTransaction()
            // The insert commits only if setTransactionSuccessful runs before endTransaction.
            db.beginTransaction()
            try {
                historyDao.insertionAdapterOfHistory.insert(history)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    fun playCastPhotoPreview() {
        _isPlay.set(true)
        // The old job is cancelled before the new one is assigned, so two walks never post at
        // once.
        cancelPreview()
        currentPreviewJob = viewModelScope.launch(Dispatchers.IO) {
            // The walk starts from the index last posted or set.
            var listPosition: Int? = _positionCastImageShow.value
            val listSize = _listImageSearchCast.get()!!.size
            // An empty list ends the job at once, before any index is posted.
            if (listSize == 0) return@launch
            if (_isLoop.get() == true && _isReverse.get() != true) {
                // Step through the positions forever, wrapping at the end
                while (true) {
                    _positionCastImageShow.postValue(listPosition)
                    if (listPosition != null) {
                        // With 3 images starting at 2, the posts go 2, 0, 1, 2 and so on, until
                        // the job is cancelled.
                        listPosition = (listPosition + 1) % listSize
                    }
                    delay(10000)
                }
            } else if (_isReverse.get() == true && _isLoop.get() != true) {
                // Show every position once in random order
                var previousValue: Int? = null
                // Each index is removed once shown, so a pass over 4 images posts exactly 4
                // distinct indices and then the job ends.
                val remainingValues = (0 until listSize).toMutableList()
                while (remainingValues.isNotEmpty()) {
                    val randomPosition = Random.nextInt(remainingValues.size)
                    val nextValue = remainingValues[randomPosition]
                    // Picked indices are removed, so within one pass nextValue can never equal
                    // previousValue and every iteration posts.
                    if (previousValue == null || nextValue != previousValue) {
                        _positionCastImageShow.postValue(nextValue)
                        delay(10000)
                        previousValue = nextValue
                        remainingValues.removeAt(randomPosition)
                    }
                }
            } else if (_isReverse.get()!! && _isLoop.get()!!) {
                // Keep showing every position in a new random order
                while (true) {
                    // Each round refills the indices and resets previousValue, so a round may
                    // start with the index that ended the last one.
                    val remainingValues = (0 until listSize).toMutableList()
                    var previousValue: Int? = null
                    while (remainingValues.isNotEmpty()) {
                        val randomPosition = Random.nextInt(remainingValues.size)
                        val nextValue = remainingValues[randomPosition]
                        if (previousValue == null || nextValue != previousValue) {
                            _positionCastImageShow.postValue(nextValue)
                            delay(10000)
                            previousValue = nextValue
                            remainingValues.removeAt(randomPosition)
                        }
                    }
                }
            } else {
                // Step from the current position to the end once
                for (position in _positionCastImageShow.value!! until listSize) {
                    _positionCastImageShow.postValue(position)
                    delay(10000)
                }
            }
        }
    }

    /**
     * Cancelling takes effect at the job's next delay, which ends every walk loop above.
     */
    fun cancelPreview() {
        if (::currentPreviewJob.isInitialized) {
            currentPreviewJob.cancel()
        }
    }
}
