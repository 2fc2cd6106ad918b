/*
 * Reads two values for a home screen tile with raw SQLite queries on the IO dispatcher, then
 * publishes both on the calling thread. refreshIeo sets LiveData values directly, so it must run
 * on the main thread, for example in uiScope.
 */
package app.main.core.ui.homestatic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.sqlite.db.SimpleSQLiteQuery
import com.zallator.isha.data.local.util.DatabaseUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * The IEO tile of the home screen: whether the user is signed in to IEO (a row in Login) and the
 * text of the active IEO offer, if any.
 */
class HomeStaticContentViewModel : ViewModel() {
    private val job = Job()
    /**
     * A main-thread scope tied to job. onCleared cancels job, which stops any refresh still
     * running.
     */
    val uiScope = CoroutineScope(Dispatchers.Main + job)

    val ieoState = MutableLiveData<Boolean>()
    val ieoInfo = MutableLiveData<String?>()

    suspend fun refreshIeo() {
        val database = DatabaseUtils.getAppDatabase()
        val (signedIn, offer) = withContext(Dispatchers.IO) {
            val signedIn = database.query(SimpleSQLiteQuery("SELECT COUNT(*) FROM Login")).use {
                // True only when the count is above zero; an empty table gives false.
                it.moveToFirst() && it.getInt(0) > 0
            }
            val offer = database.query(
                SimpleSQLiteQuery("SELECT offerDesc FROM IEOPricingDataEntity WHERE offerActive = ? LIMIT 1", arrayOf<Any>(1))
            ).use { if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null }
            signedIn to offer
        }
        // Both values are set once both queries have finished.
        ieoState.value = signedIn
        ieoInfo.value = offer
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
