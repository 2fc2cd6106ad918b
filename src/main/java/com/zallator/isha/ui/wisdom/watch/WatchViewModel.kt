/*
 * Serves the Watch page from the local VideoEntity table through a query given LIMIT (50), and on
 * creation starts one background download of the video feed that inserts its results there; the
 * page shows stored rows while that runs or if it fails.
 */
package com.zallator.isha.ui.wisdom.watch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.VideoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/** The videos of the Watch page: fetched into the VideoEntity table and shown from there. */
class WatchViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = DatabaseProvider.getDatabase(application).videoDao

    val videos: LiveData<List<VideoEntity>> = dao.getLatestVideos(LIMIT)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                BaseApi.getClient().create(ApiService::class.java).getVideos().execute().body()?.let {
                    // Skipped when the body is null; any exception is logged and dropped.
                    dao.insertAll(it.videoList)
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
