/*
 * Serves the Read page from the local ArticleEntity table through a DAO query given LIMIT (50),
 * and once per view model downloads the article feed on the IO dispatcher and inserts it into that
 * table, so the page shows stored rows meanwhile.
 */
package com.zallator.isha.ui.wisdom.read

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.ArticleEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/** The articles of the Read page: fetched into the ArticleEntity table and shown from there. */
class ReadViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = DatabaseProvider.getDatabase(application).articleDao

    val articles: LiveData<List<ArticleEntity>> = dao.getLatestArticles(LIMIT)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // execute blocks, which the IO dispatcher allows; a null body or any thrown error
                // leaves the table as it was and is only logged.
                BaseApi.getClient().create(ApiService::class.java).getArticles().execute().body()?.let {
                    dao.insertAll(it.articleList)
                }
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    companion object {
        private const val LIMIT = 50
    }
}
