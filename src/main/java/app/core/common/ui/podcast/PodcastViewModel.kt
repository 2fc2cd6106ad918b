/*
 * loadPodcast runs on the IO dispatcher. It stores the full audio list, then the requested
 * podcast's details, then reads that podcast and its related list back from the table, so the page
 * always shows stored rows. A network failure only skips the refresh, and the stored rows are
 * still read and posted. Values are posted because they are set off the main thread.
 */
package app.core.common.ui.podcast

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.zallator.isha.Analytics
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.AudioEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * One podcast and the others, fetched from the server into the AudioEntity table and shown from
 * there. The podcast is stored last, so the music service's queue goes on from it.
 */
class PodcastViewModel(application: Application, private val contentId: String) :
    AndroidViewModel(application) {
    val audioLiveData = MutableLiveData<AudioEntity>()
    val contentLiveData = MutableLiveData<List<AudioEntity>>()
    val titleLiveData = MutableLiveData<String>()
    val shareLiveData = MutableLiveData<String>()

    /**
     * Built on first use, which happens inside loadPodcast's IO coroutine.
     */
    private val api by lazy { BaseApi.getClient().create(ApiService::class.java) }
    private val audioDao by lazy { DatabaseProvider.getDatabase(application).audioDao() }

    fun loadPodcast(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Audios are inserted one call at a time; a null body or list stores nothing.
                api.getAudios().execute().body()?.audioList?.forEach { audioDao.insert(it) }
                api.getAudioDetail(id).execute().body()?.let { audioDao.insert(it) }
            } catch (e: Exception) {
                Timber.w(e)
            }
            // When the podcast is missing from the table, none of audio, title or share URL is
            // posted.
            audioDao.getAudio(id)?.let {
                audioLiveData.postValue(it)
                titleLiveData.postValue(it.title)
                shareLiveData.postValue(it.shareUrl)
            }
            // Posted even when the podcast itself is missing; it holds at most RELATED_COUNT (10)
            // rows, as the dao selects them for that id.
            contentLiveData.postValue(audioDao.getRelatedPodcasts(id, RELATED_COUNT))
        }
    }

    /** Records that the podcast was heard to its end. */
    fun markCompleted(audioId: String) {
        // The id is sent as the source, with category "podcast" and tag "wisdom".
        Analytics.trackEvent(audioId, "podcast", "wisdom", "Audio Completed")
    }

    companion object {
        private const val RELATED_COUNT = 10
    }
}

/**
 * The ViewModel takes contentId in its constructor, and the default factory cannot pass it.
 */
class PodcastViewModelFactory(private val application: Application, private val contentId: String) :
    ViewModelProvider.Factory {
    /**
     * A PodcastViewModel is returned whatever class is asked for, so this factory must only be
     * used for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PodcastViewModel(application, contentId) as T
}
