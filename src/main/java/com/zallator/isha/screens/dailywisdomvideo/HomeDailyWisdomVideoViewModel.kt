/*
 * Shows the newest stored daily wisdom video from the dao's LiveData. Once, on creation, it
 * fetches videos on the IO dispatcher and inserts them, after which the LiveData updates from the
 * table.
 */
package com.zallator.isha.screens.dailywisdomvideo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.zallator.isha.data.local.util.DatabaseUtils
import com.zallator.isha.database.entity.DailyWisdomVideoEntity
import com.zallator.isha.database.entity.getDailyWisdomVideos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/** The daily wisdom video card: the newest stored video, refreshed from the server. */
class HomeDailyWisdomVideoViewModel : ViewModel() {
    private val dao = DatabaseUtils.getAppDatabase().dailyWisdomVideoDao

    /** Set to true by a tap on the card; the fragment opens the video and sets it back. */
    val openVideo = MutableLiveData(false)

    val dailyWisdomVideo: LiveData<DailyWisdomVideoEntity> = dao.getLatest()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                BaseApi.getClient().create(ApiService::class.java).getDailyWisdomVideos().execute().body()
                    ?.let { dao.insertAll(it.getDailyWisdomVideos()) }
            } catch (e: Exception) {
                // A failed fetch is only logged, and the stored video keeps showing.
                Timber.w(e)
            }
        }
    }

    fun onVideoClick() {
        // A tap before any video is stored does nothing.
        if (dailyWisdomVideo.value != null) openVideo.value = true
    }
}
