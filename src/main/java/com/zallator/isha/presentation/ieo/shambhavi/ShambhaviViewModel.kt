package com.zallator.isha.presentation.ieo.shambhavi

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.lorsalia.app.R
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.IEOShambhaviVideo
import com.zallator.isha.database.entity.Shambhavi
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call

/**
 * The Shambhavi tab: the course's Shambhavi videos, then the initiation sessions open to the
 * participant, both fetched for the course of the stored IEO sign-in (table Login).
 */
class ShambhaviViewModel(application: Application) : AndroidViewModel(application) {
    private val database = DatabaseProvider.getDatabase(application)
    private val api = BaseApi.getClient().create(ApiService::class.java)

    /** True while the videos load: the wait dialog shows. */
    val alertDialogEvent = MutableLiveData<Boolean>()
    /** True once there are sessions to go on to. */
    val moveToNext = MutableLiveData<Boolean>()
    /** A video's URL to open; cleared once handed on, so a new view does not open it again. */
    val openWebsite = MutableLiveData<String?>()
    /** True while the sessions load. */
    val showLoading = MutableLiveData<Boolean>()
    val showError = MutableLiveData<String?>()
    val isContentLoaded = MutableLiveData<Boolean>()
    val videoItems = MutableLiveData<List<IEOShambhaviVideo>>()
    val sessionItems = MutableLiveData<List<Shambhavi>>()

    init {
        load()
    }

    fun onVideoClicked(video: IEOShambhaviVideo) {
        openWebsite.value = video.vURL
        openWebsite.value = null
    }

    private fun load() = viewModelScope.launch {
        val app = getApplication<Application>()
        alertDialogEvent.value = true
        try {
            val courseId = withContext(Dispatchers.IO) { database.ieoCourseDao.getLogin()?.cId }
            if (courseId == null) {
                showError.value = app.getString(R.string.str_ieo_sign_in_needed)
                return@launch
            }
            videoItems.value = fetch(api.getShambhaviVideos(courseId))
            isContentLoaded.value = true
            alertDialogEvent.value = false
            showLoading.value = true
            val sessions = fetch(api.getShambhaviSessions(courseId))
            sessionItems.value = sessions
            moveToNext.value = sessions.isNotEmpty()
        } catch (e: IOException) {
            showError.value = app.getString(R.string.str_ieo_load_failed)
        } finally {
            alertDialogEvent.value = false
            showLoading.value = false
        }
    }

    private suspend fun <T> fetch(call: Call<List<T>>): List<T> = withContext(Dispatchers.IO) {
        val response = call.execute()
        if (!response.isSuccessful) throw IOException("HTTP ${response.code()}")
        response.body().orEmpty()
    }
}
