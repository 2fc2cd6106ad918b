/*
 * Replaces YouTubeInitializationResult of the YouTube Android Player API, a jar that no registry
 * serves: the reasons for a failed start that the app handles, each one mended by getting,
 * updating or enabling the YouTube app from the dialog it offers.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public enum YouTubeInitializationResult {
    SERVICE_MISSING,
    SERVICE_VERSION_UPDATE_REQUIRED,
    SERVICE_DISABLED;

    private static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    public boolean isUserRecoverableError() {
        // Always true here, while the library answers per value; these three values are
        // recoverable there too.
        return true;
    }

    /** Its button opens the YouTube app's store page, or its settings when it is disabled. */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        Intent intent = this == SERVICE_DISABLED
                ? new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", YOUTUBE_PACKAGE, null))
                : new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + YOUTUBE_PACKAGE));
        // The message is the constant's name, where the library shows translated text.
        return new AlertDialog.Builder(activity)
                .setMessage(name())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivityForResult(intent, requestCode))
                .create();
    }
}
