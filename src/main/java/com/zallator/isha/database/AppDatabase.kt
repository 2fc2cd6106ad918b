package com.zallator.isha.database

import androidx.room.RoomDatabase
import app.data.local.db.dao.*

// Room database exposing the app's DAOs
abstract class AppDatabase : RoomDatabase() {
    /**
     * Every getter here must return a type annotated with Dao. Room rejects any other abstract
     * member of the database at build time.
     */
    abstract fun appDao(): AppDao
    abstract fun homeDao(): HomeDao
    abstract fun audioDao(): AudioDao
    abstract fun userLocationDao(): UserLocationDao
    abstract fun settingsDao(): SettingsDao
    /**
     * DAOs taken from one instance share its connections. Work spread across several of them can
     * therefore be grouped into one transaction with runInTransaction on this database.
     */
    abstract fun getProfileDao(): ProfileDao
    // Second names that callers use for the location and the language DAO.
    fun getLocationDAO(): UserLocationDao = userLocationDao()
    fun languageSettings(): SettingsDao = settingsDao()
    abstract fun wallpaperDao(): WallpaperDao
    /**
     * Kotlin compiles each abstract val to an abstract getter, the form Room looks for when it
     * generates the database subclass. That subclass supplies every abstract body, so none is
     * written here. Room matches each getter by its return type, so the order of declarations has
     * no effect. Here the DAO implementations are written by hand, so no build step checks their
     * queries against the tables.
     */
    abstract val videoDao: VideoDao
    abstract val articleDao: ArticleDao
    abstract val playlistDao: PlaylistDao
    abstract val daoF0: DaoF0
    abstract val quoteDao: QuoteDao
    abstract val liveStreamDao: LiveStreamDao
    abstract val tweetDao: TweetDao
    abstract val shortcutDao: ShortcutDao
    abstract val dailyWisdomVideoDao: DailyWisdomVideoDao
    abstract val daoV0Pair: DaoV0Pair
    abstract val daoX0Pair: DaoX0Pair
    abstract val daoZ0Pair: DaoZ0Pair
    abstract val daoD1Pair: DaoD1Pair
    abstract val daoJ1Pair: DaoJ1Pair
    abstract val daoB1Pair: DaoB1Pair
    abstract val nearbyProgramDao: NearbyProgramDao
    abstract val programDao: ProgramDao
    abstract val ieoCourseDao: IeoCourseDao
    abstract val daoF1Pair: DaoF1Pair
    abstract val daoH1Pair: DaoH1Pair
    abstract val downloadConfigDao: DownloadConfigDao
    abstract val spotDao: SpotDao
    abstract val searchHistoryDao: SearchHistoryDao
    abstract val meetSadhguruDao: MeetSadhguruDao
    abstract val daoL2: DaoL2
    abstract val daoN2: DaoN2
    abstract val ieoProfileDao: IeoProfileDao
    abstract val subscriptionDao: SubscriptionDao
    abstract val notificationSettingsDao: NotificationSettingsDao
    abstract val spotlightDao: SpotlightDao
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
    abstract val carouselDao: CarouselDao
}
