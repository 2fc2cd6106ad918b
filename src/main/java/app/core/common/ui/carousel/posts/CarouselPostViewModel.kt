/*
 * Serves the carousel's article entries for one post id from the local table and refreshes that
 * table from the network. Setting the id switches relatedPosts to a new query, and the refresh
 * then updates the table that the query reads.
 */
package app.core.common.ui.carousel.posts

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.core.common.ui.carousel.episodes.TYPE_ARTICLE
import app.core.common.ui.carousel.episodes.refreshMahashivratriContent
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.CarosalMahashivratriEntity
import kotlinx.coroutines.CoroutineScope

/** The posts related to a Mahashivratri post: the carousel's other articles. */
class CarouselPostViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = DatabaseProvider.getDatabase(application).carouselDao
    private val contentId = MutableLiveData<Int>()

    val coroutineScope: CoroutineScope = viewModelScope

    val relatedPosts: LiveData<List<CarosalMahashivratriEntity>> = contentId.switchMap { dao.getOtherItemsOfType(TYPE_ARTICLE, it) }

    suspend fun loadRelatedPosts(id: Int) {
        // Set before the refresh so the query starts on stored entries; it uses value, so this
        // must run on the main thread.
        contentId.value = id
        refreshMahashivratriContent(dao)
    }
}

/** The coroutine that loads the posts related to post id. */
fun LoadRelatedPostsRoutine(viewModel: CarouselPostViewModel, id: Int): suspend CoroutineScope.() -> Unit = {
    viewModel.loadRelatedPosts(id)
}
