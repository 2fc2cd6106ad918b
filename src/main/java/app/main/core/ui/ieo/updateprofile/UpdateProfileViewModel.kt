/*
 * Holds the profile form's state: profile and country data read through the DAO, one validity flag
 * per field, and the result of the last update. On construction it loads the sign-in config, then
 * fetches the countries and the profile from the server into the DAO. Field watchers set the flags
 * and call validateForm, which combines them into isFormValid. updateProfile sends the form,
 * fetches the profile again on success, records message and isUpdated, and then sets isLoading to
 * false, the value StatusObserver uses to close the screen or keep it open.
 */
package app.main.core.ui.ieo.updateprofile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.google.gson.JsonObject
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.Countries
import com.zallator.isha.database.entity.IEOLoginConfig
import com.zallator.isha.database.entity.LoginUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The IEO (v1) profile form: the signed-in user's profile and the countries, fetched from the IEO
 * server into the LoginUser and Countries tables and shown from there; the fields' checks; the update.
 */
class UpdateProfileViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The view model's own scope, exposed to callers and also used by init.
     */
    val scope = viewModelScope
    private val dao = DatabaseProvider.getDatabase(application).ieoProfileDao
    /**
     * A getter, so every use builds a new service from the client.
     */
    private val api get() = BaseApi.getClient().create(ApiService::class.java)

    val countries: LiveData<List<Countries>> = dao.getCountries()
    val profileData: LiveData<LoginUser> = dao.getLoginUser()
    /** The address part of the form comes from the same profile row. */
    val addressData: LiveData<LoginUser> = profileData
    val loginConfig = MutableLiveData<IEOLoginConfig>()
    /**
     * Starts false; the old-password watcher turns it on once a character is typed.
     */
    val isNewPasswordEnabled = MutableLiveData(false)
    val isLoading = MutableLiveData(false)
    val isFormValid = MutableLiveData(false)

    var isFirstNameValid = false
    var isLastNameValid = false
    var isNewPasswordValid = false
    var isAddress1Valid = false
    /**
     * Optional fields start valid so an untouched field does not block the form; required fields
     * start invalid.
     */
    var isAddress2Valid = true
    var isStateValid = false
    var isCityValid = false
    var isZipValid = false
    /**
     * An empty home number is allowed, so it also starts valid.
     */
    var isHomeNumberValid = true
    var isMobileNumberValid = false

    var phoneCode = ""
    var country = ""
    var city = ""

    /** The server's message on the last update, and whether it took the update. */
    var message: String? = null
    var isUpdated = false

    init {
        // Runs on the IO dispatcher, so results leave through postValue and the DAO.
        scope.launch(Dispatchers.IO) {
            // This version signs in to IEO through SSO (IEOLoginConfigV2): its email stands for the v1 sign-in.
            val config = dao.getLoginConfig() ?: DatabaseProvider.getDatabase(getApplication()).ieoCourseDao.getLoginConfig()?.let { IEOLoginConfig(email = it.email) }
            // Posted even when null, so updateProfile later reads an empty email.
            loginConfig.postValue(config)
            try {
                dao.insertCountries(api.getIeoCountries())
                // Without a config, only the countries are fetched.
                if (config != null) dao.insertLoginUser(api.getIeoProfile(config.email))
            } catch (e: Exception) {
                // A failure is kept in message and is shown only when an update finishes.
                message = e.message
            }
        }
    }

    fun validateForm() {
        // Every required flag must hold, and the new-password flag counts only while that field is
        // enabled: with the field off, a false isNewPasswordValid still passes.
        isFormValid.value = isFirstNameValid && isLastNameValid && isAddress1Valid && isAddress2Valid &&
            isStateValid && isCityValid && isZipValid && isHomeNumberValid && isMobileNumberValid &&
            (isNewPasswordEnabled.value != true || isNewPasswordValid)
    }

    /** Sends the form to the IEO server; a taken update is fetched back into the LoginUser table. */
    suspend fun updateProfile(
        firstName: String, lastName: String, country: String, homeCode: String, homePhone: String,
        mobileCode: String, mobilePhone: String, address1: String, address2: String, city: String,
        state: String, zip: String, password: String, profession: String, company: String
    ) {
        // With no config loaded, the email is empty.
        val email = loginConfig.value?.email.orEmpty()
        val body = JsonObject().apply {
            addProperty("eMail", email)
            addProperty("fname", firstName)
            addProperty("lname", lastName)
            addProperty("country", country)
            // Phones go out as code-number, the format ProfileObserver splits on load: "91" and
            // "98765" give "91-98765".
            addProperty("sPhone", "$homeCode-$homePhone")
            addProperty("pPhone", "$mobileCode-$mobilePhone")
            addProperty("add1", address1)
            addProperty("add2", address2)
            addProperty("city", city)
            addProperty("state", state)
            addProperty("zip", zip)
            addProperty("password", password)
            addProperty("profession", profession)
            addProperty("company", company)
        }
        try {
            val answer = withContext(Dispatchers.IO) { api.updateIeoProfile(body) }
            // A missing msg gives a null message.
            message = answer.get("msg")?.asString
            // Only a status of exactly "success" counts; a missing status means not updated.
            isUpdated = answer.get("status")?.asString == "success"
            // Fetches the profile again so the stored row, and the form fields observing it, show
            // what the server now holds.
            if (isUpdated) withContext(Dispatchers.IO) { dao.insertLoginUser(api.getIeoProfile(email)) }
        } catch (e: Exception) {
            // A failed update or failed fetch counts as not updated, and the exception's message
            // is kept.
            message = e.message
            isUpdated = false
        }
        // Reached on every path, after message and isUpdated are set.
        isLoading.value = false
    }
}
