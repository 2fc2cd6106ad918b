/*
 * nextPage, isLoading and isLastPage decide whether fetchPrograms sends a request. generation
 * marks which search a response belongs to, so after a reset, answers still arriving for the old
 * search are dropped. Results land in the table, and programs reflects them.
 */
package app.core.common.ui.yoga.list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.Program
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The program search of IshaProgramsActivity, shown from the Program table. A search with reset
 * replaces the table with its first page; later calls add the next page, until a page comes back
 * empty.
 */
class IshaProgramsViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = DatabaseProvider.getDatabase(application).programDao

    val programs: LiveData<List<Program>> = dao.getAll()

    private var nextPage = 1
    @Volatile
    private var generation = 0
    var isLoading = false
        private set
    var isLastPage = false
        private set

    fun fetchPrograms(country: String, locality: String, coordinates: String, category: String, dateFilter: String, reset: Boolean) {
        if (reset) {
            nextPage = 1
            isLastPage = false
            // Responses still in flight for the previous search now fail the generation check, so
            // they neither write rows nor clear isLoading.
            generation++
        } else if (isLoading || isLastPage) {
            return
        }
        isLoading = true
        // Page and generation are copied before the launch, so the coroutine checks against the
        // values of this call.
        val page = nextPage
        val gen = generation
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val found = BaseApi.getClient().create(ApiService::class.java)
                    .getPrograms(country, locality, coordinates, category, dateFilter, page).execute().body()
                if (found != null && gen == generation) {
                    // The first page clears the table before inserting, so a new search keeps none
                    // of the old results.
                    if (page == 1) dao.deleteAll()
                    dao.insertAll(found.map {
                        Program(it.programId, it.address, it.addressTitle, it.amount, it.currency, it.date, it.icon,
                            it.location, it.programCategory, it.programUrl, it.registerUrl, it.title, it.titleExt)
                    })
                    // An empty page ends paging; on page 1 it also leaves the table empty.
                    isLastPage = found.isEmpty()
                    // A failed call or one with no body leaves nextPage unchanged, so the next
                    // scroll retries the same page. For example, when page 2 returns 10 programs,
                    // nextPage becomes 3.
                    nextPage = page + 1
                }
            } catch (e: Exception) {
                Timber.w(e, "programs not loaded")
            } finally {
                if (gen == generation) isLoading = false
            }
        }
    }
}
