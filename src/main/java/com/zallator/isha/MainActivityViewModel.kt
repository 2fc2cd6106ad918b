/*
 * The three detail fetches share fetch. It raises isLoading, runs the Retrofit call on IO, posts a
 * non-null body to its target and then clears isLoading. loadWallpapers writes categories to the
 * database instead of to LiveData. refreshOnResume derives loginStatus from the saved profile id.
 */
package com.zallator.isha

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.ArticleEntity
import com.zallator.isha.database.entity.AudioEntity
import com.zallator.isha.database.entity.VideoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import timber.log.Timber

/** The home's deep-link details, fetched from the server, and whether the user is signed in. */
class MainActivityViewModel(application: Application) : AndroidViewModel(application) {
    val videoDetail = MutableLiveData<VideoEntity>()
    val audioDetail = MutableLiveData<AudioEntity>()
    val articleDetail = MutableLiveData<ArticleEntity>()
    val isLoading = MutableLiveData<Boolean>()
    val loginStatus = MutableLiveData<Boolean>()

    /**
     * The service is created on first use and reused afterwards.
     */
    private val api by lazy { BaseApi.getClient().create(ApiService::class.java) }

    fun fetchVideoDetail(contentId: String) = fetch(videoDetail) { api.getVideoDetail(contentId) }

    fun fetchAudioDetail(contentId: String) = fetch(audioDetail) { api.getAudioDetail(contentId) }

    fun fetchArticleDetail(contentId: String) = fetch(articleDetail) { api.getArticleDetail(contentId) }

    /** Refreshes the wallpaper categories that the wallpapers screen shows. */
    fun loadWallpapers() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null body skips the insert, and failures are only logged, so the stored
                // categories stay as they were.
                api.getWallpaperCategories().execute().body()?.let {
                    DatabaseProvider.getDatabase(getApplication()).wallpaperDao().insertCategories(it)
                }
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    /** Signed in while the sign-in screen's profile id is kept. */
    fun refreshOnResume() {
        val prefs = getApplication<Application>().getSharedPreferences("sso_preferences", Context.MODE_PRIVATE)
        // Any stored profile id, even an empty string, counts as signed in. Only a missing key
        // counts as signed out.
        loginStatus.value = prefs.getString("sso_user_auth_profile_id", null) != null
    }

    /**
     * This must be called on the main thread, since isLoading is set directly. Overlapping fetches
     * share one flag, so the first to finish sets it false while another may still be running.
     */
    private fun <T> fetch(target: MutableLiveData<T>, call: () -> Call<T>) {
        isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null body, such as from an unsuccessful status, leaves the target unchanged
                // and gives no error signal.
                call().execute().body()?.let { target.postValue(it) }
            } catch (e: Exception) {
                Timber.w(e)
            }
            // This runs after both success and a caught exception, so the spinner always ends up
            // hidden.
            isLoading.postValue(false)
        }
    }
}
