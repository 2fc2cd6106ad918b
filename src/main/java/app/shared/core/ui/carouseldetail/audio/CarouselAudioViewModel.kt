/*
 * Keeps a content id and derives two LiveData from it with switchMap: the stored entry, and the
 * carousel's other audio entries. Setting a new id swaps both sources. loadContent must come
 * first, because neither derived LiveData emits until contentId has a value. Each load or refresh
 * sets playbackState to true, refreshes the carousel table, sets loadError on failure and then
 * sets playbackState to false.
 */
package app.shared.core.ui.carouseldetail.audio

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.core.common.ui.carousel.episodes.TYPE_AUDIO
import app.core.common.ui.carousel.episodes.refreshMahashivratriContent
import com.lorsalia.app.R
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.CarosalMahashivratriEntity
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A Mahashivratri audio by content id (playbackInfo), the carousel's other audios (episodes), whether
 * the content is loading (playbackState) and the message of a failed load (loadError).
 */
class CarouselAudioViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = DatabaseProvider.getDatabase(application).carouselDao
    /**
     * The single source that both derived LiveData follow.
     */
    private val contentId = MutableLiveData<Int>()

    val playbackInfo: LiveData<CarosalMahashivratriEntity?> = contentId.switchMap { dao.getItem(it) }
    val episodes: LiveData<List<CarosalMahashivratriEntity>> = contentId.switchMap { dao.getOtherItemsOfType(TYPE_AUDIO, it) }
    val playbackState = MutableLiveData<Boolean>()
    val loadError = MutableLiveData<String>()

    fun loadContent(id: Int) {
        // Setting value needs the main thread, so loadContent must be called from it.
        contentId.value = id
        refresh()
    }

    /** Loads the carousel's content again, as after the audio of tag has played to its end. */
    fun refreshContent(tag: String) {
        // tag is used only in this log line.
        Timber.d("refreshing Mahashivratri audio after %s", tag)
        refresh()
    }

    private fun refresh() {
        // Set before the launch, so the progress bar shows at once.
        playbackState.value = true
        // viewModelScope runs on the main dispatcher, so the LiveData values can be set directly
        // inside it.
        viewModelScope.launch {
            // A false result from refreshMahashivratriContent counts as a failed load, and the
            // error text comes from resources.
            if (!refreshMahashivratriContent(dao)) {
                loadError.value = getApplication<Application>().getString(R.string.str_content_load_error)
            }
            // Set back to false whether or not the refresh failed, so the play button returns
            // either way.
            playbackState.value = false
        }
    }
}
