/*
 * Holds the search state that the fragment's lists bind to. search records the keyword and starts
 * page one on an IO coroutine, and loadMore requests the next page from where the last one ended.
 * Both go through fetch, which calls the search API, stores the page, and posts the count or an
 * error. The fields term, loaded and loading connect these calls: loading stops overlapping
 * requests, and term lets a stale response be dropped.
 */
package com.zallator.isha.ui.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.SearchEntity
import com.zallator.isha.database.entity.SearchHistoryEntity
import com.zallator.isha.model.SearchRequestModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Search in the app language: each page of results goes into the SearchEntity table, which the
 * result list shows; each searched keyword goes into the history. A new screen starts with no
 * results.
 */
class SearchViewModel(application: Application) : AndroidViewModel(application) {
    private val database = DatabaseProvider.getDatabase(application)
    private val dao = database.searchHistoryDao
    /**
     * Read once, at creation, with "en" when no language is stored. The history and every request
     * use it.
     */
    private val lang = database.settingsDao().getLanguageSettings()?.languageCode ?: "en"
    private var term = ""
    /**
     * Number of results stored for the current term, which is also the start offset of the next
     * page.
     */
    private var loaded = 0
    /**
     * Set before a request is launched and cleared when fetch ends, so loadMore skips while a page
     * is in flight.
     */
    private var loading = false

    val results: LiveData<List<SearchEntity>>
    val history: LiveData<List<SearchHistoryEntity>> = dao.getHistory(lang)
    val resultCount = MutableLiveData<Int>()
    val errors = MutableLiveData<String?>()

    init {
        dao.deleteResults()
        results = dao.getResults()
    }

    /** A new search: the keyword is kept in the history and the first page replaces the results. */
    fun search(keyword: String) {
        term = keyword
        loaded = 0
        loading = true
        viewModelScope.launch(Dispatchers.IO) {
            // The keyword is deleted before it is inserted, so repeating a search keeps a single
            // history row for that keyword and language.
            dao.deleteKeyword(keyword, lang)
            dao.insertHistory(SearchHistoryEntity(keyword = keyword, lang = lang))
            dao.deleteResults()
            fetch(keyword, 0)
        }
    }

    /** The next page of the current search, while there are more results than loaded. */
    fun loadMore() {
        val count = resultCount.value ?: return
        // Paging stops when there is no count yet, a request is in flight, there is no term, or
        // everything is loaded. For example, with count 45 and 40 loaded the next page starts at
        // 40, and with 45 loaded nothing is requested.
        if (loading || term.isEmpty() || loaded >= count) return
        loading = true
        // The term and offset are copied now, so the coroutine uses the values from the moment of
        // the call.
        val keyword = term
        val start = loaded
        viewModelScope.launch(Dispatchers.IO) { fetch(keyword, start) }
    }

    fun deleteHistory(entry: SearchHistoryEntity) {
        viewModelScope.launch(Dispatchers.IO) { dao.deleteHistory(entry.id) }
    }

    private fun fetch(keyword: String, start: Int) {
        try {
            val request = SearchRequestModel(keyword, start.toString(), PAGE_SIZE.toString(), lang)
            val container = BaseApi.getClient().create(ApiService::class.java).search(request).execute().body()
            // A missing body is reported as the generic error string, and the stored results are
            // left untouched.
            if (container == null) {
                errors.postValue(getApplication<Application>().getString(com.lorsalia.app.R.string.str_something_went_wrong))
            } else if (keyword == term) {
                // A server error message is posted, but the returned list is still stored.
                if (!container.error_msg.isNullOrBlank()) errors.postValue(container.error_msg)
                dao.insertResults(container.searchList)
                // For example, start 20 with 20 results returned makes loaded 40, which is the
                // next offset.
                loaded = start + container.searchList.size
                resultCount.postValue(container.count)
            }
        } catch (e: Exception) {
            Timber.w(e)
            errors.postValue(getApplication<Application>().getString(com.lorsalia.app.R.string.str_something_went_wrong))
        }
        // Reached after both success and failure, so a failed page lets a later loadMore try
        // again.
        loading = false
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
