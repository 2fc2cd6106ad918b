/*
 * Shows the carousel straight from the stored table. Once, when the view model is made, it fetches
 * the server's carousel on the IO dispatcher and inserts it, so the LiveData emits the new rows.
 */
package app.shared.core.ui.mahashivratri

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.zallator.isha.data.local.util.DatabaseUtils
import com.zallator.isha.database.entity.CarosalMahashivratriEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/** The "Magic of Mahashivratri" carousel: the stored posts, audios and videos, refreshed from the server. */
class MahashivratriViewModel : ViewModel() {
    private val dao = DatabaseUtils.getAppDatabase().carouselDao

    val items: LiveData<List<CarosalMahashivratriEntity>> = dao.getAll()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null body skips the insert, so the table keeps its old rows.
                BaseApi.getClient().create(ApiService::class.java).getMahashivratriCarousel().execute().body()
                    ?.let { dao.insertAll(it.carosalList) }
            } catch (e: Exception) {
                // Failures are only logged, and the stored entries stay shown.
                Timber.w(e)
            }
        }
    }
}
