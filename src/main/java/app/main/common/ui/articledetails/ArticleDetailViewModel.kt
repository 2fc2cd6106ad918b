/*
 * Fetches the articles related to one content id on the IO dispatcher, saves them through the DAO
 * and shows them from there. loadRelatedArticles inserts the rows before it posts their ids, so
 * when the switchMap on relatedArticles moves to a new DAO query, those rows are already stored.
 */
package app.main.common.ui.articledetails

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.ArticleEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The articles related to the one shown: fetched from the server into the ArticleEntity table
 * and shown from there.
 */
class ArticleDetailViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = DatabaseProvider.getDatabase(application).articleDao
    private val relatedIds = MutableLiveData<List<String>>()

    /**
     * Each new id list replaces the DAO query being observed; nothing is emitted before the first
     * post.
     */
    val relatedArticles: LiveData<List<ArticleEntity>> = relatedIds.switchMap { dao.getArticles(it) }

    fun loadRelatedArticles(contentId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null body or article list ends the call quietly and leaves the last list on
                // screen.
                val related = BaseApi.getClient().create(ApiService::class.java)
                    .getRelatedArticles(contentId).execute().body()?.articleList ?: return@launch
                // Drops the article itself, so only the others are stored and shown.
                val others = related.filter { it.contentId != contentId }
                dao.insertAll(others)
                relatedIds.postValue(others.map { it.contentId })
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }
}
