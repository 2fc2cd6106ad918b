/*
 * Replaces DownloadStatusListenerV1 of Thin DownloadManager (com.thin.downloadmanager), which no
 * registry serves: what a download reports, on the main thread.
 */
package com.thin.downloadmanager;

public interface DownloadStatusListenerV1 {
    void onDownloadComplete(DownloadRequest request);

    /** errorCode is the HTTP status of a refused request, or -1 when the transfer itself failed. */
    void onDownloadFailed(DownloadRequest request, int errorCode, String errorMessage);

    /** progress is in percent; totalBytes is -1 while the size is unknown. */
    void onProgress(DownloadRequest request, long totalBytes, long downloadedBytes, int progress);
}
