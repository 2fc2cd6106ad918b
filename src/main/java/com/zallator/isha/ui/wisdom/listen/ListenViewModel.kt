/*
 * Backs the Listen page with the local AudioEntity table: the exposed list is a database query
 * given LIMIT (50), while a single network fetch, launched on the IO dispatcher when the view
 * model is created, stores the downloaded podcasts in that table.
 */
package com.zallator.isha.ui.wisdom.listen

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.AudioEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/** The podcasts of the Listen page: fetched into the AudioEntity table and shown from there. */
class ListenViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = DatabaseProvider.getDatabase(application).audioDao()

    val audios: LiveData<List<AudioEntity>> = dao.getLatestPodcasts(LIMIT)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null body or any exception, from the network or the database, leaves the
                // stored rows untouched and is only logged.
                BaseApi.getClient().create(ApiService::class.java).getAudios().execute().body()?.let {
                    dao.insertFeed(it.audioList)
                }
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    companion object {
        private const val LIMIT = 50
    }
}
