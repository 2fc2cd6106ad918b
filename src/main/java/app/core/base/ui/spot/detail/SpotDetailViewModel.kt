/*
 * Connects the fetch to the display. relatedIds holds the ids of the related spots, and
 * relatedSpots switches to a fresh dao.getSpots query each time the ids change, dropping the
 * previous query.
 */
package app.core.base.ui.spot.detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.SpotEntity
import kotlinx.coroutines.CoroutineScope

/**
 * The spots related to the one shown: FetchSpotCoroutine stores them in the SpotEntity table and
 * names them in relatedIds, and relatedSpots shows them from there.
 */
class SpotDetailViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Public so FetchSpotCoroutine inserts through the same dao that relatedSpots reads from.
     */
    val dao = DatabaseProvider.getDatabase(application).spotDao
    val relatedIds = MutableLiveData<List<String>>()

    /** Where the spot's fetch runs; cancelled with the view model. */
    val scope: CoroutineScope get() = viewModelScope

    /**
     * Stays without a value until relatedIds is first set, because switchMap runs only when its
     * source emits.
     */
    val relatedSpots: LiveData<List<SpotEntity>> = relatedIds.switchMap { dao.getSpots(it) }
}
