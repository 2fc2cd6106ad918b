/*
 * Lets observeDatabase reach a fragment's database and call its refresh.
 */
package com.zallator.isha.base

import com.zallator.isha.database.AppDatabase

/**
 * A fragment that reads the app database and reloads when a pull-to-refresh asks for it
 * (DatabaseUtils.observeDatabase).
 */
interface DatabaseFragment {
    val database: AppDatabase

    fun onRefresh()
}
