/*
 * Replaces DownloadRequest of Thin DownloadManager (com.thin.downloadmanager), which no registry
 * serves: a file to fetch, where to put it, and who hears how it goes.
 */
package com.thin.downloadmanager;

import android.net.Uri;

public class DownloadRequest {
    private final Uri uri;
    private Uri destinationUri;
    private DownloadStatusListenerV1 statusListener;
    private int downloadId = -1;

    public DownloadRequest(Uri uri) {
        this.uri = uri;
    }

    public DownloadRequest setDestinationURI(Uri destinationUri) {
        this.destinationUri = destinationUri;
        return this;
    }

    public DownloadRequest setStatusListener(DownloadStatusListenerV1 statusListener) {
        this.statusListener = statusListener;
        return this;
    }

    public Uri getUri() {
        return uri;
    }

    public Uri getDestinationURI() {
        return destinationUri;
    }

    public DownloadStatusListenerV1 getStatusListener() {
        return statusListener;
    }

    /** Set by ThinDownloadManager.add; -1 before that. */
    public int getDownloadId() {
        return downloadId;
    }

    void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }
}
