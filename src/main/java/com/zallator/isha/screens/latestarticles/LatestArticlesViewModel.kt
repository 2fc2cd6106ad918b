/*
 * Serves at most LIMIT stored articles as LiveData. Once, on creation, it fetches articles on the
 * IO dispatcher and inserts them, so the list updates from the table; a failed fetch is only
 * logged.
 */
package com.zallator.isha.screens.latestarticles

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.zallator.isha.data.local.util.DatabaseUtils
import com.zallator.isha.database.entity.ArticleEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/** The latest articles of the home carousel: stored ones at once, refreshed from the server. */
class LatestArticlesViewModel : ViewModel() {
    private val dao = DatabaseUtils.getAppDatabase().articleDao

    val openArticles: LiveData<List<ArticleEntity>> = dao.getLatestArticles(LIMIT)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                BaseApi.getClient().create(ApiService::class.java).getArticles().execute().body()
                    ?.let { dao.insertAll(it.articleList) }
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    companion object {
        /**
         * The number of articles asked of the dao for the carousel.
         */
        const val LIMIT = 10
    }
}
