/*
 * Bridges the stored location and the nearby-program table. userLocation and programs stream rows
 * from the database, while fetchPrograms asks the server for programs around a location and
 * replaces the table's contents. The new rows then reach programs through the database's own
 * updates.
 */
package app.common.core.ui.yoga.fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.IshaNearbyProgram
import com.zallator.isha.database.entity.UserLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The upcoming programs near the stored location: the location from the UserLocation table, the
 * programs from the IshaNearbyProgram table, which fetchPrograms fills for a location.
 */
class YogaUpcomingViewModel(application: Application) : AndroidViewModel(application) {
    private val database = DatabaseProvider.getDatabase(application)

    val userLocation: LiveData<UserLocation?> = database.userLocationDao().getCurrentLocation()

    val programs: LiveData<List<IshaNearbyProgram>> = database.nearbyProgramDao.getAll()

    /**
     * Each call launches its own IO coroutine, which is cancelled with the view model. Nothing is
     * returned, and results arrive only through programs.
     */
    fun fetchPrograms(location: UserLocation) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The coordinates go as one "latitude,longitude" string, such as "12.97,77.59".
                // The two empty strings and the 1 are passed unchanged.
                BaseApi.getClient().create(ApiService::class.java).getPrograms(
                    location.currentCountry, location.currentCity,
                    location.latitude + "," + location.longitude, "", "", 1
                ).execute().body()?.let {
                    // Old rows are deleted only after a body has arrived, so a failed or empty
                    // response keeps the previous programs on screen.
                    database.nearbyProgramDao.deleteAll()
                    database.nearbyProgramDao.insertAll(it)
                }
            } catch (e: Exception) {
                Timber.w(e, "upcoming programs not loaded")
            }
        }
    }
}
