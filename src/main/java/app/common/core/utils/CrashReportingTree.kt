/*
 * Forwards only WARN and above to Crashlytics; VERBOSE, DEBUG and INFO are dropped. With tag "Net"
 * and message "timeout", the logged line reads "Net: timeout".
 */
package app.common.core.utils

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/** Hands warnings and errors to Crashlytics: the message to its log, the throwable as a non-fatal. */
class CrashReportingTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority < Log.WARN) return
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(if (tag == null) message else "$tag: $message")
        if (t != null) crashlytics.recordException(t)
    }
}
