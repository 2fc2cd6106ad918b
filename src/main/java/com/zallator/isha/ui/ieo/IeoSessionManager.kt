/*
 * logout empties the four sign-in tables in one transaction on the IO dispatcher. endSession calls
 * it only when forceLogout is set, then clears the flag.
 */
package com.zallator.isha.ui.ieo

import android.content.Context
import com.zallator.isha.database.DatabaseProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Inner Engineering Online sign-in, kept in the tables Login, LoginUser, IEOLoginConfig and
 * IEOLoginConfigV2.
 */
object IeoSessionManager {

    /** Set when leaving IEO must also sign the user out of it. */
    var forceLogout = false

    suspend fun logout(context: Context) = withContext(Dispatchers.IO) {
        val database = DatabaseProvider.getDatabase(context)
        database.runInTransaction {
            val db = database.openHelper.writableDatabase
            // Runs inside the transaction, so the tables are emptied all together or not at all.
            for (table in arrayOf("Login", "LoginUser", "IEOLoginConfig", "IEOLoginConfigV2")) db.execSQL("DELETE FROM `$table`")
        }
    }

    /** Ends the IEO session, signing out when forceLogout asks for it. */
    suspend fun endSession(context: Context) {
        if (forceLogout) logout(context)
        // Reset after each end, so one request signs the user out only once.
        forceLogout = false
    }
}
