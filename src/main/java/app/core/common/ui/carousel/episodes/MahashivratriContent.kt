/*
 * Fetches the Mahashivratri carousel from the API and writes its entries into the local table that
 * screens observe.
 */
package app.core.common.ui.carousel.episodes

import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import app.data.local.db.dao.CarouselDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/** The entry types of the Mahashivratri carousel, as its content call gives them. */
const val TYPE_ARTICLE = "article"
const val TYPE_AUDIO = "audio"
const val TYPE_VIDEO = "video"

/**
 * Stores the carousel's content call in its table, which the screens show. False when the call
 * failed; the stored entries stay.
 */
suspend fun refreshMahashivratriContent(dao: CarouselDao): Boolean = withContext(Dispatchers.IO) {
    try {
        // The blocking Retrofit call runs on IO; any exception, including a network failure,
        // returns false.
        val body = BaseApi.getClient().create(ApiService::class.java).getMahashivratriCarousel().execute().body()
        body?.carosalList?.let { dao.insertAll(it) }
        // True for any body, even one with no list, in which case nothing is written.
        body != null
    } catch (e: Exception) {
        Timber.w(e, "Mahashivratri content not loaded")
        false
    }
}
