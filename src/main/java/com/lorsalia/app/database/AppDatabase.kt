package com.lorsalia.app.database

import androidx.room.RoomDatabase
import com.lorsalia.app.database.dao.AppConfigDao
import com.lorsalia.app.database.dao.SSOProfileDao
import com.lorsalia.app.database.dao.SSOTokenDao

/**
 * DAO accessors are abstract; the concrete database subclass supplies each one.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract val appConfigDao: AppConfigDao
    abstract val ssoProfileDao: SSOProfileDao
    abstract val ssoTokenDao: SSOTokenDao
}
