/*
 * Keeps the Quote table filled and exposes it. On creation, one background fetch stores the
 * server's quotes stamped with today's formatted date, while quotes streams whatever the table
 * holds. The pager therefore shows stored quotes at once and updates when the insert lands.
 */
package app.common.base.screens.quotedetails

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import app.common.base.screens.quote.DateFormats
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.Quote
import com.zallator.isha.database.entity.toQuoteList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Date

/**
 * The mystic quotes of the pager, latest first: the server's quotes are stored in the Quote table
 * under today's date, and every stored quote is shown from there.
 */
class QuoteDetailsViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = DatabaseProvider.getDatabase(application).quoteDao

    val quotes: LiveData<List<Quote>> = dao.getAll()

    init {
        // Runs on the IO dispatcher because execute() blocks on the network and the insert touches
        // the database. viewModelScope cancels the fetch if the view model is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val date = DateFormats.dateFormat.format(Date())
                // A response without a body, such as an HTTP error, inserts nothing and leaves the
                // table as it was.
                BaseApi.getClient().create(ApiService::class.java).getQuotes().execute().body()?.let {
                    dao.insertAll(it.toQuoteList(date))
                }
            } catch (e: Exception) {
                // Any failure, whether network or database, is only logged, and the screen keeps
                // showing the rows already stored.
                Timber.w(e)
            }
        }
    }
}
