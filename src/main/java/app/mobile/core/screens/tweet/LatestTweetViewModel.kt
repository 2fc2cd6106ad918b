/*
 * Exposes the newest stored tweet as LiveData. When the view model is created, it fetches page 1
 * of tweets on the IO dispatcher and stores them after filterTweets.
 */
package app.mobile.core.screens.tweet

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.zallator.isha.data.local.util.DatabaseUtils
import com.zallator.isha.database.entity.TweetEntity
import com.zallator.isha.database.entity.filterTweets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/** The Twitter card: the newest stored tweet; the first page of tweets is fetched and stored. */
class LatestTweetViewModel : ViewModel() {
    private val dao = DatabaseUtils.getAppDatabase().tweetDao

    /**
     * Reads stored data at once, so the card has content before the network answers.
     */
    val latestTweet: LiveData<TweetEntity> = dao.getLatestTweet()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Only page 1 is fetched, and a null body stores nothing, leaving the previously
                // stored tweet shown.
                BaseApi.getClient().create(ApiService::class.java).getTweets(1).execute().body()
                    ?.let { dao.insertTweets(it.filterTweets()) }
            } catch (e: Exception) {
                // Failures are logged and swallowed, so an offline start still shows the stored
                // tweet.
                Timber.w(e)
            }
        }
    }
}
