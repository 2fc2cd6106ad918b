/*
 * Loads one stored audio entry for the mini-player off the main thread and publishes it through
 * audioEntity.
 */
package app.core.common.ui.audiowidget

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.AudioEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The mini-player's audio, looked up in the database by its content id. */
class AudioWidgetViewModel(application: Application) : AndroidViewModel(application) {
    val audioEntity = MutableLiveData<AudioEntity>()

    /** Emits the stored audio of that id; nothing for an id not stored. */
    fun loadAudio(contentId: String) {
        // The lookup runs on the IO dispatcher, so the result is posted rather than set; an id
        // that is not stored leaves the earlier value in place.
        viewModelScope.launch(Dispatchers.IO) {
            DatabaseProvider.getDatabase(getApplication()).audioDao().getAudio(contentId)?.let {
                audioEntity.postValue(it)
            }
        }
    }
}
