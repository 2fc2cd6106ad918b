/*
 * A single shared listener that only logs, at debug level, whether the remote-config task
 * succeeded; it changes no state itself.
 */
package app.common.core

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import timber.log.Timber

/** Told when a pushed remote-config fetch has finished; its values are active from then on. */
object ConfigUpdateListener : OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {
        Timber.d("Remote config fetched: %s", task.isSuccessful)
    }
}
