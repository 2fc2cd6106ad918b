/*
 * Completion callback for a Boolean Task that writes one debug log line saying whether the task
 * succeeded, and changes no state.
 */
package app.shared.core.ui.splash

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import timber.log.Timber

/** Logs how the splash's remote-config fetch ended; the values take effect when activated. */
object TokenListener : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        Timber.d("Remote config fetched: %s", task.isSuccessful)
    }
}
