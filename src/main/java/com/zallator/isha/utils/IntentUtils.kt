/*
 * Both openUrl overloads build an ACTION_VIEW intent for the parsed link and hand it to open,
 * which starts it from any context and logs, rather than throws, when no app can handle it.
 */
package com.zallator.isha.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber

/** Opens web links in the browser, or in whichever app handles them. */
object IntentUtils {

    fun openUrl(context: Context, url: String) = open(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /** As the app's own screens get it, the screen that sent the user on goes as the extra "source". */
    fun openUrl(activity: Activity, url: String, source: String) =
        open(activity, Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra("source", source))

    private fun open(context: Context, intent: Intent) {
        // Starting an activity from a context that is not an activity, such as the application,
        // needs a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No app opens %s", intent.data)
        }
    }
}
