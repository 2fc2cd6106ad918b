/*
 * Holds one AppDatabase from DatabaseUtils and the refreshing flag, which starts false and which
 * HomeObserver sets from the refresh rows.
 */
package com.zallator.isha.screens.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zallator.isha.data.local.util.DatabaseUtils
import com.zallator.isha.database.AppDatabase

/** The home tab: the database its sections read, and whether a section is refreshing. */
class HomeViewModel : ViewModel() {
    val database: AppDatabase = DatabaseUtils.getAppDatabase()

    val refreshing = MutableLiveData(false)
}
