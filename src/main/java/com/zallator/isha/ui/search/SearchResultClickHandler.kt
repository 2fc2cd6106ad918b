/*
 * Turns a tapped search result into an intent for its detail screen, tagged with the search
 * source. The intent is started from the fragment after the keyboard is hidden.
 */
package com.zallator.isha.ui.search

import android.content.Intent
import com.zallator.isha.database.entity.SearchEntity
import com.zallator.isha.ui.articledetails.ArticleDetailActivity
import com.zallator.isha.ui.latestvideodetails.LatestVideoDetailsActivity
import com.zallator.isha.ui.podcast.PodcastActivity

/** Opens a result in its own screen: a video, a podcast, or else an article. */
class SearchResultClickHandler(private val fragment: SearchFragment) : (SearchEntity) -> Unit {
    override fun invoke(result: SearchEntity) {
        val context = fragment.requireContext()
        // The order picks the screen. A result with a video URL opens as a video even if it also
        // has an audio URL, and one with neither opens as an article, which also gets the share
        // URL and title. Each screen reads the content id under its own extra key.
        val intent = when {
            !result.video_url.isNullOrEmpty() -> Intent(context, LatestVideoDetailsActivity::class.java)
                .putExtra("latest_video_details", result.content_id)
                .putExtra("source", SOURCE)
                .putExtra("eventName", "search video viewed")
            !result.audio_url.isNullOrEmpty() -> Intent(context, PodcastActivity::class.java)
                .putExtra("podcast_id", result.content_id)
                .putExtra("podcast_source", SOURCE)
            else -> Intent(context, ArticleDetailActivity::class.java)
                .putExtra("article_id", result.content_id)
                .putExtra("article_url", result.share_url)
                .putExtra("article_title", result.title)
                .putExtra("source", SOURCE)
        }
        fragment.hideKeyboard()
        fragment.startActivity(intent)
    }

    companion object {
        private const val SOURCE = "search"
    }
}
