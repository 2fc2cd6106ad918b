/*
 * The stored shortcuts come from a database LiveData, which emits again whenever the table
 * changes. Creation starts a background refresh from the server, and wallpaper categories are
 * fetched only when asked for.
 */
package com.zallator.isha.ui.shortcuts

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.zallator.isha.data.local.util.DatabaseUtils
import com.zallator.isha.database.entity.ShortcutEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/** The home shortcuts: stored ones at once, refreshed from the server. */
class ShortcutsViewModel : ViewModel() {
    private val database = DatabaseUtils.getAppDatabase()
    private val api = BaseApi.getClient().create(ApiService::class.java)

    val shortcuts: LiveData<List<ShortcutEntity>> = database.shortcutDao.getAll()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                api.getShortcuts().execute().body()?.let {
                    // The delete and the insert run in one transaction, so observers see either
                    // the old list or the new one, never an empty table in between. A null body or
                    // any exception leaves the stored shortcuts as they are.
                    database.runInTransaction {
                        database.openHelper.writableDatabase.execSQL("DELETE FROM ShortcutEntity")
                        database.shortcutDao.insertAll(it)
                    }
                }
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    /** Stores the wallpaper categories, which the wallpapers screen shows. */
    fun loadWallpapersPDF() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                api.getWallpaperCategories().execute().body()?.let { database.wallpaperDao().insertCategories(it) }
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }
}
