/*
 * Replaces ThinDownloadManager of Thin DownloadManager (com.thin.downloadmanager), which no
 * registry serves. The app only creates one (SadhguruApplication.getThinDownloadManager) and
 * queues no download through it, so it has no members yet; a download added later would hand the
 * request on to OkHttp, which is served.
 */
package com.thin.downloadmanager;

public class ThinDownloadManager {
}
