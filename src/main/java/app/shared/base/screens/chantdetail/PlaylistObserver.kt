/*
 * A stateless singleton observer. Attaching it keeps the playlist LiveData active, and each
 * emission only logs the item count.
 */
package app.shared.base.screens.chantdetail

import androidx.lifecycle.Observer
import com.zallator.isha.database.entity.PlaylistItem
import timber.log.Timber

/**
 * Keeps the playlist observed for the screen's life. The layout's binding hands each list to the
 * playlist view; this logs its size.
 */
object PlaylistObserver : Observer<List<PlaylistItem>> {
    override fun onChanged(value: List<PlaylistItem>) {
        // Holds no state, so the one instance can observe any number of playlists.
        Timber.d("chant playlist: %d items", value.size)
    }
}
