/*
 * Double-checked locking: the volatile field is read without the lock, and only the first caller
 * inside synchronized builds the database, so concurrent first calls share one instance.
 */
package com.zallator.isha.database

import android.content.Context
import androidx.room.Room

/**
 * Builds the app's one database, "sadhguru.db", on first use, with its one AppConfig row (the
 * screens read the language from it). Its DAOs may be called on the main thread, as the splash
 * screen does.
 */
object DatabaseProvider {
    @Volatile
    private var instance: AppDatabase? = null

    fun getDatabase(context: Context): AppDatabase = instance ?: synchronized(this) {
        // insertConfig runs inside the lock, before instance is set, so no caller gets the
        // database without its config row.
        instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "sadhguru.db")
            .allowMainThreadQueries()
            .build()
            .also { it.settingsDao().insertConfig() }
            .also { instance = it }
    }
}
