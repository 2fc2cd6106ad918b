/*
 * Holds a shared map from content id to a mutable progress record. The ConcurrentHashMap lets
 * several threads update and read entries at once.
 */
package app.common.core.utils

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

/** Kept on the application, so a download's progress outlives the screen that started it. */
class LocalDownloadManager(context: Context) {

    /** Progress of the downloads under way, by content id. */
    val downloadProgresses: MutableMap<String, DownloadProgress> = ConcurrentHashMap()

    /**
     * The fields are plain vars, so updating a record changes it in place for everyone holding it.
     */
    class DownloadProgress(var progress: Int, var total: Int)
}
