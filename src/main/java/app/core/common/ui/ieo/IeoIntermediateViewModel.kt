/*
 * Loads the stored SSO profile and IEO sign-in, then checks with the server whether that profile's
 * course is active. refresh reads the stored profile and calls the IEO login endpoint with its
 * email and profile id. On an Active status it saves the login and a new config. Results flow out
 * through event, profile, error and loading for the observers. Storage and network work runs on
 * the IO dispatcher, and all LiveData is set back on the main thread.
 */
package app.core.common.ui.ieo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.lorsalia.app.R
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.IEOLoginConfigV2
import com.zallator.isha.database.entity.SSOProfile
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Whether the signed-in user's Inner Engineering Online course is paid for and open. */
enum class SubscriptionState { SUBSCRIBED, NOT_SUBSCRIBED }

/**
 * The IEO front door: the signed-in SSO profile, and its course as the server answers it. Only a
 * course whose status is "Active" is kept (tables Login and IEOLoginConfigV2) and opens the IEO home.
 */
class IeoIntermediateViewModel(application: Application) : AndroidViewModel(application) {
    private val database = DatabaseProvider.getDatabase(application)

    /** The signed-in SSO profile; null while nobody is signed in. */
    val profile = MutableLiveData<SSOProfile?>()
    val event = MutableLiveData<SubscriptionState>()
    val error = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    /** True opens the IEO home; the observer sets it back to false. */
    val navigation = MutableLiveData<Boolean>()
    /** The stored IEO sign-in of an earlier visit; null when there is none. */
    val ieoConfig = MutableLiveData<IEOLoginConfigV2?>()

    init {
        viewModelScope.launch {
            // Both reads share one IO block; profile is set first, so when the ieoConfig observer
            // starts a refresh the profile is already in place.
            val stored = withContext(Dispatchers.IO) {
                database.getProfileDao().getCountryOfResidence() to database.ieoCourseDao.getLoginConfig()
            }
            profile.value = stored.first
            ieoConfig.value = stored.second
        }
    }

    /** Asks the server for the course of the signed-in profile. */
    fun refresh() {
        loading.value = true
        viewModelScope.launch {
            try {
                val state = withContext(Dispatchers.IO) { fetchSubscription() }
                // A null answer means no stored profile with an email, so the profile is cleared
                // and the login button asks for sign-in again.
                if (state == null) profile.value = null else event.value = state
            } catch (e: Exception) {
                // Any failure, including a non-success response, shows one generic message.
                error.value = getApplication<Application>().getString(R.string.str_ieo_load_failed)
            } finally {
                loading.value = false
            }
        }
    }

    /** Null when no profile with an email is signed in. */
    private fun fetchSubscription(): SubscriptionState? {
        val user = database.getProfileDao().getCountryOfResidence() ?: return null
        val email = user.email ?: return null
        val response = BaseApi.getClient().create(ApiService::class.java).getIeoLogin(email, user.profileId).execute()
        val login = response.body()
        // An HTTP error or empty body throws, which refresh turns into the error message.
        if (!response.isSuccessful || login == null) throw IOException("IEO sign-in failed: ${response.code()}")
        // Inactive courses are not stored, so no config is saved for them.
        if (login.status != ACTIVE) return SubscriptionState.NOT_SUBSCRIBED
        database.ieoCourseDao.insertLogin(login)
        // The config pairs the email and profile id with the returned token.
        database.ieoCourseDao.insertLoginConfig(IEOLoginConfigV2(email = email, tokenId = login.token, profileId = user.profileId))
        return SubscriptionState.SUBSCRIBED
    }

    companion object {
        /** The status of a paid, open course. */
        const val ACTIVE = "Active"
    }
}
