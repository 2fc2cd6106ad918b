package com.zallator.isha.database

import androidx.room.RoomDatabase
import app.data.local.db.dao.*

// Room database exposing the app's DAOs
abstract class AppDatabase : RoomDatabase() {
    /**
     * Every getter here must return a type annotated with Dao. Room rejects any other abstract
     * member of the database at build time.
     */
    abstract fun appDao(): DaoA0
    abstract fun homeDao(): DaoH0
    abstract fun audioDao(): DaoA2
    abstract fun userLocationDao(): DaoU1
    abstract fun settingsDao(): DaoS1
    /**
     * DAOs taken from one instance share its connections. Work spread across several of them can
     * therefore be grouped into one transaction with runInTransaction on this database.
     */
    abstract fun getProfileDao(): DaoP0
    // Second names that callers use for the location and the language DAO.
    fun getLocationDAO(): DaoU1 = userLocationDao()
    fun languageSettings(): DaoS1 = settingsDao()
    fun wallpaperDao(): DaoB2 = daoB2
    /**
     * Kotlin compiles each abstract val to an abstract getter, the form Room looks for when it
     * generates the database subclass. That subclass supplies every abstract body, so none is
     * written here. Room matches each getter by its return type, so the order of declarations has
     * no effect. Here the DAO implementations are written by hand, so no build step checks their
     * queries against the tables.
     */
    abstract val daoW1: DaoW1
    abstract val daoZ1: DaoZ1
    abstract val daoY: DaoY
    abstract val daoF0: DaoF0
    abstract val daoJ0: DaoJ0
    abstract val daoL0: DaoL0
    abstract val daoN0: DaoN0
    abstract val daoR0: DaoR0
    abstract val daoT0: DaoT0
    abstract val daoV0Pair: DaoV0Pair
    abstract val daoX0Pair: DaoX0Pair
    abstract val daoZ0Pair: DaoZ0Pair
    abstract val daoD1Pair: DaoD1Pair
    abstract val daoJ1Pair: DaoJ1Pair
    abstract val daoB1Pair: DaoB1Pair
    abstract val daoM1: DaoM1
    abstract val daoO1: DaoO1
    abstract val daoQ1: DaoQ1
    abstract val daoF1Pair: DaoF1Pair
    abstract val daoH1Pair: DaoH1Pair
    abstract val daoB2: DaoB2
    abstract val daoD2: DaoD2
    abstract val daoF2: DaoF2
    abstract val daoH2: DaoH2
    abstract val daoJ2: DaoJ2
    abstract val daoL2: DaoL2
    abstract val daoN2: DaoN2
    abstract val daoP2: DaoP2
    abstract val daoR2: DaoR2
    abstract val daoT2: DaoT2
    abstract val daoV2: DaoV2
    abstract val daoC: DaoC
    abstract val daoE: DaoE
    abstract val daoG: DaoG
    abstract val daoI: DaoI
    abstract val daoK: DaoK
    abstract val daoM: DaoM
    abstract val daoO: DaoO
    abstract val daoQ: DaoQ
    abstract val daoS: DaoS
    abstract val daoW: DaoW
    abstract val daoC0: DaoC0
}
