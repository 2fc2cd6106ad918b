/*
 * Pages through the tweet feed from the server and stores each page in the database, while the
 * screen observes tweets straight from the DAO. loadNextPage uses state and lastPageReached to
 * block overlapping loads and loads past the end. The first page is requested at construction.
 */
package com.app.core.ui.tweetdetails

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import app.shared.core.ui.state.LoadingState
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.TweetWithMedia
import com.zallator.isha.database.entity.getAllMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The Twitter feed: pages fetched from the server go into the tweet and twitter_media tables,
 * and the list shows every stored tweet. state tells whether a page is loading, loaded or failed.
 */
class TweetDetailsViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = DatabaseProvider.getDatabase(application).tweetDao
    /**
     * Page number of the next request; it advances only after a non-empty page is stored.
     */
    private var nextPage = 1
    /**
     * Set once a page comes back empty; after that, loadNextPage does nothing for this instance.
     */
    private var lastPageReached = false

    val tweets: LiveData<List<TweetWithMedia>> = dao.getTweetsWithMedia()
    val state = MutableLiveData<LoadingState>()

    init {
        loadNextPage()
    }

    /** Fetches the next page unless one is loading or the last one came back empty. */
    fun loadNextPage() {
        // Must run on the main thread: it reads and sets state synchronously, which is what blocks
        // a second call until the coroutine posts a result.
        if (state.value == LoadingState.LOADING || lastPageReached) return
        state.value = LoadingState.LOADING
        // Copied before launching, so the coroutine requests the page that was current when the
        // call was made.
        val page = nextPage
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val list = BaseApi.getClient().create(ApiService::class.java).getTweets(page).execute().body()
                // A null body, as from an error status, ends in ERROR and leaves nextPage
                // unchanged, so the next call retries the same page.
                if (list == null) {
                    state.postValue(LoadingState.ERROR)
                    return@launch
                }
                if (list.isEmpty()) {
                    lastPageReached = true
                } else {
                    // Example: once page 1 is stored, nextPage becomes 2; an empty page 3 later
                    // sets lastPageReached and stops further loads.
                    dao.insertTweets(list)
                    dao.insertMedia(list.getAllMedia())
                    nextPage = page + 1
                }
                // Posted because this runs on the IO dispatcher; it also replaces LOADING, so the
                // next call is accepted.
                state.postValue(LoadingState.SUCCESS)
            } catch (e: Exception) {
                Timber.w(e)
                state.postValue(LoadingState.ERROR)
            }
        }
    }
}
