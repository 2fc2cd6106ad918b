/*
 * Resolves the database singleton through the application instance, and links a DatabaseFragment
 * to the home table so that its refresh flags call onRefresh.
 */
package com.zallator.isha.data.local.util

import androidx.fragment.app.Fragment
import com.zallator.isha.SadhguruApplication
import com.zallator.isha.base.DatabaseFragment
import com.zallator.isha.database.AppDatabase
import com.zallator.isha.database.DatabaseProvider

object DatabaseUtils {

    fun getAppDatabase(): AppDatabase = DatabaseProvider.getDatabase(SadhguruApplication.getInstance())

    /**
     * While the owner's view lives, calls target.onRefresh whenever a pull-to-refresh row asks for
     * a refresh. Call it from onViewCreated.
     */
    fun observeDatabase(owner: Fragment, target: DatabaseFragment) {
        // Every emission that has a flagged row calls onRefresh. Unless refreshNow is cleared,
        // each later change to the table calls it again.
        target.database.homeDao().getItems().observe(owner.viewLifecycleOwner) { rows ->
            if (rows.any { it.refreshNow }) target.onRefresh()
        }
    }
}
