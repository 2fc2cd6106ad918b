/*
 * Works table-first: each load fetches on the IO dispatcher inside runCatching, writes what
 * arrived to the table, then reads the table and posts that. A failed fetch or a missing sign-in
 * therefore still shows the stored rows. loadClasses ends by calling loadVideos, and a class tap
 * calls loadVideos again after changing selectedClassName.
 */
package com.zallator.isha.presentation.ieo.treasuretrove

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.TTClass
import com.zallator.isha.database.entity.TTVideo
import com.zallator.isha.database.entity.toVideoList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Treasure Trove: the course's classes and the videos of the chosen class, fetched for the
 * course of the stored IEO sign-in, kept in the tables TTClass and TTVideo and shown from there.
 * A video carries the id of its class.
 */
class TreasureTroveViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = DatabaseProvider.getDatabase(application).ieoCourseDao
    private val api = BaseApi.getClient().create(ApiService::class.java)

    /** The classes; the class list shows them. */
    val sessionItems: LiveData<List<TTClass>> = MutableLiveData()
    val videos = MutableLiveData<List<TTVideo>>()
    val showProgress = MutableLiveData<Boolean>()
    /**
     * False while a video load runs and true when it ends, whether or not the fetch worked.
     */
    val isVideoLoaded = MutableLiveData<Boolean>()

    /** The name of the class whose videos show. */
    var selectedClassName: String? = null

    /** Loads the classes, choosing the one named [className], then its videos. */
    fun loadClasses(className: String) {
        selectedClassName = className
        viewModelScope.launch {
            showProgress.value = true
            val classes = withContext(Dispatchers.IO) {
                runCatching {
                    val courseId = dao.getLogin()?.cId ?: return@runCatching
                    val fetched = api.getTreasureTroveClasses(courseId).execute().body() ?: return@runCatching
                    // Runs only when a body arrived, so the table then holds exactly the fetched
                    // list. An early return skips both steps and leaves the old rows in place.
                    dao.deleteClasses()
                    dao.insertClasses(fetched)
                }
                dao.getClasses()
            }
            (sessionItems as MutableLiveData).value = classes
            showProgress.value = false
            // sessionItems was just set on the main thread, so loadVideos reads the new list at
            // once.
            loadVideos(sessionItems)
        }
    }

    /** Loads the videos of the chosen class among [classes] (the first when none has its name). */
    fun loadVideos(classes: LiveData<List<TTClass>>) {
        val list = classes.value.orEmpty()
        // For example, a selected name "Class 3" among classes [A, B] picks A. An empty list
        // returns before any progress shows.
        val chosen = list.firstOrNull { it.className == selectedClassName } ?: list.firstOrNull() ?: return
        viewModelScope.launch {
            showProgress.value = true
            isVideoLoaded.value = false
            videos.value = withContext(Dispatchers.IO) {
                runCatching {
                    val courseId = dao.getLogin()?.cId ?: return@runCatching
                    val fetched = api.getTreasureTroveVideos(courseId, chosen._id).execute().body() ?: return@runCatching
                    dao.insertVideos(fetched.toVideoList())
                }
                // Videos are read back from the table by the class id as a string, whatever the
                // fetch did.
                dao.getVideos(chosen._id.toString())
            }
            showProgress.value = false
            isVideoLoaded.value = true
        }
    }
}
