/*
 * Builds one shared Room database and carries its schema from version 1 up to 28 through a chain
 * of raw-SQL migrations. AppDatabase exposes three DAOs. getDatabase lazily creates the single
 * instance under a class lock and hands the same object to every caller. Each Migration object
 * rewrites the schema for one version step, often by dropping a table and creating it again, which
 * discards that table's rows. Room runs the needed steps in ascending order when the database is
 * first opened, so a device on version 25 runs 25 to 26, then 26 to 27, then 27 to 28.
 */
package com.lorsalia.app.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.lorsalia.app.database.dao.AppConfigDao
import com.lorsalia.app.database.dao.SSOProfileDao
import com.lorsalia.app.database.dao.SSOTokenDao

/**
 * Abstract database type whose concrete implementation supplies the three DAO properties;
 * DatabaseCleanupUtil obtains it through getDatabase and calls a delete on each of the three.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract val appConfigDao: AppConfigDao
    abstract val ssoProfileDao: SSOProfileDao
    abstract val ssoTokenDao: SSOTokenDao
}

// Single shared database instance; creation is guarded by a lock on the AppDatabase class.
private lateinit var INSTANCE: AppDatabase
/**
 * Returns the shared database, creating it on the first call. The context passed on that first
 * call is the one handed to the Room builder, and later calls ignore their argument. All 27
 * migrations are registered, so any stored version from 1 to 27 can be stepped up to 28. No
 * fallback is configured, so a stored version outside this chain makes Room throw when the
 * database is opened.
 */
fun getDatabase(context: Context): AppDatabase {
    // Locking on the class object means two threads calling at once cannot both see the instance
    // missing and build two databases.
    synchronized(AppDatabase::class.java) {
        // isInitialized tests a lateinit property without throwing; it stays false until the
        // assignment below runs once.
        if (!::INSTANCE.isInitialized) {
            // build() does not open the file; the migrations run later, on the first read or write
            // through a DAO. Room picks each step by its start and end versions, so the order of
            // the addMigrations arguments does not decide the order in which steps run.
            INSTANCE = Room
                    .databaseBuilder(context, AppDatabase::class.java, "sadhguru.db")
                .addMigrations(MIGRATION_1_2,MIGRATION_2_3,MIGRATION_3_4,MIGRATION_4_5,
                    MIGRATION_5_6,MIGRATION_6_7,MIGRATION_7_8,MIGRATION_8_9, MIGRATION9_10,
                    MIGRATION10_11, MIGRATION11_12, MIGRATION12_13,
                    MIGRATION13_14, MIGRATION14_15, MIGRATION15_16, MIGRATION16_17, MIGRATION17_18,
                    MIGRATION18_19,
                    MIGRATION19_20, MIGRATION20_21, MIGRATION21_22, MIGRATION22_23,
                    MIGRATION23_24, MIGRATION24_25, MIGRATION25_26, MIGRATION26_27,
                    MIGRATION27_28)
                .build()
        }


    }
    // Read after the lock is released; by now this caller or an earlier one has assigned it, so
    // the lateinit access does not throw.
    return INSTANCE
}

/**
 * Adds sync_time_yt_playlist to the config table. SQLite matches table names without regard to
 * case, so appconfig refers to AppConfig. Existing rows get 0 from the DEFAULT, while the column
 * itself stays nullable.
 */
private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE appconfig ADD COLUMN sync_time_yt_playlist INTEGER DEFAULT 0")

    }
}

/**
 * Creates eleven tables in one step. CREATE TABLE without IF NOT EXISTS fails on a name that
 * already exists, so this step expects a version-2 file that has none of these tables.
 */
private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE Login (id TEXT PRIMARY KEY NOT NULL,status TEXT NOT NULL, cId TEXT NOT NULL, cInfo TEXT NOT NULL,oSet INTEGER NOT NULL, introVideo TEXT NOT NULL, startDate TEXT NOT NULL, currency TEXT, token TEXT NOT NULL, msg TEXT);")

        database.execSQL("CREATE TABLE LoginUser (id TEXT PRIMARY KEY NOT NULL,add1 TEXT NOT NULL,add2 TEXT NOT NULL,cId TEXT NOT NULL,cInf TEXT NOT NULL,city TEXT NOT NULL,cmeUser TEXT NOT NULL,company TEXT NOT NULL,corpUser TEXT NOT NULL,country TEXT NOT NULL,custType TEXT NOT NULL,eDate TEXT NOT NULL,eMail TEXT NOT NULL,fname TEXT NOT NULL,introVideo TEXT NOT NULL,lname TEXT NOT NULL,oSet TEXT NOT NULL,pPhone TEXT NOT NULL,profession TEXT NOT NULL,sDate TEXT NOT NULL,sPhone TEXT NOT NULL,sex TEXT NOT NULL,shamReg TEXT NOT NULL,state TEXT NOT NULL,status TEXT NOT NULL,surMode TEXT NOT NULL,surveyUser TEXT NOT NULL,tCred TEXT NOT NULL,zip TEXT NOT NULL); ")
        // SQLite allows AUTOINCREMENT only on an INTEGER PRIMARY KEY; keys such as videoEntryId
        // are assigned on insert and are not reused after a row is deleted.
        database.execSQL("CREATE TABLE IEOGetVideo (videoEntryId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,id TEXT NOT NULL,cId TEXT NOT NULL,vURL TEXT NOT NULL,mediaId TEXT NOT NULL,oSet TEXT NOT NULL,captionId INTEGER,english TEXT); ")
        database.execSQL("CREATE TABLE IEOAssigment (assignment_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,que1 TEXT NOT NULL,que2 TEXT NOT NULL,que3 TEXT NOT NULL,que4 TEXT NOT NULL,que5 TEXT NOT NULL,ans1 TEXT NOT NULL,ans2 TEXT NOT NULL,ans3 TEXT NOT NULL,ans4 TEXT NOT NULL,ans5 TEXT NOT NULL,status TEXT NOT NULL,cId TEXT NOT NULL); ")
        database.execSQL("CREATE TABLE `IEOLoginConfig` (`id` INTEGER NOT NULL, `email` TEXT NOT NULL, `password` TEXT NOT NULL, `passwordString` TEXT NOT NULL, `passCode` TEXT NOT NULL, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE IEOFaq (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,question TEXT NOT NULL,answer TEXT NOT NULL,type TEXT NOT NULL); ")
        database.execSQL("CREATE TABLE IEOAssignmentStatus (id INTEGER PRIMARY KEY NOT NULL,cId TEXT NOT NULL,isCompleted INTEGER NOT NULL); ")
        database.execSQL("CREATE TABLE TTVideo (ttId TEXT PRIMARY KEY NOT NULL,id TEXT NOT NULL,cId TEXT NOT NULL,ttQues TEXT NOT NULL,ttUrl TEXT NOT NULL,ttDur TEXT NOT NULL,ttView TEXT NOT NULL,ttCred TEXT NOT NULL,ttExpdt TEXT,ttFavorite TEXT,isWatched INTEGER NOT NULL); ")
        database.execSQL("CREATE TABLE `TTClass` (`_id` INTEGER NOT NULL, `className` TEXT NOT NULL, `isEnable` INTEGER NOT NULL, `totalCount` INTEGER, `watchedCount` INTEGER, PRIMARY KEY(`_id`))")
        database.execSQL("CREATE TABLE IEOAnimConfig (animKey TEXT PRIMARY KEY NOT NULL,startAnimation INTEGER NOT NULL); ")
        database.execSQL("CREATE TABLE `SadhguruCompletion` (`programId` TEXT NOT NULL, `address` TEXT NOT NULL, `country` TEXT NOT NULL, `time` TEXT NOT NULL, `gender` TEXT NOT NULL, `language` TEXT NOT NULL, `descriptiveText` TEXT NOT NULL, `isSadhguru` TEXT NOT NULL, `buttonLabel` TEXT NOT NULL, `addressTitle` TEXT NOT NULL, `date` TEXT NOT NULL, `icon` TEXT NOT NULL, `programCategory` TEXT NOT NULL, `programUrl` TEXT NOT NULL, `landingUrl` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`programId`))")

    }
}

/**
 * Adds two wallpaper tables and a live-stream table. WallpaperEntity keeps its list in one NOT
 * NULL TEXT column, so a list can be stored there only as a single string value.
 */
private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE `WallpaperEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT NOT NULL, `serverURL` TEXT NOT NULL, `list` TEXT NOT NULL)")

        database.execSQL("CREATE TABLE `WallpaperData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryName` TEXT, `imageList` TEXT, `thumbnailsList` TEXT)")

        // The primary key is a TEXT id that SQLite does not generate, so under default conflict
        // handling, inserting an id that is already present fails.
        database.execSQL("CREATE TABLE `LiveStream` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `excerpt` TEXT NOT NULL, `content` TEXT, `share_url` TEXT, `langcode` TEXT, `type` TEXT NOT NULL, `created_on` TEXT NOT NULL, `created_by` TEXT, `post_id` TEXT, `category_id` TEXT, `category_name` TEXT, `tag_id` TEXT, `tag_name` TEXT, `rt_wp_rest_thumbnail` TEXT, `video_url` TEXT NOT NULL, PRIMARY KEY(`id`))")

    }
}

/**
 * Adds search results keyed by content_id, a search history with generated ids, and AppAnimConfig,
 * whose columns match IEOAnimConfig from the step from 2 to 3.
 */
private val MIGRATION_4_5: Migration = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE `SearchEntity` (`content_id` TEXT NOT NULL, `title` TEXT, `excerpt` TEXT, `content` TEXT, `share_url` TEXT, `langcode` TEXT, `type` TEXT NOT NULL, `created_on` TEXT NOT NULL, `created_by` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `video_url` TEXT, `audio_url` TEXT, PRIMARY KEY(`content_id`))")

        // Nothing makes keyword unique, so the same search term can be stored several times under
        // different ids.
        database.execSQL("CREATE TABLE `SearchHistoryEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT NOT NULL, `lang` TEXT NOT NULL)")
        database.execSQL("CREATE TABLE `AppAnimConfig` (`animKey` TEXT NOT NULL, `startAnimation` INTEGER NOT NULL, PRIMARY KEY(`animKey`))")
    }
}

/**
 * Adds ShortcutEntity, with one nullable text column for each of eight two-letter codes, and
 * MeditationTab, with an image URL and blog URL pair for the same eight codes.
 */
private val MIGRATION_5_6: Migration = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE `ShortcutEntity` (`id` INTEGER NOT NULL, `shortcutName` TEXT NOT NULL, `imageUrl` TEXT, `androidTarget` TEXT, `iosTarget` TEXT, `en` TEXT, `hi` TEXT, `ta` TEXT, `te` TEXT, `kn` TEXT, `mr` TEXT, `ml` TEXT, `gu` TEXT, PRIMARY KEY(`id`))")

        database.execSQL("CREATE TABLE `MeditationTab` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taImageUrl` TEXT, `taBlogUrl` TEXT, `teImageUrl` TEXT, `teBlogUrl` TEXT, `enImageUrl` TEXT, `enBlogUrl` TEXT, `guImageUrl` TEXT, `guBlogUrl` TEXT, `hiImageUrl` TEXT, `hiBlogUrl` TEXT, `knImageUrl` TEXT, `knBlogUrl` TEXT, `mlImageUrl` TEXT, `mlBlogUrl` TEXT, `mrImageUrl` TEXT, `mrBlogUrl` TEXT)")
    }
}

/**
 * Rebuilds both wallpaper tables. WallpaperEntity returns with the same columns, while
 * WallpaperData is now keyed by categoryName and gains per-code category names. Dropping first is
 * required because CREATE TABLE fails on an existing name, and the rows of both tables are lost. A
 * plain DROP TABLE throws when the table is missing, which aborts the step.
 */
private val MIGRATION_6_7: Migration = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE WallpaperEntity")
        database.execSQL("DROP TABLE WallpaperData")
        database.execSQL("CREATE TABLE `WallpaperEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT NOT NULL, `serverURL` TEXT NOT NULL, `list` TEXT NOT NULL)")

        database.execSQL("CREATE TABLE `WallpaperData` (`categoryName` TEXT NOT NULL, `coverImage` TEXT, `imageList` TEXT, `categoryName_en` TEXT NOT NULL, `categoryName_hi` TEXT NOT NULL, `categoryName_mr` TEXT NOT NULL, `categoryName_gu` TEXT NOT NULL, `categoryName_ml` TEXT NOT NULL, `categoryName_ta` TEXT NOT NULL, `categoryName_te` TEXT NOT NULL, `categoryName_kn` TEXT NOT NULL, `newlyAdded` INTEGER, `categoryNameTranslated` TEXT, `unseenImageList` TEXT, PRIMARY KEY(`categoryName`))")

    }
}

/**
 * Repeats the previous wallpaper rebuild with identical SQL, so both tables are emptied again. It
 * then drops and recreates AppConfig, so whatever row AppConfig held is gone after this step.
 */
private val MIGRATION_7_8: Migration = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE WallpaperEntity")
        database.execSQL("DROP TABLE WallpaperData")
        database.execSQL("CREATE TABLE `WallpaperEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT NOT NULL, `serverURL` TEXT NOT NULL, `list` TEXT NOT NULL)")

        database.execSQL("CREATE TABLE `WallpaperData` (`categoryName` TEXT NOT NULL, `coverImage` TEXT, `imageList` TEXT, `categoryName_en` TEXT NOT NULL, `categoryName_hi` TEXT NOT NULL, `categoryName_mr` TEXT NOT NULL, `categoryName_gu` TEXT NOT NULL, `categoryName_ml` TEXT NOT NULL, `categoryName_ta` TEXT NOT NULL, `categoryName_te` TEXT NOT NULL, `categoryName_kn` TEXT NOT NULL, `newlyAdded` INTEGER, `categoryNameTranslated` TEXT, `unseenImageList` TEXT, PRIMARY KEY(`categoryName`))")

        database.execSQL("DROP TABLE AppConfig")
        // swipe_on_quote_details and language_code are NOT NULL with no default, so every insert
        // must supply them; all sync_time columns accept null.
        database.execSQL("CREATE TABLE `AppConfig` (`id` INTEGER NOT NULL, `swipe_on_quote_details` INTEGER NOT NULL, `language_code` TEXT NOT NULL, `sync_time_upcoming_events` INTEGER, `sync_time_latest_videos` INTEGER, `sync_time_latest_articles` INTEGER, `sync_time_spotlight` INTEGER, `sync_time_twitter` INTEGER, `sync_time_meet_sadhguru` INTEGER, `sync_time_daily_wisdom_video` INTEGER, `sync_time_yt_playlist` INTEGER, `sync_time_nearby_programs` INTEGER, PRIMARY KEY(`id`))")
    }
}

/**
 * Rebuilds Login with new nullable eDate and lng columns, and rebuilds IEOLoginConfig with
 * unchanged columns; both are emptied. AppConfig is rebuilt again and gains
 * sync_time_spot_articles and sync_time_podcast. Two small pull-to-refresh tables keyed by
 * refreshId are added.
 */
private val MIGRATION_8_9: Migration = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE Login")
        database.execSQL("DROP TABLE IEOLoginConfig")

        database.execSQL("CREATE TABLE `IEOLoginConfig` (`id` INTEGER NOT NULL, `email` TEXT NOT NULL, `password` TEXT NOT NULL, `passwordString` TEXT NOT NULL, `passCode` TEXT NOT NULL, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE `Login` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, `cId` TEXT NOT NULL, `cInfo` TEXT NOT NULL, `oSet` INTEGER NOT NULL, `introVideo` TEXT NOT NULL, `startDate` TEXT NOT NULL, `currency` TEXT, `token` TEXT NOT NULL, `msg` TEXT, `eDate` TEXT, `lng` TEXT, PRIMARY KEY(`id`))")

        database.execSQL("DROP TABLE AppConfig")
        database.execSQL("CREATE TABLE `AppConfig` (`id` INTEGER NOT NULL, `swipe_on_quote_details` INTEGER NOT NULL, `language_code` TEXT NOT NULL, `sync_time_upcoming_events` INTEGER, `sync_time_latest_videos` INTEGER, `sync_time_latest_articles` INTEGER, `sync_time_spot_articles` INTEGER, `sync_time_spotlight` INTEGER, `sync_time_twitter` INTEGER, `sync_time_meet_sadhguru` INTEGER, `sync_time_daily_wisdom_video` INTEGER, `sync_time_yt_playlist` INTEGER, `sync_time_nearby_programs` INTEGER, `sync_time_podcast` INTEGER, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE `pullToRefreshActiveCounter` (`refreshId` INTEGER NOT NULL, `activeCounter` INTEGER NOT NULL, PRIMARY KEY(`refreshId`))")
        database.execSQL("CREATE TABLE `pullToRefreshEntity` (`refreshId` INTEGER NOT NULL, `refreshNow` INTEGER NOT NULL, PRIMARY KEY(`refreshId`))")
    }
}

/**
 * Rebuilds ShortcutEntity with a generated sID as primary key, so id becomes an ordinary column
 * that several rows may share; earlier shortcut rows are discarded. Also adds
 * IEOPricingDataEntity, keyed by an integer id without AUTOINCREMENT.
 */
private val MIGRATION9_10: Migration = object : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE ShortcutEntity")

        database.execSQL("CREATE TABLE `ShortcutEntity` (`sID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `shortcutName` TEXT NOT NULL, `imageUrl` TEXT, `androidTarget` TEXT, `iosTarget` TEXT, `en` TEXT, `hi` TEXT, `ta` TEXT, `te` TEXT, `kn` TEXT, `mr` TEXT, `ml` TEXT, `gu` TEXT)")
        database.execSQL("CREATE TABLE `IEOPricingDataEntity` (`id` INTEGER NOT NULL, `backend` TEXT, `offerActive` INTEGER, `offerDesc` TEXT, `offerPrice` INTEGER, `paymentProcessor` TEXT, `paymentRedirect` TEXT, `pgmCurr` TEXT, `pgmFee` INTEGER, `pmtCurrSym` TEXT, `redirect` INTEGER, `register_url` TEXT, PRIMARY KEY(`id`))")
    }
}
/**
 * Adds a profile table, a token table and a second login-config table, each keyed by an integer
 * id, and adds cExpired to LoginUser.
 */
private val MIGRATION10_11: Migration = object : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE `SSOProfile` (`id` INTEGER NOT NULL, `createdBy` TEXT, `createdDate` TEXT, `lastModifiedBy` TEXT, `lastModifiedDate` TEXT, `profileId` TEXT NOT NULL, `email` TEXT, `firstName` TEXT, `lastName` TEXT, `preferredName` TEXT, `profilePic` TEXT, `gender` TEXT, `dob` TEXT, `countryOfResidence` TEXT, `phone_country_code` TEXT, `phone_number` TEXT, `whatapp_country_code` TEXT, `whatapp_number` TEXT, PRIMARY KEY(`id`))")
        // token, profileId and refreshToken are NOT NULL, so a token row cannot be saved without
        // all three; providerId may be null.
        database.execSQL("CREATE TABLE `SSOToken` (`id` INTEGER NOT NULL, `token` TEXT NOT NULL, `profileId` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `providerId` TEXT, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE `IEOLoginConfigV2` (`id` INTEGER NOT NULL, `email` TEXT NOT NULL, `tokenId` TEXT NOT NULL, `profileId` TEXT NOT NULL, `passCode` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // SQLite accepts ADD COLUMN with NOT NULL only when a non-null DEFAULT is given, which is
        // why 0 is supplied; each existing LoginUser row gets cExpired = 0.
        database.execSQL("ALTER TABLE LoginUser ADD COLUMN cExpired INTEGER NOT NULL DEFAULT 0")

    }
}

/**
 * Drops and rebuilds AppConfig, emptying it again, to add sync_time_exclusive_preview. Creates
 * ExclusivePreviewEntity with generated ids and NOT NULL imageUrl, ctaUrl and screenTitle.
 */
private val MIGRATION11_12: Migration = object : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE AppConfig")

        database.execSQL("CREATE TABLE `AppConfig` (`id` INTEGER NOT NULL, `swipe_on_quote_details` INTEGER NOT NULL, `language_code` TEXT NOT NULL, `sync_time_upcoming_events` INTEGER, `sync_time_latest_videos` INTEGER, `sync_time_latest_articles` INTEGER, `sync_time_spot_articles` INTEGER, `sync_time_spotlight` INTEGER, `sync_time_twitter` INTEGER, `sync_time_meet_sadhguru` INTEGER, `sync_time_daily_wisdom_video` INTEGER, `sync_time_yt_playlist` INTEGER, `sync_time_nearby_programs` INTEGER, `sync_time_podcast` INTEGER, `sync_time_exclusive_preview` INTEGER, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE `ExclusivePreviewEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isVisible` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `ctaUrl` TEXT NOT NULL, `screenTitle` TEXT NOT NULL)")

    }
}

/**
 * Creates the subscription table, then rebuilds AppConfig, once more dropping its row, with
 * sync_time_sgx_banner placed among the sync columns. amount is REAL, the only floating-point
 * column created in this step.
 */
private val MIGRATION12_13: Migration = object : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // We add the `SESubscription` table
        database.execSQL("CREATE TABLE `SESubscription` (`id` INTEGER NOT NULL, `message` TEXT, `status` TEXT, `errorCode` TEXT, `amount` REAL, `currency` TEXT, `frequency` TEXT, `packageName` TEXT, `productName` TEXT, `renewalDate` TEXT, `cancelDate` TEXT,`userstatus` TEXT,`subscriptionstatus` TEXT, PRIMARY KEY(`id`))")

        database.execSQL("DROP TABLE AppConfig")
        database.execSQL("CREATE TABLE `AppConfig` (`id` INTEGER NOT NULL, `swipe_on_quote_details` INTEGER NOT NULL, `language_code` TEXT NOT NULL, `sync_time_upcoming_events` INTEGER, `sync_time_latest_videos` INTEGER, `sync_time_latest_articles` INTEGER, `sync_time_spot_articles` INTEGER, `sync_time_sgx_banner` INTEGER, `sync_time_spotlight` INTEGER, `sync_time_twitter` INTEGER, `sync_time_meet_sadhguru` INTEGER, `sync_time_daily_wisdom_video` INTEGER, `sync_time_yt_playlist` INTEGER, `sync_time_nearby_programs` INTEGER, `sync_time_exclusive_preview` INTEGER, `sync_time_podcast` INTEGER, PRIMARY KEY(`id`))")
    }
}


/**
 * Recreates SESubscription with five error columns added; the earlier errorCode stays beside the
 * new error_code, and any stored subscription row is discarded.
 */
private val MIGRATION13_14: Migration = object : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE SESubscription")

        database.execSQL("CREATE TABLE `SESubscription` (`id` INTEGER NOT NULL, `message` TEXT, `status` TEXT, `errorCode` TEXT, `amount` REAL, `currency` TEXT, `frequency` TEXT, `packageName` TEXT, `productName` TEXT, `renewalDate` TEXT, `cancelDate` TEXT, `subscriptionstatus` TEXT, `userstatus` TEXT, `error_code` TEXT, `error_reason` TEXT, `error` TEXT, `error_level` TEXT, `error_title` TEXT, PRIMARY KEY(`id`))")
    }

}

/**
 * Recreates SESubscription again, adding cancelReason, subscription_request_id, trial_startdate
 * and trial_days. trial_days is TEXT, so a day count stored there is a string.
 */
private val MIGRATION14_15: Migration = object : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE SESubscription")

        database.execSQL("CREATE TABLE `SESubscription` (`id` INTEGER NOT NULL, `message` TEXT, `status` TEXT, `errorCode` TEXT, `amount` REAL, `currency` TEXT, `frequency` TEXT, `packageName` TEXT, `productName` TEXT, `renewalDate` TEXT, `cancelDate` TEXT, `subscriptionstatus` TEXT, `userstatus` TEXT, `error_code` TEXT, `error_reason` TEXT, `error` TEXT, `error_level` TEXT, `error_title` TEXT, `cancelReason` TEXT,`subscription_request_id` TEXT,`trial_startdate` TEXT,`trial_days` TEXT,PRIMARY KEY(`id`))")
    }
}

/**
 * Recreates IEOPricingDataEntity with pgmLang, country, cme, email and phone added, emptying the
 * table.
 */
private val MIGRATION15_16: Migration = object : Migration(15, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IEOPricingDataEntity")
        database.execSQL("CREATE TABLE `IEOPricingDataEntity` (`id` INTEGER NOT NULL, `backend` TEXT, `offerActive` INTEGER, `offerDesc` TEXT, `offerPrice` INTEGER, `paymentProcessor` TEXT, `paymentRedirect` TEXT, `pgmCurr` TEXT, `pgmFee` INTEGER, `pmtCurrSym` TEXT, `redirect` INTEGER, `register_url` TEXT,`pgmLang` TEXT,`country` TEXT,`cme` TEXT,`email` TEXT,`phone` TEXT, PRIMARY KEY(`id`))")


    }
}
/**
 * Recreates the same pricing table without cme. The column is removed by dropping the table and
 * creating it again rather than by altering it in place, so pricing rows are lost.
 */
private val MIGRATION16_17: Migration = object : Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IEOPricingDataEntity")
        database.execSQL("CREATE TABLE `IEOPricingDataEntity` (`id` INTEGER NOT NULL, `backend` TEXT, `offerActive` INTEGER, `offerDesc` TEXT, `offerPrice` INTEGER, `paymentProcessor` TEXT, `paymentRedirect` TEXT, `pgmCurr` TEXT, `pgmFee` INTEGER, `pmtCurrSym` TEXT, `redirect` INTEGER, `register_url` TEXT,`pgmLang` TEXT,`country` TEXT,`email` TEXT,`phone` TEXT, PRIMARY KEY(`id`))")
    }
}

/**
 * Uses DROP TABLE IF EXISTS, so this step also succeeds when a table is absent. It then recreates
 * SESubscription with the same column set as version 17 in a different order, and adds OfferData
 * and a content table keyed by an integer content_id.
 */
private val MIGRATION17_18: Migration = object : Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS SESubscription")
        database.execSQL("DROP TABLE IF EXISTS OfferData")
        database.execSQL("DROP TABLE IF EXISTS CarosalMahashivratriEntity")
        // We add the `SESubscription` table
        database.execSQL("CREATE TABLE `SESubscription` (`id` INTEGER NOT NULL, `message` TEXT, `status` TEXT, `errorCode` TEXT, `amount` REAL, `currency` TEXT, `frequency` TEXT, `packageName` TEXT, `productName` TEXT, `renewalDate` TEXT, `cancelDate` TEXT, `userstatus` TEXT, `subscriptionstatus` TEXT, `error_code` TEXT, `error_reason` TEXT, `error` TEXT, `error_level` TEXT, `error_title` TEXT, `cancelReason` TEXT, `subscription_request_id` TEXT, `trial_startdate` TEXT, `trial_days` TEXT, PRIMARY KEY(`id`))")
        // offer_id and all offer dates are TEXT, so SQL comparisons on these dates compare
        // strings, not times.
        database.execSQL("CREATE TABLE `OfferData` (`offer_id` TEXT NOT NULL, `offer_start_date` TEXT, `offer_end_date` TEXT, `offer_status` TEXT, `offer_name` TEXT, PRIMARY KEY(`offer_id`))")
        database.execSQL("CREATE TABLE `CarosalMahashivratriEntity` (`content_id` INTEGER NOT NULL, `title` TEXT, `excerpt` TEXT, `content` TEXT, `share_url` TEXT, `langcode` TEXT, `type` TEXT, `created_on` TEXT, `created_by` TEXT, `post_id` TEXT, `category_id` TEXT, `category_name` TEXT, `_wp_rest_thumbnail` TEXT, `video_url` TEXT, `audio_url` TEXT, PRIMARY KEY(`content_id`))")
    }
}
/**
 * Adds UserConsentEntity keyed by an integer id. Any table of that name is dropped first, so the
 * CREATE cannot collide with it.
 */
private val MIGRATION18_19: Migration = object : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS UserConsentEntity")
        database.execSQL("CREATE TABLE `UserConsentEntity` (`id` INTEGER NOT NULL, `legalEntity` TEXT, `grantedAt` TEXT, `grantStatus` TEXT, `profileId` TEXT,`createdBy` TEXT, `createdDate` TEXT, `lastModifiedBy` TEXT,`lastModifiedDate` TEXT, PRIMARY KEY(`id`))")
    }
}

/**
 * Creates GlobalMeditatorEntity with no declared primary key and a nullable isMeditatior; the next
 * step replaces this layout.
 */
private val MIGRATION19_20: Migration = object : Migration(19, 20) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS GlobalMeditatorEntity")
        database.execSQL("CREATE TABLE `GlobalMeditatorEntity` (`isMeditatior` INTEGER, `updatedAt` INTEGER NOT NULL)")
    }
}

/**
 * Recreates GlobalMeditatorEntity with an integer id primary key and a NOT NULL isMeditatior. Rows
 * from version 20 are dropped, so none of them needs a value for the new key.
 */
private val MIGRATION20_21: Migration = object : Migration(20, 21) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS GlobalMeditatorEntity")
        database.execSQL("CREATE TABLE `GlobalMeditatorEntity` (`id` INTEGER NOT NULL,`isMeditatior` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}

/**
 * Recreates SESubscription and OfferData and adds SgExRenewalEntity, all empty. SESubscription
 * loses errorCode and productName and gains subStatus, country, gateway_type, renewal_type and
 * renewal_date_time. OfferData gains offer_start_date_time and offer_end_date_time.
 */
private val MIGRATION21_22: Migration = object : Migration(21, 22) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS SESubscription")
        database.execSQL("DROP TABLE IF EXISTS OfferData")
        database.execSQL("DROP TABLE IF EXISTS SgExRenewalEntity")
        // We add the `SESubscription` table
        database.execSQL("CREATE TABLE `SESubscription` (`id` INTEGER NOT NULL, `message` TEXT, `status` TEXT, `amount` REAL, `currency` TEXT, `frequency` TEXT, `packageName` TEXT, `renewalDate` TEXT, `cancelDate` TEXT, `userstatus` TEXT, `subscriptionstatus` TEXT, `error_code` TEXT, `error_reason` TEXT, `error` TEXT, `error_level` TEXT, `error_title` TEXT, `cancelReason` TEXT, `subscription_request_id` TEXT, `trial_startdate` TEXT, `trial_days` TEXT, `subStatus` TEXT, `country` TEXT, `gateway_type` TEXT, `renewal_type` TEXT, `renewal_date_time` TEXT, PRIMARY KEY(`id`))")
        database.execSQL("CREATE TABLE `OfferData` (`offer_id` TEXT NOT NULL, `offer_start_date` TEXT, `offer_end_date` TEXT, `offer_status` TEXT, `offer_name` TEXT, `offer_start_date_time` TEXT, `offer_end_date_time` TEXT, PRIMARY KEY(`offer_id`))")
        // is_renewal_eligible, remaining_days and expired_at are INTEGER columns, unlike the TEXT
        // dates used in the subscription and offer tables.
        database.execSQL("CREATE TABLE `SgExRenewalEntity` (`id` INTEGER NOT NULL, `status` TEXT, `message` TEXT, `is_renewal_eligible` INTEGER, `error_message` TEXT, `error_code` TEXT, `remaining_days` INTEGER, `expired_at` INTEGER, PRIMARY KEY(`id`))")

    }
}

/**
 * Rebuilds ShortcutEntity with de, es, fr and ru columns added. It also rebuilds LoginUser with
 * every column except id made nullable and cExpired defaulting to 0. The rows of both tables are
 * discarded.
 */
private val MIGRATION22_23: Migration = object : Migration(22, 23) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS ShortcutEntity")
        database.execSQL("DROP TABLE IF EXISTS LoginUser")
        database.execSQL("CREATE TABLE `ShortcutEntity` (`sID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `shortcutName` TEXT NOT NULL, `imageUrl` TEXT, `androidTarget` TEXT, `iosTarget` TEXT, `en` TEXT, `hi` TEXT, `ta` TEXT, `te` TEXT, `kn` TEXT, `mr` TEXT, `ml` TEXT, `gu` TEXT, `de` TEXT, `es` TEXT, `fr` TEXT, `ru` TEXT)")
        database.execSQL("CREATE TABLE `LoginUser` (`id` TEXT NOT NULL, `add1` TEXT, `add2` TEXT, `cId` TEXT, `cInf` TEXT, `city` TEXT, `cmeUser` TEXT, `company` TEXT, `corpUser` TEXT, `country` TEXT, `custType` TEXT, `eDate` TEXT, `eMail` TEXT, `fname` TEXT, `introVideo` TEXT, `lname` TEXT, `oSet` TEXT, `pPhone` TEXT, `profession` TEXT, `sDate` TEXT, `sPhone` TEXT, `sex` TEXT, `shamReg` TEXT, `state` TEXT, `status` TEXT, `surMode` TEXT, `surveyUser` TEXT, `tCred` TEXT, `zip` TEXT, `cExpired` INTEGER DEFAULT 0, PRIMARY KEY(`id`))")

    }
}

/**
 * Rebuilds both wallpaper tables a third time. WallpaperData gains NOT NULL categoryName_de, _es,
 * _fr and _ru, so every inserted category must supply names for all twelve codes.
 */
private val MIGRATION23_24: Migration = object : Migration(23, 24) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS WallpaperEntity")
        database.execSQL("DROP TABLE IF EXISTS WallpaperData")
        database.execSQL("CREATE TABLE `WallpaperEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT NOT NULL, `serverURL` TEXT NOT NULL, `list` TEXT NOT NULL)")

        database.execSQL("CREATE TABLE `WallpaperData` (`categoryName` TEXT NOT NULL, `coverImage` TEXT, `imageList` TEXT, `categoryName_en` TEXT NOT NULL, `categoryName_hi` TEXT NOT NULL, `categoryName_mr` TEXT NOT NULL, `categoryName_gu` TEXT NOT NULL, `categoryName_ml` TEXT NOT NULL, `categoryName_ta` TEXT NOT NULL, `categoryName_te` TEXT NOT NULL, `categoryName_kn` TEXT NOT NULL, `categoryName_de` TEXT NOT NULL, `categoryName_es` TEXT NOT NULL, `categoryName_fr` TEXT NOT NULL, `categoryName_ru` TEXT NOT NULL, `newlyAdded` INTEGER, `categoryNameTranslated` TEXT, `unseenImageList` TEXT, PRIMARY KEY(`categoryName`))")


    }
}

/**
 * Creates WisdomContentEntity keyed by a NOT NULL TEXT uuid; every other column is nullable.
 */
private val MIGRATION24_25: Migration = object : Migration(24, 25) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS WisdomContentEntity")

        database.execSQL("CREATE TABLE `WisdomContentEntity` (`title` TEXT, `summary` TEXT, `details_url` TEXT, `share_url` TEXT, `urlAlias` TEXT, `contentType` TEXT, `uuid` TEXT NOT NULL, `mediaUrl` TEXT, `createdOn` TEXT, `alt` TEXT, `cardImageTitle` TEXT, `url` TEXT, PRIMARY KEY(`uuid`))")


    }
}

/**
 * Recreates WisdomContentEntity with a nullable topic column added after createdOn, discarding
 * stored rows.
 */
private val MIGRATION25_26: Migration = object : Migration(25, 26) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS WisdomContentEntity")

        database.execSQL("CREATE TABLE `WisdomContentEntity` (`title` TEXT, `summary` TEXT, `details_url` TEXT, `share_url` TEXT, `urlAlias` TEXT, `contentType` TEXT, `uuid` TEXT NOT NULL, `mediaUrl` TEXT, `createdOn` TEXT, `topic` TEXT, `alt` TEXT, `cardImageTitle` TEXT, `url` TEXT, PRIMARY KEY(`uuid`))")


    }
}

/**
 * Drops seven distinct tables: both wallpaper tables, the content table added in the step from 17
 * to 18, ExclusivePreviewEntity, both search tables and LiveStream. No table is created, and IF
 * EXISTS keeps the step from failing when a table is already gone.
 */
private val MIGRATION26_27: Migration = object : Migration(26, 27) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS WallpaperEntity")
        database.execSQL("DROP TABLE IF EXISTS WallpaperData")
        database.execSQL("DROP TABLE IF EXISTS CarosalMahashivratriEntity")
        database.execSQL("DROP TABLE IF EXISTS ExclusivePreviewEntity")
        database.execSQL("DROP TABLE IF EXISTS SearchEntity")
        database.execSQL("DROP TABLE IF EXISTS SearchHistoryEntity")
        database.execSQL("DROP TABLE IF EXISTS LiveStream")
        database.execSQL("DROP TABLE IF EXISTS SearchHistoryEntity")

    }
}

/**
 * Drops a fixed list of 36 tables, one statement at a time. AppConfig, SSOProfile and SSOToken are
 * not on the list, so this step leaves them and their rows untouched.
 */
private val MIGRATION27_28: Migration = object : Migration(27, 28) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite matches these names without regard to case, so lowercase entries such as login
        // and sesubscription drop the Login and SESubscription tables created earlier, and
        // PullToRefreshActiveCounter matches pullToRefreshActiveCounter.
        val deleteTableList = arrayOf(
            "upcomingevent",
            "quote",
            "videoentity",
            "countries",
            "cities",
            "articleentity",
            "meetsadhguruentity",
            "userLocation",
            "Program",
            "SadhguruCompletion",
            "spotentity",
            "dailywisdomvideoentity",
            "playlistitem",
            "spotlight",
            "notificationsettingsentity",
            "downloadconfig",
            "login",
            "loginuser",
            "IEOLoginConfig",
            "IEOLoginConfigV2",
            "ieofaq",
            "TTVideo",
            "ttclass",
            "ieoanimconfig",
            "AppAnimConfig",
            "shortcutentity",
            "meditationtab",
            "pullToRefreshEntity",
            "PullToRefreshActiveCounter",
            "IEOPricingDataEntity",
            "sesubscription",
            "offerdata",
            "UserConsentEntity",
            "globalmeditatorentity",
            "SgExRenewalEntity",
            "WisdomContentEntity"
        )
        // Each DROP is a separate call because execSQL runs a single statement; IF EXISTS turns a
        // name with no matching table into a no-op instead of an error.
        for (i in deleteTableList.indices) {
            val table = deleteTableList[i]
            database.execSQL("DROP TABLE IF EXISTS $table")
        }
    }
}
