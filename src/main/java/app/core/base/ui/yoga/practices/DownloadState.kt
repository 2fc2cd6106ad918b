/*
 * The four states a practice video's download screen shows, from not stored to stored.
 */
package app.core.base.ui.yoga.practices

/** Where a practice video's download stands. */
sealed class DownloadState {
    /** Not on the device: it can be downloaded. */
    object Ready : DownloadState()

    /** Asked for, before the first bytes arrive. */
    object Initializing : DownloadState()

    /**
     * Bytes are arriving; the percent comes separately.
     */
    object Downloading : DownloadState()

    /** On the device, at path. */
    data class Downloaded(val path: String) : DownloadState()
}
