/*
 * Serves the chant playlists straight from the playlist table. Once, when the view model is made,
 * it fetches them from the server and inserts them into that table, so after a successful fetch
 * the chants LiveData emits the new rows by itself.
 */
package app.shared.base.screens.chants

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.YTPlaylist
import com.zallator.isha.database.entity.updateSnippet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The chant playlists, shown from the YTPlaylist table; the playlists call refreshes the table
 * once per screen.
 */
class IshaChantViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = DatabaseProvider.getDatabase(application).playlistDao

    val chants: LiveData<List<YTPlaylist>> = dao.getPlaylists()

    init {
        // Runs on the IO dispatcher because the Retrofit execute() call blocks. The work is
        // cancelled with viewModelScope when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null body, as with an error response, skips the insert, so the table keeps its
                // old rows.
                BaseApi.getClient().create(ApiService::class.java).getChants().execute().body()?.let {
                    dao.insertPlaylists(it.items.updateSnippet())
                }
            } catch (e: Exception) {
                // Any failure, network or database, is only logged, and the screen keeps showing
                // the stored playlists.
                Timber.w(e, "chant playlists not loaded")
            }
        }
    }
}
