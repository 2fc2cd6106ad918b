/*
 * Clears SSO data asynchronously: clearSSOData returns at once while an IO coroutine deletes
 * through three DAOs of the shared database.
 */
package com.lorsalia.app.database

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

object DatabaseCleanupUtil {

    fun clearSSOData(context: Context) {
        // Runs the cleanup off the main thread in its own coroutine
        CoroutineScope(Dispatchers.IO).launch {
            // Deletes run in this order; an exception skips the remaining deletes and is only
            // logged, never rethrown.
            getDatabase(context).apply {
                try {
                    appConfigDao.delete()
                    ssoProfileDao.delete()
                    ssoTokenDao.deleteSSOToken()
                } catch (ex: Exception) {
                    Timber.w("Exception clearing SSO data " + ex.message)
                }
            }
        }
    }
}
