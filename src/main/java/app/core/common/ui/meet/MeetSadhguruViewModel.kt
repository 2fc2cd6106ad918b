/*
 * Exposes the stored events as LiveData. Once per ViewModel instance, it refreshes the table from
 * the network on the IO dispatcher.
 */
package app.core.common.ui.meet

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.MeetSadhguruEntity
import com.zallator.isha.database.entity.getMeetSadhuguruEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The upcoming events with Sadhguru, shown from the MeetSadhguruEntity table; the events call
 * refreshes the table once per screen.
 */
class MeetSadhguruViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = DatabaseProvider.getDatabase(application).meetSadhguruDao

    /**
     * Read from the table, so events already stored still show when the refresh fails.
     */
    val events: LiveData<List<MeetSadhguruEntity>> = dao.getAll()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // execute() blocks until the response arrives, which is why this runs on
                // Dispatchers.IO. An error response or an empty body stores nothing.
                BaseApi.getClient().create(ApiService::class.java).getMeetSadhguruEvents().execute().body()?.let {
                    dao.insertAll(it.getMeetSadhuguruEntity())
                }
            } catch (e: Exception) {
                // Failures are only logged, and the rows already stored stay.
                Timber.w(e, "meet sadhguru events not loaded")
            }
        }
    }
}
