/*
 * Shows the newest stored quote through the DAO's LiveData, while a background fetch at creation
 * stores the server's quotes under today's date and raises a flag once they are stored.
 */
package app.common.base.screens.quote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.zallator.isha.data.local.util.DatabaseUtils
import com.zallator.isha.database.entity.Quote
import com.zallator.isha.database.entity.toQuoteList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Today's mystic quote: the server's quotes are stored under today's date, the newest is shown. */
class QuoteSnapshotViewModel : ViewModel() {
    private val dao = DatabaseUtils.getAppDatabase().quoteDao

    /**
     * The shown quote comes from this LiveData, not from the fetch result.
     */
    val quote: LiveData<Quote> = dao.getLatest()

    /** True once the server's quotes are stored. */
    val quoteAddedToDatabase = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Today's date in the same US yyyy-MM-dd form as DateFormats tags every fetched
                // quote.
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
                // execute blocks, which is why this runs on IO; a null body stores nothing and
                // leaves the flag unset.
                BaseApi.getClient().create(ApiService::class.java).getQuotes().execute().body()?.let {
                    dao.insertAll(it.toQuoteList(date))
                    // postValue, because this runs off the main thread.
                    quoteAddedToDatabase.postValue(true)
                }
            } catch (e: Exception) {
                // Network and parse failures are only logged, and the flag stays unset.
                Timber.w(e)
            }
        }
    }
}
