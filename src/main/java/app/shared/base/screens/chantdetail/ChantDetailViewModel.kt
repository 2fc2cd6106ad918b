/*
 * Shows a chant playlist's items from the local table and refreshes them with one IO call when the
 * view model is created. ChantDetailViewModelFactory supplies the playlistId, which the default
 * factory cannot pass.
 */
package app.shared.base.screens.chantdetail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.PlaylistItem
import com.zallator.isha.database.entity.updatePlaylistSnippet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The items of one chant playlist, shown from the PlaylistItem table; the playlist-items call
 * refreshes them once per screen.
 */
class ChantDetailViewModel(application: Application, playlistId: String) : AndroidViewModel(application) {
    private val dao = DatabaseProvider.getDatabase(application).playlistDao

    /**
     * Reads the stored rows at once, so a cached playlist shows even offline.
     */
    val playlist: LiveData<List<PlaylistItem>> = dao.getPlaylistItems(playlistId)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // execute() blocks, hence Dispatchers.IO, and a null body, as for an error status,
                // stores nothing.
                BaseApi.getClient().create(ApiService::class.java).getChantItems(playlistId).execute().body()?.let {
                    dao.insertPlaylistItems(it.items.updatePlaylistSnippet())
                }
            } catch (e: Exception) {
                // Failures are logged with the playlist id, and the stored rows stay shown.
                Timber.w(e, "chant playlist %s not loaded", playlistId)
            }
        }
    }
}

/**
 * Builds a ChantDetailViewModel whatever modelClass asks for, hence the unchecked cast.
 */
class ChantDetailViewModelFactory(private val application: Application, private val playlistId: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ChantDetailViewModel(application, playlistId) as T
}
