/*
 * Exposes the stored spotlight rows straight from the DAO. On creation it starts one background
 * refresh: it fetches from the server, filters for the saved language and inserts the result. Room
 * then re-emits items to observers with no further call.
 */
package com.lorsalia.app.ui.spotlight

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.zallator.isha.SadhguruApplication
import com.zallator.isha.data.local.util.DatabaseUtils
import com.zallator.isha.database.entity.Spotlight
import com.zallator.isha.database.entity.filterSpotlight
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The spotlight list of the home screen: the stored items, refreshed from the server for the saved
 * language. listInitializeTheme turns true once the server's items are stored; listErrorTheme
 * carries the failure.
 */
class SpotLightViewModel : ViewModel() {
    private val database = DatabaseUtils.getAppDatabase()

    val items: LiveData<List<Spotlight>> = database.spotlightDao.getAll()
    val listInitializeTheme = MutableLiveData<Boolean>()
    val listErrorTheme = MutableLiveData<String>()

    init {
        // The language is read once, on the creating thread, so a later language change doesn't
        // affect this refresh.
        val language = SadhguruApplication.getInstance().getSavedLanguage()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // execute() runs the call synchronously, which is why it runs on Dispatchers.IO. A
                // null body, as Retrofit gives for an unsuccessful HTTP status, skips the insert
                // and posts neither LiveData.
                BaseApi.getClient().create(ApiService::class.java).getSpotlight().execute().body()?.let {
                    database.spotlightDao.insertAll(it.filterSpotlight(language))
                    listInitializeTheme.postValue(true)
                }
            } catch (e: Exception) {
                Timber.w(e)
                // An exception's message may be null, so toString supplies the text instead.
                listErrorTheme.postValue(e.message ?: e.toString())
            }
        }
    }
}
