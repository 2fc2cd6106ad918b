/*
 * Pure string helpers built on android.net.Uri. Nothing is fetched or checked against the network.
 */
package app.shared.core.util

import android.net.Uri

/**
 * YouTube links: the id of the video a URL names, and the address of that video's thumbnail.
 */
object UrlUtils {

    /**
     * The "v" parameter of a watch URL, else the last path part (youtu.be/ID, /embed/ID, or a bare
     * id). Null for a null or blank URL.
     */
    fun getYoutubeVideoId(url: String?): String? {
        if (url.isNullOrBlank()) return null
        val uri = Uri.parse(url.trim())
        if (uri.isHierarchical) {
            // An empty v value is skipped and falls through to the path.
            uri.getQueryParameter("v")?.let { if (it.isNotEmpty()) return it }
        }
        // When there is no usable path segment, the trimmed URL itself is returned as the id.
        return uri.lastPathSegment?.takeIf { it.isNotEmpty() } ?: url.trim()
    }

    /** The high-quality thumbnail YouTube keeps for a video id. */
    fun getYoutubeVideoThumbnailUrl(videoId: String?): String = "https://img.youtube.com/vi/$videoId/hqdefault.jpg"
}
