/*
 * Works in two contexts. The request and the insert run on IO, then relatedIds is set in the
 * caller's context, which must be the main thread because setting value uses setValue. Any failure
 * is logged and leaves relatedIds unchanged.
 */
package app.core.base.ui.spot.detail

import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The body of the spot's fetch, run by the view model's scope: the spots related to articleId,
 * fetched from the server into the SpotEntity table and named in the view model.
 */
class FetchSpotCoroutine(
    private val viewModel: SpotDetailViewModel,
    private val articleId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val related = withContext(Dispatchers.IO) {
                // A null body or a null spotList becomes an empty list, which publishes an empty
                // id list.
                val spots = BaseApi.getClient().create(ApiService::class.java)
                    .getRelatedSpots(articleId).execute().body()?.spotList ?: emptyList()
                // Drops the spot whose id equals articleId, so the shown spot never lists itself;
                // ids [a, b, c] for article b give [a, c].
                spots.filter { it.contentId != articleId }.also { viewModel.dao.insertAll(it) }
            }
            // The ids are published only after the insert, so relatedSpots queries rows that are
            // already stored.
            viewModel.relatedIds.value = related.map { it.contentId }
        } catch (e: Exception) {
            Timber.w(e)
        }
    }
}
