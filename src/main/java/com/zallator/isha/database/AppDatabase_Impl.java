/*
 * Builds and opens a Room database of 55 tables, checks that an existing file still has the
 * expected shape, and hands out one DAO implementation per interface. createOpenHelper wires an
 * anonymous delegate into RoomOpenHelper, and the helper calls its createAllTables, dropAllTables,
 * onCreate, onOpen and onValidateSchema hooks as the file is created, rebuilt, migrated or opened.
 * createInvalidationTracker registers the same table names for change notification, and
 * clearAllTables empties them all in one transaction. Every table name recurs in the CREATE, DROP,
 * validation, tracker and DELETE lists, so adding or renaming a table means changing all five
 * together.
 */
package com.zallator.isha.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.data.local.db.dao.AppDao;
import app.data.local.db.dao.AppDao_Impl;
import app.data.local.db.dao.AudioDao;
import app.data.local.db.dao.AudioDao_Impl;
import app.data.local.db.dao.DaoB1Pair;
import app.data.local.db.dao.DaoB1Pair_Impl;
import app.data.local.db.dao.WallpaperDao;
import app.data.local.db.dao.WallpaperDao_Impl;
import app.data.local.db.dao.DaoC;
import app.data.local.db.dao.CarouselDao;
import app.data.local.db.dao.CarouselDao_Impl;
import app.data.local.db.dao.DaoC_Impl;
import app.data.local.db.dao.DaoD1Pair;
import app.data.local.db.dao.DaoD1Pair_Impl;
import app.data.local.db.dao.DownloadConfigDao;
import app.data.local.db.dao.DownloadConfigDao_Impl;
import app.data.local.db.dao.DaoE;
import app.data.local.db.dao.DaoE0;
import app.data.local.db.dao.DaoE_Impl;
import app.data.local.db.dao.DaoF0;
import app.data.local.db.dao.DaoF0_Impl;
import app.data.local.db.dao.DaoF1Pair;
import app.data.local.db.dao.DaoF1Pair_Impl;
import app.data.local.db.dao.SpotDao;
import app.data.local.db.dao.SpotDao_Impl;
import app.data.local.db.dao.DaoG;
import app.data.local.db.dao.DaoG_Impl;
import app.data.local.db.dao.HomeDao;
import app.data.local.db.dao.HomeDao_Impl;
import app.data.local.db.dao.DaoH1Pair;
import app.data.local.db.dao.DaoH1Pair_Impl;
import app.data.local.db.dao.SearchHistoryDao;
import app.data.local.db.dao.SearchHistoryDao_Impl;
import app.data.local.db.dao.DaoI;
import app.data.local.db.dao.DaoI_Impl;
import app.data.local.db.dao.QuoteDao;
import app.data.local.db.dao.QuoteDao_Impl;
import app.data.local.db.dao.DaoJ1Pair;
import app.data.local.db.dao.DaoJ1Pair_Impl;
import app.data.local.db.dao.MeetSadhguruDao;
import app.data.local.db.dao.MeetSadhguruDao_Impl;
import app.data.local.db.dao.DaoK;
import app.data.local.db.dao.DaoK_Impl;
import app.data.local.db.dao.LiveStreamDao;
import app.data.local.db.dao.LiveStreamDao_Impl;
import app.data.local.db.dao.DaoL1;
import app.data.local.db.dao.DaoL2;
import app.data.local.db.dao.DaoL2_Impl;
import app.data.local.db.dao.DaoM;
import app.data.local.db.dao.NearbyProgramDao;
import app.data.local.db.dao.NearbyProgramDao_Impl;
import app.data.local.db.dao.DaoM_Impl;
import app.data.local.db.dao.TweetDao;
import app.data.local.db.dao.TweetDao_Impl;
import app.data.local.db.dao.DaoN2;
import app.data.local.db.dao.DaoN2_Impl;
import app.data.local.db.dao.DaoO;
import app.data.local.db.dao.ProgramDao;
import app.data.local.db.dao.ProgramDao_Impl;
import app.data.local.db.dao.DaoO_Impl;
import app.data.local.db.dao.ProfileDao;
import app.data.local.db.dao.ProfileDao_Impl;
import app.data.local.db.dao.IeoProfileDao;
import app.data.local.db.dao.IeoProfileDao_Impl;
import app.data.local.db.dao.DaoQ;
import app.data.local.db.dao.IeoCourseDao;
import app.data.local.db.dao.IeoCourseDao_Impl;
import app.data.local.db.dao.DaoQ_Impl;
import app.data.local.db.dao.ShortcutDao;
import app.data.local.db.dao.ShortcutDao_Impl;
import app.data.local.db.dao.SubscriptionDao;
import app.data.local.db.dao.SubscriptionDao_Impl;
import app.data.local.db.dao.DaoS;
import app.data.local.db.dao.SettingsDao;
import app.data.local.db.dao.SettingsDao_Impl;
import app.data.local.db.dao.DaoS_Impl;
import app.data.local.db.dao.DailyWisdomVideoDao;
import app.data.local.db.dao.DailyWisdomVideoDao_Impl;
import app.data.local.db.dao.NotificationSettingsDao;
import app.data.local.db.dao.NotificationSettingsDao_Impl;
import app.data.local.db.dao.DaoU;
import app.data.local.db.dao.UserLocationDao;
import app.data.local.db.dao.UserLocationDao_Impl;
import app.data.local.db.dao.DaoV;
import app.data.local.db.dao.DaoV0Pair;
import app.data.local.db.dao.DaoV0Pair_Impl;
import app.data.local.db.dao.SpotlightDao;
import app.data.local.db.dao.SpotlightDao_Impl;
import app.data.local.db.dao.DaoW;
import app.data.local.db.dao.VideoDao;
import app.data.local.db.dao.VideoDao_Impl;
import app.data.local.db.dao.DaoW_Impl;
import app.data.local.db.dao.DaoX0Pair;
import app.data.local.db.dao.DaoX0Pair_Impl;
import app.data.local.db.dao.PlaylistDao;
import app.data.local.db.dao.PlaylistDao_Impl;
import app.data.local.db.dao.DaoZ0Pair;
import app.data.local.db.dao.DaoZ0Pair_Impl;
import app.data.local.db.dao.ArticleDao;
import app.data.local.db.dao.ArticleDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements AppDatabase's abstract DAO accessors and Room's schema hooks. It leans on members
 * inherited from the Room base class: mCallbacks, mDatabase, assertNotMainThread, getOpenHelper
 * and the transaction methods. Room calls createInvalidationTracker from the base constructor and
 * createOpenHelper while it initialises with the builder's configuration. Both therefore run
 * before any DAO issues a query, and neither may touch the file itself.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is set at most once, by its matching getter further down.
   * Nothing in this class clears or replaces it afterwards, so the instance lives as long as this
   * database object. volatile lets the getters read the field without taking the lock and still
   * see a fully constructed DAO. The same rule holds for every field in this list.
   */
  public volatile WallpaperDao wallpaperDao;

  public volatile DownloadConfigDao downloadConfigDao;

  public volatile SpotDao spotDao;

  public volatile DaoV0Pair daoV0Pair;

  public volatile DaoF0 daoF0;

  public volatile SettingsDao settingsDao;

  public volatile NotificationSettingsDao notificationSettingsDao;

  public volatile SpotlightDao spotlightDao;

  public volatile UserLocationDao userLocationDao;

  public volatile DailyWisdomVideoDao dailyWisdomVideoDao;

  public volatile DaoO daoO;

  public volatile LiveStreamDao liveStreamDao;

  public volatile TweetDao tweetDao;

  public volatile PlaylistDao playlistDao;

  public volatile AppDao appDao;

  public volatile DaoW daoW;

  public volatile ArticleDao articleDao;

  public volatile VideoDao videoDao;

  public volatile DaoS daoS;

  public volatile SubscriptionDao subscriptionDao;

  public volatile QuoteDao quoteDao;

  public volatile NearbyProgramDao nearbyProgramDao;

  public volatile ProgramDao programDao;

  public volatile AudioDao audioDao;

  public volatile IeoCourseDao ieoCourseDao;

  public volatile ProfileDao profileDao;

  public volatile DaoX0Pair daoX0Pair;

  public volatile CarouselDao carouselDao;

  public volatile DaoH1Pair daoH1Pair;

  public volatile DaoF1Pair daoF1Pair;

  public volatile DaoB1Pair daoB1Pair;

  public volatile DaoI daoI;

  public volatile DaoD1Pair daoD1Pair;

  public volatile DaoL2 daoL2;

  public volatile DaoQ daoQ;

  public volatile MeetSadhguruDao meetSadhguruDao;

  public volatile DaoZ0Pair daoZ0Pair;

  public volatile IeoProfileDao ieoProfileDao;

  public volatile DaoM daoM;

  public volatile DaoK daoK;

  public volatile DaoC daoC;

  public volatile DaoG daoG;

  public volatile DaoE daoE;

  public volatile ShortcutDao shortcutDao;

  public volatile DaoN2 daoN2;

  public volatile HomeDao homeDao;

  public volatile DaoJ1Pair daoJ1Pair;

  public volatile SearchHistoryDao searchHistoryDao;

  /**
   * Room calls this once, with the configuration assembled by the builder, and keeps the helper it
   * returns. No file is opened here, because the framework helper opens the database only when a
   * readable or writable handle is first requested. All schema work therefore happens later,
   * through the delegate's callbacks on that first open.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate carries the schema version, 21, which Room compares with the version stored in
    // an existing file so it can run migrations when the file is older. The first string after the
    // delegate must be exactly the text that createAllTables() writes into room_master_table. On open, the
    // library compares the stored value with this string and refuses a file whose value differs.
    // Any change to a CREATE statement or to a column check therefore needs a new version plus one
    // matching new string, both here and in the INSERT below.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(21) {
      // createAllTables() issues every CREATE statement for the schema. Each uses IF NOT EXISTS, so a table
      // already present is kept as it is, with whatever columns it had. Only the column check in
      // onValidateSchema catches such a leftover shape.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Quote has seven TEXT columns, all NOT NULL, keyed by the text id. An insert that leaves
        // any column null fails with a constraint error. A plain insert of an id that is already
        // present fails as a key clash, while INSERT OR REPLACE overwrites the old row instead.
        // The Quote validation block expects exactly these seven columns, each with notNull true.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Quote` (`id` TEXT NOT NULL, `imageName` TEXT NOT NULL, `engText` TEXT NOT NULL, `langText` TEXT NOT NULL, `date` TEXT NOT NULL, `showSignature` TEXT NOT NULL, `announcement` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // UpcomingEvent has the same three NOT NULL TEXT columns as Spotlight, but the two are
        // separate tables. A write to one never shows in the other, and each has its own
        // validation block, tracker name and DELETE.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UpcomingEvent` (`id` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `detailUrl` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite keep the highest countryId ever used in sqlite_sequence and
        // never hand it out again. For example, after rows 1, 2 and 3 are inserted and row 3 is
        // deleted, the next generated countryId is 4, not 3.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Countries` (`countryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `countryCode` TEXT NOT NULL)");
        // An INTEGER PRIMARY KEY is an alias for the rowid, so a lookup by cityId walks the
        // table's own b-tree and needs no separate index. As in Countries, AUTOINCREMENT keeps
        // freed ids from being reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Cities` (`cityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `city` TEXT NOT NULL)");
        // AppConfig holds two required settings, swipe_on_quote_details stored as INTEGER and
        // language_code as TEXT, plus thirteen nullable INTEGER sync_time_* columns. A row can
        // therefore exist before any sync has run, with each time left null. The id key has no
        // AUTOINCREMENT, so the caller supplies it, and writing the same id again targets the
        // existing row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppConfig` (`id` INTEGER NOT NULL, `swipe_on_quote_details` INTEGER NOT NULL, `language_code` TEXT NOT NULL, `sync_time_upcoming_events` INTEGER, `sync_time_latest_videos` INTEGER, `sync_time_latest_articles` INTEGER, `sync_time_spot_articles` INTEGER, `sync_time_sgx_banner` INTEGER, `sync_time_spotlight` INTEGER, `sync_time_twitter` INTEGER, `sync_time_meet_sadhguru` INTEGER, `sync_time_daily_wisdom_video` INTEGER, `sync_time_yt_playlist` INTEGER, `sync_time_nearby_programs` INTEGER, `sync_time_podcast` INTEGER, `sync_time_exclusive_preview` INTEGER, PRIMARY KEY(`id`))");
        // VideoEntity requires only contentId, title, shareUrl and videoUrl; the other twelve of
        // its sixteen columns accept null. Compared with this table, AudioEntity drops content,
        // swaps videoUrl for audioUrl and makes type NOT NULL. Code that copies rows between the
        // two cannot assume the same constraints.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoEntity` (`contentId` TEXT NOT NULL, `title` TEXT NOT NULL, `excerpt` TEXT, `content` TEXT, `shareUrl` TEXT NOT NULL, `langcode` TEXT, `type` TEXT, `createdOn` TEXT, `createdBy` TEXT, `postId` TEXT, `categoryId` TEXT, `categoryName` TEXT, `tagId` TEXT, `tagName` TEXT, `thumbUrl` TEXT, `videoUrl` TEXT NOT NULL, PRIMARY KEY(`contentId`))");
        // In AudioEntity, type is NOT NULL, unlike in VideoEntity. An audio row written with a
        // null type is rejected, while the same value is accepted for a video row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AudioEntity` (`contentId` TEXT NOT NULL, `title` TEXT NOT NULL, `excerpt` TEXT, `shareUrl` TEXT NOT NULL, `langcode` TEXT, `type` TEXT NOT NULL, `createdOn` TEXT, `createdBy` TEXT, `postId` TEXT, `categoryId` TEXT, `categoryName` TEXT, `tagId` TEXT, `tagName` TEXT, `thumbUrl` TEXT, `audioUrl` TEXT NOT NULL, PRIMARY KEY(`contentId`))");
        // ArticleEntity and SpotEntity declare the same fifteen columns with the same null rules.
        // In both, ten columns are NOT NULL and five are nullable: langcode, createdOn, postId,
        // categoryId and categoryName. Unlike VideoEntity, an article row needs excerpt, content,
        // createdBy, tagId, tagName and thumbUrl filled in.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ArticleEntity` (`contentId` TEXT NOT NULL, `title` TEXT NOT NULL, `excerpt` TEXT NOT NULL, `content` TEXT NOT NULL, `shareUrl` TEXT NOT NULL, `langcode` TEXT, `type` TEXT NOT NULL, `createdOn` TEXT, `createdBy` TEXT NOT NULL, `postId` TEXT, `categoryId` TEXT, `categoryName` TEXT, `tagId` TEXT NOT NULL, `tagName` TEXT NOT NULL, `thumbUrl` TEXT NOT NULL, PRIMARY KEY(`contentId`))");
        // MeetSadhguruEntity keeps seventeen columns and only programId is required.
        // SadhguruCompletion has the same columns minus type, and every one of them is NOT NULL
        // there. A MeetSadhguruEntity row with a null title therefore cannot be copied unchanged
        // into SadhguruCompletion, because that insert fails on title.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MeetSadhguruEntity` (`programId` TEXT NOT NULL, `type` TEXT, `time` TEXT, `date` TEXT, `title` TEXT, `gender` TEXT, `address` TEXT, `country` TEXT, `language` TEXT, `icon` TEXT, `addressTitle` TEXT, `programCategory` TEXT, `programUrl` TEXT, `isSadhguru` TEXT, `landingUrl` TEXT, `buttonLabel` TEXT, `descriptiveText` TEXT, PRIMARY KEY(`programId`))");
        // latitude and longitude are TEXT, so they come back as strings, and any SQL ordering on
        // them is textual. For example, '10.5' sorts before '9.1'. locationId is a caller-supplied
        // INTEGER key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserLocation` (`locationId` INTEGER NOT NULL, `currentCountry` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `currentCity` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, PRIMARY KEY(`locationId`))");
        // Program and IshaNearbyProgram share the same thirteen NOT NULL TEXT columns keyed by
        // programId. amount is TEXT here, so any sum or numeric comparison needs a conversion
        // outside SQL's plain text ordering.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Program` (`programId` TEXT NOT NULL, `address` TEXT NOT NULL, `addressTitle` TEXT NOT NULL, `amount` TEXT NOT NULL, `currency` TEXT NOT NULL, `date` TEXT NOT NULL, `icon` TEXT NOT NULL, `location` TEXT NOT NULL, `programCategory` TEXT NOT NULL, `programUrl` TEXT NOT NULL, `registerUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `titleExt` TEXT NOT NULL, PRIMARY KEY(`programId`))");
        // Every column of SadhguruCompletion is NOT NULL, including landingUrl, buttonLabel and
        // descriptiveText. An insert must give each a value, although an empty string is accepted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SadhguruCompletion` (`programId` TEXT NOT NULL, `address` TEXT NOT NULL, `country` TEXT NOT NULL, `time` TEXT NOT NULL, `gender` TEXT NOT NULL, `language` TEXT NOT NULL, `descriptiveText` TEXT NOT NULL, `isSadhguru` TEXT NOT NULL, `buttonLabel` TEXT NOT NULL, `addressTitle` TEXT NOT NULL, `date` TEXT NOT NULL, `icon` TEXT NOT NULL, `programCategory` TEXT NOT NULL, `programUrl` TEXT NOT NULL, `landingUrl` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`programId`))");
        // tweet.id is a caller-supplied INTEGER key, and twitter_media.tweet_id points at it. With
        // foreign keys on, a tweet row must exist before any media row naming it is inserted. The
        // counters and flags (retweetCount, favoriteCount, favorited, retweeted) are nullable
        // INTEGERs, so a missing value stays null rather than becoming 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tweet` (`id` INTEGER NOT NULL, `idStr` TEXT NOT NULL, `createdAt` TEXT, `full_text` TEXT, `source` TEXT, `retweetCount` INTEGER, `favoriteCount` INTEGER, `favorited` INTEGER, `retweeted` INTEGER, `lang` TEXT, PRIMARY KEY(`id`))");
        // TwitterToken is keyed by the tokenType text, so the table holds at most one accessToken
        // per type. Writing a second row with the same tokenType either clashes or, under OR
        // REPLACE, overwrites the stored token.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TwitterToken` (`tokenType` TEXT NOT NULL, `accessToken` TEXT NOT NULL, PRIMARY KEY(`tokenType`))");
        // The key is the media id, not tweet_id, so one tweet can own several media rows, for
        // example tweet 7 with media 70 and 71. With NO ACTION on delete and update and foreign
        // keys on, removing tweet 7, or changing its id, fails at the end of the statement while
        // media 70 still points at it, unless the check is deferred.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `twitter_media` (`tweet_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `mediaUrl` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`tweet_id`) REFERENCES `tweet`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // The index lets SQLite find child rows by tweet_id directly when it checks the foreign
        // key on deletes from tweet; without it each check scans twitter_media. Its name has to
        // stay index_twitter_media_tweet_id, because the twitter_media validation block expects an
        // index by that exact name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_twitter_media_tweet_id` ON `twitter_media` (`tweet_id`)");
        // TwitterUserInfo stands alone: no foreign key links it to tweet, so its rows are kept or
        // removed independently of any tweets. All seven columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TwitterUserInfo` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `screenName` TEXT NOT NULL, `location` TEXT NOT NULL, `description` TEXT NOT NULL, `url` TEXT NOT NULL, `profileImage` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The four presenceNMinButtonSelected columns are separate INTEGER flags, stored as 0 or
        // 1. Nothing in the table prevents several of them being 1 at the same time, so any rule
        // of a single selection has to be kept by the code that writes them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PresenceSettings` (`settingsId` INTEGER NOT NULL, `isPresenceAlarmChecked` INTEGER NOT NULL, `presence5MinButtonSelected` INTEGER NOT NULL, `presence10MinButtonSelected` INTEGER NOT NULL, `presence15MinButtonSelected` INTEGER NOT NULL, `presence20MinButtonSelected` INTEGER NOT NULL, PRIMARY KEY(`settingsId`))");
        // IshaNearbyProgram repeats Program's exact columns but is its own table. Clearing,
        // writing or validating one never affects the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IshaNearbyProgram` (`programId` TEXT NOT NULL, `address` TEXT NOT NULL, `addressTitle` TEXT NOT NULL, `amount` TEXT NOT NULL, `currency` TEXT NOT NULL, `date` TEXT NOT NULL, `icon` TEXT NOT NULL, `location` TEXT NOT NULL, `programCategory` TEXT NOT NULL, `programUrl` TEXT NOT NULL, `registerUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `titleExt` TEXT NOT NULL, PRIMARY KEY(`programId`))");
        // DailyWisdomVideoEntity has nine NOT NULL TEXT columns. PlaylistItem has the same layout
        // but names its image column thumb instead of thumbUrl, so a query written against one
        // table will not run unchanged against the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DailyWisdomVideoEntity` (`id` TEXT NOT NULL, `publishedAt` TEXT NOT NULL, `channelId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `channelTitle` TEXT NOT NULL, `playlistId` TEXT NOT NULL, `thumbUrl` TEXT NOT NULL, `videoId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Apart from the id, every YTPlaylist column is nullable. itemCount is INTEGER, so a
        // playlist with no count reads back null rather than 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `YTPlaylist` (`id` TEXT NOT NULL, `publishedAt` TEXT, `channelId` TEXT, `title` TEXT, `description` TEXT, `thumb` TEXT, `itemCount` INTEGER, PRIMARY KEY(`id`))");
        // playlistId is a plain NOT NULL column with no foreign key to YTPlaylist. Items can
        // therefore be stored for a playlist id that has no YTPlaylist row, and deleting a
        // playlist leaves its items in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlaylistItem` (`id` TEXT NOT NULL, `publishedAt` TEXT NOT NULL, `channelId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `thumb` TEXT NOT NULL, `channelTitle` TEXT NOT NULL, `playlistId` TEXT NOT NULL, `videoId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // SpotEntity repeats ArticleEntity's fifteen-column shape as a separate table, with its
        // own rows, validation block and tracker name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SpotEntity` (`contentId` TEXT NOT NULL, `title` TEXT NOT NULL, `excerpt` TEXT NOT NULL, `content` TEXT NOT NULL, `shareUrl` TEXT NOT NULL, `langcode` TEXT, `type` TEXT NOT NULL, `createdOn` TEXT, `createdBy` TEXT NOT NULL, `postId` TEXT, `categoryId` TEXT, `categoryName` TEXT, `tagId` TEXT NOT NULL, `tagName` TEXT NOT NULL, `thumbUrl` TEXT NOT NULL, PRIMARY KEY(`contentId`))");
        // Spotlight matches UpcomingEvent column for column, and the id TEXT key allows only one
        // row per id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Spotlight` (`id` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `detailUrl` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // All seven columns are INTEGER NOT NULL, with the six switches stored as 0 or 1. A
        // settings row has to be written in full, because no switch may be left null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationSettingsEntity` (`settingsId` INTEGER NOT NULL, `isNotificationsSwitchChecked` INTEGER NOT NULL, `newVideosChecked` INTEGER NOT NULL, `newArticlesChecked` INTEGER NOT NULL, `newPodcastsChecked` INTEGER NOT NULL, `dmqChecked` INTEGER NOT NULL, `announcementsChecked` INTEGER NOT NULL, PRIMARY KEY(`settingsId`))");
        // DownloadConfig holds one row per entryId. downloadId is an INTEGER NOT NULL, so a row
        // has to carry some id even before any download has been queued. downloadStatus and
        // downloadFilePath are required TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadConfig` (`entryId` TEXT NOT NULL, `downloadId` INTEGER NOT NULL, `downloadStatus` TEXT NOT NULL, `downloadFilePath` TEXT NOT NULL, `language` TEXT NOT NULL, PRIMARY KEY(`entryId`))");
        // In Login, oSet is INTEGER, while LoginUser and IEOGetVideo declare oSet as TEXT. The
        // validation blocks expect exactly these types, so they must not be unified in one place
        // only. currency, msg, eDate and lng are the only nullable columns here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Login` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, `cId` TEXT NOT NULL, `cInfo` TEXT NOT NULL, `oSet` INTEGER NOT NULL, `introVideo` TEXT NOT NULL, `startDate` TEXT NOT NULL, `currency` TEXT, `token` TEXT NOT NULL, `msg` TEXT, `eDate` TEXT, `lng` TEXT, PRIMARY KEY(`id`))");
        // LoginUser has thirty columns: twenty-nine NOT NULL TEXT plus cExpired as INTEGER NOT
        // NULL. Every insert must supply all thirty values, although empty strings are accepted
        // for the text columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LoginUser` (`id` TEXT NOT NULL, `add1` TEXT NOT NULL, `add2` TEXT NOT NULL, `cId` TEXT NOT NULL, `cInf` TEXT NOT NULL, `city` TEXT NOT NULL, `cmeUser` TEXT NOT NULL, `company` TEXT NOT NULL, `corpUser` TEXT NOT NULL, `country` TEXT NOT NULL, `custType` TEXT NOT NULL, `eDate` TEXT NOT NULL, `eMail` TEXT NOT NULL, `fname` TEXT NOT NULL, `introVideo` TEXT NOT NULL, `lname` TEXT NOT NULL, `oSet` TEXT NOT NULL, `pPhone` TEXT NOT NULL, `profession` TEXT NOT NULL, `sDate` TEXT NOT NULL, `sPhone` TEXT NOT NULL, `sex` TEXT NOT NULL, `shamReg` TEXT NOT NULL, `state` TEXT NOT NULL, `status` TEXT NOT NULL, `surMode` TEXT NOT NULL, `surveyUser` TEXT NOT NULL, `tCred` TEXT NOT NULL, `zip` TEXT NOT NULL, `cExpired` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // videoEntryId is an AUTOINCREMENT surrogate key, and nothing makes id or cId unique. The
        // same video can therefore be stored in several rows, each with its own videoEntryId.
        // captionId and english are the only nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IEOGetVideo` (`videoEntryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `cId` TEXT NOT NULL, `vURL` TEXT NOT NULL, `mediaId` TEXT NOT NULL, `oSet` TEXT NOT NULL, `captionId` INTEGER, `english` TEXT)");
        // Five question and answer pairs sit in fixed columns, que1 to que5 and ans1 to ans5, all
        // NOT NULL. A sixth pair would need new columns and a new schema version. The table name
        // must match exactly in its CREATE, DROP, validation, tracker and DELETE strings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IEOAssigment` (`assignment_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `que1` TEXT NOT NULL, `que2` TEXT NOT NULL, `que3` TEXT NOT NULL, `que4` TEXT NOT NULL, `que5` TEXT NOT NULL, `ans1` TEXT NOT NULL, `ans2` TEXT NOT NULL, `ans3` TEXT NOT NULL, `ans4` TEXT NOT NULL, `ans5` TEXT NOT NULL, `status` TEXT NOT NULL, `cId` TEXT NOT NULL)");
        // IEOLoginConfig is keyed by a caller-supplied INTEGER id, and all five columns are NOT
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IEOLoginConfig` (`id` INTEGER NOT NULL, `email` TEXT NOT NULL, `password` TEXT NOT NULL, `passwordString` TEXT NOT NULL, `passCode` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // IEOLoginConfigV2 is a separate table from IEOLoginConfig. It carries tokenId and
        // profileId where the other has password and passwordString, so rows in one are invisible
        // to queries on the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IEOLoginConfigV2` (`id` INTEGER NOT NULL, `email` TEXT NOT NULL, `tokenId` TEXT NOT NULL, `profileId` TEXT NOT NULL, `passCode` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The id is generated with AUTOINCREMENT, and question, answer and type are all required.
        // Nothing prevents the same question being stored twice under different ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IEOFaq` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question` TEXT NOT NULL, `answer` TEXT NOT NULL, `type` TEXT NOT NULL)");
        // The id is caller-supplied, not generated, and isCompleted is INTEGER NOT NULL, stored as
        // 0 or 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IEOAssignmentStatus` (`id` INTEGER NOT NULL, `cId` TEXT NOT NULL, `isCompleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // ttId is the TEXT key. ttExpdt and ttFavorite are nullable TEXT, so a favourite marker is
        // a string or null, not 0 or 1. isWatched is a required INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TTVideo` (`ttId` TEXT NOT NULL, `id` TEXT NOT NULL, `cId` TEXT NOT NULL, `ttQues` TEXT NOT NULL, `ttUrl` TEXT NOT NULL, `ttDur` TEXT NOT NULL, `ttView` TEXT NOT NULL, `ttCred` TEXT NOT NULL, `ttExpdt` TEXT, `ttFavorite` TEXT, `isWatched` INTEGER NOT NULL, PRIMARY KEY(`ttId`))");
        // The key column is named _id. totalCount and watchedCount are nullable INTEGERs, so a
        // class with no counts yet reads back null for both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TTClass` (`_id` INTEGER NOT NULL, `className` TEXT NOT NULL, `isEnable` INTEGER NOT NULL, `totalCount` INTEGER, `watchedCount` INTEGER, PRIMARY KEY(`_id`))");
        // IEOAnimConfig and AppAnimConfig share the same two-column shape, keyed by animKey TEXT
        // with a required INTEGER startAnimation, but they are independent tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IEOAnimConfig` (`animKey` TEXT NOT NULL, `startAnimation` INTEGER NOT NULL, PRIMARY KEY(`animKey`))");
        // WallpaperData is keyed by categoryName, and its eight categoryName_* columns are all NOT
        // NULL, so an insert must supply every one of them. imageList and unseenImageList are
        // nullable TEXT, so a list has to reach SQL already encoded as a single string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WallpaperData` (`categoryName` TEXT NOT NULL, `coverImage` TEXT, `imageList` TEXT, `categoryName_en` TEXT NOT NULL, `categoryName_hi` TEXT NOT NULL, `categoryName_mr` TEXT NOT NULL, `categoryName_gu` TEXT NOT NULL, `categoryName_ml` TEXT NOT NULL, `categoryName_ta` TEXT NOT NULL, `categoryName_te` TEXT NOT NULL, `categoryName_kn` TEXT NOT NULL, `newlyAdded` INTEGER, `categoryNameTranslated` TEXT, `unseenImageList` TEXT, PRIMARY KEY(`categoryName`))");
        // The id is AUTOINCREMENT, and status, serverURL and list are all required TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WallpaperEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT NOT NULL, `serverURL` TEXT NOT NULL, `list` TEXT NOT NULL)");
        // LiveStream uses snake_case column names such as share_url, created_on and video_url,
        // unlike VideoEntity's camelCase names. A query copied between the two tables has to be
        // renamed column by column. created_on and video_url are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LiveStream` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `excerpt` TEXT NOT NULL, `content` TEXT, `share_url` TEXT, `langcode` TEXT, `type` TEXT NOT NULL, `created_on` TEXT NOT NULL, `created_by` TEXT, `post_id` TEXT, `category_id` TEXT, `category_name` TEXT, `tag_id` TEXT, `tag_name` TEXT, `rt_wp_rest_thumbnail` TEXT, `video_url` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // content_id is TEXT here, while CarosalMahashivratriEntity declares its content_id as
        // INTEGER. type, created_on, created_by and thumbnail are the required columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchEntity` (`content_id` TEXT NOT NULL, `title` TEXT, `excerpt` TEXT, `content` TEXT, `share_url` TEXT, `langcode` TEXT, `type` TEXT NOT NULL, `created_on` TEXT NOT NULL, `created_by` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `video_url` TEXT, `audio_url` TEXT, PRIMARY KEY(`content_id`))");
        // The id is AUTOINCREMENT, and nothing is unique on keyword. Searching the same keyword
        // twice in the same lang can therefore store two rows, for example ids 5 and 6.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistoryEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT NOT NULL, `lang` TEXT NOT NULL)");
        // AppAnimConfig has the same shape as IEOAnimConfig: one row per animKey, with a required
        // INTEGER startAnimation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppAnimConfig` (`animKey` TEXT NOT NULL, `startAnimation` INTEGER NOT NULL, PRIMARY KEY(`animKey`))");
        // sID is the generated key, while id is an ordinary NOT NULL INTEGER with no uniqueness.
        // Two rows with id 3 can coexist, told apart only by their sID.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShortcutEntity` (`sID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `shortcutName` TEXT NOT NULL, `imageUrl` TEXT, `androidTarget` TEXT, `iosTarget` TEXT, `en` TEXT, `hi` TEXT, `ta` TEXT, `te` TEXT, `kn` TEXT, `mr` TEXT, `ml` TEXT, `gu` TEXT)");
        // MeditationTab holds eight language pairs of image and blog URL columns, all nullable,
        // under an AUTOINCREMENT id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MeditationTab` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taImageUrl` TEXT, `taBlogUrl` TEXT, `teImageUrl` TEXT, `teBlogUrl` TEXT, `enImageUrl` TEXT, `enBlogUrl` TEXT, `guImageUrl` TEXT, `guBlogUrl` TEXT, `hiImageUrl` TEXT, `hiBlogUrl` TEXT, `knImageUrl` TEXT, `knBlogUrl` TEXT, `mlImageUrl` TEXT, `mlBlogUrl` TEXT, `mrImageUrl` TEXT, `mrBlogUrl` TEXT)");
        // pullToRefreshEntity has one row per refreshId, with refreshNow as a required INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pullToRefreshEntity` (`refreshId` INTEGER NOT NULL, `refreshNow` INTEGER NOT NULL, PRIMARY KEY(`refreshId`))");
        // pullToRefreshActiveCounter also uses refreshId as its key, but no foreign key ties it to
        // pullToRefreshEntity. Each table can hold ids the other lacks.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pullToRefreshActiveCounter` (`refreshId` INTEGER NOT NULL, `activeCounter` INTEGER NOT NULL, PRIMARY KEY(`refreshId`))");
        // Only id is required, and every other column is nullable. offerActive, offerPrice, pgmFee
        // and redirect are INTEGER, while the remaining columns are TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IEOPricingDataEntity` (`id` INTEGER NOT NULL, `backend` TEXT, `offerActive` INTEGER, `offerDesc` TEXT, `offerPrice` INTEGER, `paymentProcessor` TEXT, `paymentRedirect` TEXT, `pgmCurr` TEXT, `pgmFee` INTEGER, `pmtCurrSym` TEXT, `redirect` INTEGER, `register_url` TEXT, `pgmLang` TEXT, `country` TEXT, `email` TEXT, `phone` TEXT, PRIMARY KEY(`id`))");
        // id is the INTEGER key, and profileId is a separate required TEXT column with no
        // uniqueness of its own. Two rows may therefore carry the same profileId under different
        // ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SSOProfile` (`id` INTEGER NOT NULL, `createdBy` TEXT, `createdDate` TEXT, `lastModifiedBy` TEXT, `lastModifiedDate` TEXT, `profileId` TEXT NOT NULL, `email` TEXT, `firstName` TEXT, `lastName` TEXT, `preferredName` TEXT, `profilePic` TEXT, `gender` TEXT, `dob` TEXT, `countryOfResidence` TEXT, `phone_country_code` TEXT, `phone_number` TEXT, `whatapp_country_code` TEXT, `whatapp_number` TEXT, PRIMARY KEY(`id`))");
        // token, profileId and refreshToken are required, and providerId may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SSOToken` (`id` INTEGER NOT NULL, `token` TEXT NOT NULL, `profileId` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `providerId` TEXT, PRIMARY KEY(`id`))");
        // amount is the only REAL column in the whole schema, and the validation block expects
        // REAL for it. errorCode and error_code are two distinct columns, so writing one leaves
        // the other unchanged.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SESubscription` (`id` INTEGER NOT NULL, `message` TEXT, `status` TEXT, `errorCode` TEXT, `amount` REAL, `currency` TEXT, `frequency` TEXT, `packageName` TEXT, `productName` TEXT, `renewalDate` TEXT, `cancelDate` TEXT, `userstatus` TEXT, `subscriptionstatus` TEXT, `error_code` TEXT, `error_reason` TEXT, `error` TEXT, `error_level` TEXT, `error_title` TEXT, `cancelReason` TEXT, `subscription_request_id` TEXT, `trial_startdate` TEXT, `trial_days` TEXT, PRIMARY KEY(`id`))");
        // The id is AUTOINCREMENT, and all four other columns are required, with isVisible stored
        // as 0 or 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ExclusivePreviewEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isVisible` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `ctaUrl` TEXT NOT NULL, `screenTitle` TEXT NOT NULL)");
        // content_id is an INTEGER key here, unlike the TEXT content_id of SearchEntity. Every
        // other column is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CarosalMahashivratriEntity` (`content_id` INTEGER NOT NULL, `title` TEXT, `excerpt` TEXT, `content` TEXT, `share_url` TEXT, `langcode` TEXT, `type` TEXT, `created_on` TEXT, `created_by` TEXT, `post_id` TEXT, `category_id` TEXT, `category_name` TEXT, `_wp_rest_thumbnail` TEXT, `video_url` TEXT, `audio_url` TEXT, PRIMARY KEY(`content_id`))");
        // offer_id is the TEXT key, and the start and end dates are nullable TEXT, so date
        // comparisons in SQL are textual.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfferData` (`offer_id` TEXT NOT NULL, `offer_start_date` TEXT, `offer_end_date` TEXT, `offer_status` TEXT, `offer_name` TEXT, PRIMARY KEY(`offer_id`))");
        // Only id is required, and profileId is nullable with no foreign key to SSOProfile.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserConsentEntity` (`id` INTEGER NOT NULL, `createdBy` TEXT, `createdDate` TEXT, `lastModifiedBy` TEXT, `lastModifiedDate` TEXT, `legalEntity` TEXT, `grantedAt` TEXT, `grantStatus` TEXT, `profileId` TEXT, PRIMARY KEY(`id`))");
        // isMeditatior and updatedAt are both INTEGER NOT NULL, so a row must carry a timestamp
        // value as soon as it is written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GlobalMeditatorEntity` (`id` INTEGER NOT NULL, `isMeditatior` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table is created after the entity tables. dropAllTables leaves it in place,
        // so IF NOT EXISTS keeps the surviving table after a destructive rebuild.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE against a fixed id means that running createAllTables again, as after
        // a destructive rebuild, overwrites the one identity row rather than adding a second.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0cb4772a5ab0271b3f4a8db65f66b868')");
      }

      // Room runs this when it falls back to a destructive rebuild instead of migrating.
      // RoomOpenHelper then calls createAllTables, so the file ends with empty tables in the
      // current shape. IF EXISTS keeps a table that an older version never had from raising an
      // error, and dropping a table also drops its indices, such as index_twitter_media_tweet_id.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Quote`");
        _db.execSQL("DROP TABLE IF EXISTS `UpcomingEvent`");
        _db.execSQL("DROP TABLE IF EXISTS `Countries`");
        _db.execSQL("DROP TABLE IF EXISTS `Cities`");
        _db.execSQL("DROP TABLE IF EXISTS `AppConfig`");
        _db.execSQL("DROP TABLE IF EXISTS `VideoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AudioEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ArticleEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `MeetSadhguruEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `UserLocation`");
        _db.execSQL("DROP TABLE IF EXISTS `Program`");
        _db.execSQL("DROP TABLE IF EXISTS `SadhguruCompletion`");
        _db.execSQL("DROP TABLE IF EXISTS `tweet`");
        _db.execSQL("DROP TABLE IF EXISTS `TwitterToken`");
        _db.execSQL("DROP TABLE IF EXISTS `twitter_media`");
        _db.execSQL("DROP TABLE IF EXISTS `TwitterUserInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `PresenceSettings`");
        _db.execSQL("DROP TABLE IF EXISTS `IshaNearbyProgram`");
        _db.execSQL("DROP TABLE IF EXISTS `DailyWisdomVideoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `YTPlaylist`");
        _db.execSQL("DROP TABLE IF EXISTS `PlaylistItem`");
        _db.execSQL("DROP TABLE IF EXISTS `SpotEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `Spotlight`");
        _db.execSQL("DROP TABLE IF EXISTS `NotificationSettingsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DownloadConfig`");
        _db.execSQL("DROP TABLE IF EXISTS `Login`");
        _db.execSQL("DROP TABLE IF EXISTS `LoginUser`");
        _db.execSQL("DROP TABLE IF EXISTS `IEOGetVideo`");
        _db.execSQL("DROP TABLE IF EXISTS `IEOAssigment`");
        _db.execSQL("DROP TABLE IF EXISTS `IEOLoginConfig`");
        _db.execSQL("DROP TABLE IF EXISTS `IEOLoginConfigV2`");
        _db.execSQL("DROP TABLE IF EXISTS `IEOFaq`");
        _db.execSQL("DROP TABLE IF EXISTS `IEOAssignmentStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `TTVideo`");
        _db.execSQL("DROP TABLE IF EXISTS `TTClass`");
        _db.execSQL("DROP TABLE IF EXISTS `IEOAnimConfig`");
        _db.execSQL("DROP TABLE IF EXISTS `WallpaperData`");
        _db.execSQL("DROP TABLE IF EXISTS `WallpaperEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `LiveStream`");
        _db.execSQL("DROP TABLE IF EXISTS `SearchEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SearchHistoryEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AppAnimConfig`");
        _db.execSQL("DROP TABLE IF EXISTS `ShortcutEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `MeditationTab`");
        _db.execSQL("DROP TABLE IF EXISTS `pullToRefreshEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `pullToRefreshActiveCounter`");
        _db.execSQL("DROP TABLE IF EXISTS `IEOPricingDataEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SSOProfile`");
        _db.execSQL("DROP TABLE IF EXISTS `SSOToken`");
        _db.execSQL("DROP TABLE IF EXISTS `SESubscription`");
        _db.execSQL("DROP TABLE IF EXISTS `ExclusivePreviewEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CarosalMahashivratriEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `OfferData`");
        _db.execSQL("DROP TABLE IF EXISTS `UserConsentEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `GlobalMeditatorEntity`");
        // mCallbacks is null when the builder registered no callbacks. Each callback gets
        // onDestructiveMigration in registration order, after every table is gone but before
        // createAllTables has rebuilt them. A callback therefore cannot write to any table at this
        // point.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // On a brand-new file RoomOpenHelper has already run createAllTables and written the
        // identity row before calling this. A callback here can insert seed rows, and it does not
        // run again on later opens of the same file.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The tracker is set up on the opened database; without it no LiveData query is ever told
      // that its tables changed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // SQLite leaves foreign-key enforcement off on each new connection, so it is switched on
        // at every open rather than once in createAllTables. From here on, inserting a
        // twitter_media row with tweet_id 9 fails unless a tweet row with id 9 exists.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        // The callbacks run last, after foreign keys and the tracker are active, so any query they
        // issue is enforced and observed like any other.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // RoomOpenHelper calls this after applying migrations, and also when it creates tables in a
      // file that already held some. A false result makes the helper raise an error carrying the
      // Expected and Found text, so the database will not open with a table shape that differs
      // from the one declared here.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Tables are checked one by one, starting with Quote, and the method returns at the first
        // mismatch, so a run reports only one table even if several differ. For each table it
        // builds the expected columns, foreign keys and indices, reads the real ones, and compares
        // them. The HashMap capacity equals the column count, seven for Quote.
        final HashMap<String, TableInfo.Column> _columnsQuote = new HashMap<>(7);
        // The six Column arguments are name, declared type, notNull, primary-key position, default
        // value and origin. Position 1 marks the only key column and 0 every other, null means no
        // DEFAULT clause is expected, and the last argument 1 marks a column taken from the entity
        // definition. Here id is TEXT, notNull true and position 1, matching the CREATE statement.
        _columnsQuote.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsQuote.put("imageName", new TableInfo.Column("imageName", "TEXT", true, 0, null, 1));
        _columnsQuote.put("engText", new TableInfo.Column("engText", "TEXT", true, 0, null, 1));
        _columnsQuote.put("langText", new TableInfo.Column("langText", "TEXT", true, 0, null, 1));
        _columnsQuote.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsQuote.put("showSignature", new TableInfo.Column("showSignature", "TEXT", true, 0, null, 1));
        _columnsQuote.put("announcement", new TableInfo.Column("announcement", "TEXT", true, 0, null, 1));
        // Quote declares no foreign keys and no indices, so both sets are empty. The comparison
        // then expects the live table to show none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuote = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesQuote = new HashSet<>(0);
        final TableInfo _infoQuote = new TableInfo("Quote", _columnsQuote, _foreignKeysQuote, _indicesQuote);
        // TableInfo.read asks the open file for the table's present columns, foreign keys and
        // indices. For a table that does not exist it finds no columns, which never equals the
        // expected info, so a missing Quote table also fails here.
        final TableInfo _existingQuote = TableInfo.read(_db, "Quote");
        if (! _infoQuote.equals(_existingQuote)) {
          // The message names the table, then the entity class in parentheses, then both shapes.
          // For example, a file whose Quote lacks announcement reports Expected with seven columns
          // and Found with six. Only this first failing table is reported.
          return new RoomOpenHelper.ValidationResult(false, "Quote(com.zallator.isha.database.entity.Quote).\n"
                  + " Expected:\n" + _infoQuote + "\n"
                  + " Found:\n" + _existingQuote);
        }
        // UpcomingEvent expects three TEXT columns, all notNull, with id at key position 1 and
        // nothing else, exactly as declared in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsUpcomingEvent = new HashMap<>(3);
        _columnsUpcomingEvent.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsUpcomingEvent.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
        _columnsUpcomingEvent.put("detailUrl", new TableInfo.Column("detailUrl", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpcomingEvent = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesUpcomingEvent = new HashSet<>(0);
        final TableInfo _infoUpcomingEvent = new TableInfo("UpcomingEvent", _columnsUpcomingEvent, _foreignKeysUpcomingEvent, _indicesUpcomingEvent);
        final TableInfo _existingUpcomingEvent = TableInfo.read(_db, "UpcomingEvent");
        if (! _infoUpcomingEvent.equals(_existingUpcomingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "UpcomingEvent(com.zallator.isha.database.entity.UpcomingEvent).\n"
                  + " Expected:\n" + _infoUpcomingEvent + "\n"
                  + " Found:\n" + _existingUpcomingEvent);
        }
        // countryId is expected as INTEGER, notNull, key position 1. AUTOINCREMENT is not part of
        // the expected column info, so the check sees only the type, the null rule and the key
        // position.
        final HashMap<String, TableInfo.Column> _columnsCountries = new HashMap<>(2);
        _columnsCountries.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 1, null, 1));
        _columnsCountries.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountries = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesCountries = new HashSet<>(0);
        final TableInfo _infoCountries = new TableInfo("Countries", _columnsCountries, _foreignKeysCountries, _indicesCountries);
        final TableInfo _existingCountries = TableInfo.read(_db, "Countries");
        if (! _infoCountries.equals(_existingCountries)) {
          return new RoomOpenHelper.ValidationResult(false, "Countries(com.zallator.isha.database.entity.Countries).\n"
                  + " Expected:\n" + _infoCountries + "\n"
                  + " Found:\n" + _existingCountries);
        }
        // Cities is checked the same way as Countries: two columns, cityId as the INTEGER key and
        // city as required TEXT, with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsCities = new HashMap<>(2);
        _columnsCities.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 1, null, 1));
        _columnsCities.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCities = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesCities = new HashSet<>(0);
        final TableInfo _infoCities = new TableInfo("Cities", _columnsCities, _foreignKeysCities, _indicesCities);
        final TableInfo _existingCities = TableInfo.read(_db, "Cities");
        if (! _infoCities.equals(_existingCities)) {
          return new RoomOpenHelper.ValidationResult(false, "Cities(com.zallator.isha.database.entity.Cities).\n"
                  + " Expected:\n" + _infoCities + "\n"
                  + " Found:\n" + _existingCities);
        }
        // AppConfig expects sixteen columns, thirteen of them with notNull false. If an older file
        // held sync_time_podcast as NOT NULL, equals would fail on that single column even though
        // its type matches.
        final HashMap<String, TableInfo.Column> _columnsAppConfig = new HashMap<>(16);
        _columnsAppConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAppConfig.put("swipe_on_quote_details", new TableInfo.Column("swipe_on_quote_details", "INTEGER", true, 0, null, 1));
        _columnsAppConfig.put("language_code", new TableInfo.Column("language_code", "TEXT", true, 0, null, 1));
        _columnsAppConfig.put("sync_time_upcoming_events", new TableInfo.Column("sync_time_upcoming_events", "INTEGER", false, 0, null, 1));
        _columnsAppConfig.put("sync_time_latest_videos", new TableInfo.Column("sync_time_latest_videos", "INTEGER", false, 0, null, 1));
        _columnsAppConfig.put("sync_time_latest_articles", new TableInfo.Column("sync_time_latest_articles", "INTEGER", false, 0, null, 1));
        _columnsAppConfig.put("sync_time_spot_articles", new TableInfo.Column("sync_time_spot_articles", "INTEGER", false, 0, null, 1));
        _columnsAppConfig.put("sync_time_sgx_banner", new TableInfo.Column("sync_time_sgx_banner", "INTEGER", false, 0, null, 1));
        _columnsAppConfig.put("sync_time_spotlight", new TableInfo.Column("sync_time_spotlight", "INTEGER", false, 0, null, 1));
        _columnsAppConfig.put("sync_time_twitter", new TableInfo.Column("sync_time_twitter", "INTEGER", false, 0, null, 1));
        _columnsAppConfig.put("sync_time_meet_sadhguru", new TableInfo.Column("sync_time_meet_sadhguru", "INTEGER", false, 0, null, 1));
        _columnsAppConfig.put("sync_time_daily_wisdom_video", new TableInfo.Column("sync_time_daily_wisdom_video", "INTEGER", false, 0, null, 1));
        _columnsAppConfig.put("sync_time_yt_playlist", new TableInfo.Column("sync_time_yt_playlist", "INTEGER", false, 0, null, 1));
        _columnsAppConfig.put("sync_time_nearby_programs", new TableInfo.Column("sync_time_nearby_programs", "INTEGER", false, 0, null, 1));
        _columnsAppConfig.put("sync_time_podcast", new TableInfo.Column("sync_time_podcast", "INTEGER", false, 0, null, 1));
        _columnsAppConfig.put("sync_time_exclusive_preview", new TableInfo.Column("sync_time_exclusive_preview", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppConfig = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesAppConfig = new HashSet<>(0);
        final TableInfo _infoAppConfig = new TableInfo("AppConfig", _columnsAppConfig, _foreignKeysAppConfig, _indicesAppConfig);
        final TableInfo _existingAppConfig = TableInfo.read(_db, "AppConfig");
        if (! _infoAppConfig.equals(_existingAppConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "AppConfig(com.zallator.isha.database.entity.AppConfig).\n"
                  + " Expected:\n" + _infoAppConfig + "\n"
                  + " Found:\n" + _existingAppConfig);
        }
        // VideoEntity expects sixteen columns. The four with notNull true are contentId, title,
        // shareUrl and videoUrl, mirroring the CREATE statement, so relaxing a null rule there
        // without changing it here fails validation on the next open.
        final HashMap<String, TableInfo.Column> _columnsVideoEntity = new HashMap<>(16);
        _columnsVideoEntity.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 1, null, 1));
        _columnsVideoEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsVideoEntity.put("excerpt", new TableInfo.Column("excerpt", "TEXT", false, 0, null, 1));
        _columnsVideoEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsVideoEntity.put("shareUrl", new TableInfo.Column("shareUrl", "TEXT", true, 0, null, 1));
        _columnsVideoEntity.put("langcode", new TableInfo.Column("langcode", "TEXT", false, 0, null, 1));
        _columnsVideoEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsVideoEntity.put("createdOn", new TableInfo.Column("createdOn", "TEXT", false, 0, null, 1));
        _columnsVideoEntity.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, 1));
        _columnsVideoEntity.put("postId", new TableInfo.Column("postId", "TEXT", false, 0, null, 1));
        _columnsVideoEntity.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsVideoEntity.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsVideoEntity.put("tagId", new TableInfo.Column("tagId", "TEXT", false, 0, null, 1));
        _columnsVideoEntity.put("tagName", new TableInfo.Column("tagName", "TEXT", false, 0, null, 1));
        _columnsVideoEntity.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", false, 0, null, 1));
        _columnsVideoEntity.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoEntity = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesVideoEntity = new HashSet<>(0);
        final TableInfo _infoVideoEntity = new TableInfo("VideoEntity", _columnsVideoEntity, _foreignKeysVideoEntity, _indicesVideoEntity);
        final TableInfo _existingVideoEntity = TableInfo.read(_db, "VideoEntity");
        if (! _infoVideoEntity.equals(_existingVideoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoEntity(com.zallator.isha.database.entity.VideoEntity).\n"
                  + " Expected:\n" + _infoVideoEntity + "\n"
                  + " Found:\n" + _existingVideoEntity);
        }
        // AudioEntity expects fifteen columns, with no content column. A leftover content column
        // in an older file would make the column maps differ and fail this block.
        final HashMap<String, TableInfo.Column> _columnsAudioEntity = new HashMap<>(15);
        _columnsAudioEntity.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 1, null, 1));
        _columnsAudioEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsAudioEntity.put("excerpt", new TableInfo.Column("excerpt", "TEXT", false, 0, null, 1));
        _columnsAudioEntity.put("shareUrl", new TableInfo.Column("shareUrl", "TEXT", true, 0, null, 1));
        _columnsAudioEntity.put("langcode", new TableInfo.Column("langcode", "TEXT", false, 0, null, 1));
        // type is expected notNull true in AudioEntity, while the VideoEntity block expects false
        // for the same column name. Each block follows its own CREATE statement.
        _columnsAudioEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsAudioEntity.put("createdOn", new TableInfo.Column("createdOn", "TEXT", false, 0, null, 1));
        _columnsAudioEntity.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, 1));
        _columnsAudioEntity.put("postId", new TableInfo.Column("postId", "TEXT", false, 0, null, 1));
        _columnsAudioEntity.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsAudioEntity.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsAudioEntity.put("tagId", new TableInfo.Column("tagId", "TEXT", false, 0, null, 1));
        _columnsAudioEntity.put("tagName", new TableInfo.Column("tagName", "TEXT", false, 0, null, 1));
        _columnsAudioEntity.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", false, 0, null, 1));
        _columnsAudioEntity.put("audioUrl", new TableInfo.Column("audioUrl", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudioEntity = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesAudioEntity = new HashSet<>(0);
        final TableInfo _infoAudioEntity = new TableInfo("AudioEntity", _columnsAudioEntity, _foreignKeysAudioEntity, _indicesAudioEntity);
        final TableInfo _existingAudioEntity = TableInfo.read(_db, "AudioEntity");
        if (! _infoAudioEntity.equals(_existingAudioEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AudioEntity(com.zallator.isha.database.entity.AudioEntity).\n"
                  + " Expected:\n" + _infoAudioEntity + "\n"
                  + " Found:\n" + _existingAudioEntity);
        }
        // ArticleEntity expects ten notNull columns out of fifteen. A nullable tagId in an older
        // file is enough to fail here.
        final HashMap<String, TableInfo.Column> _columnsArticleEntity = new HashMap<>(15);
        _columnsArticleEntity.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 1, null, 1));
        _columnsArticleEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsArticleEntity.put("excerpt", new TableInfo.Column("excerpt", "TEXT", true, 0, null, 1));
        _columnsArticleEntity.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsArticleEntity.put("shareUrl", new TableInfo.Column("shareUrl", "TEXT", true, 0, null, 1));
        _columnsArticleEntity.put("langcode", new TableInfo.Column("langcode", "TEXT", false, 0, null, 1));
        _columnsArticleEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsArticleEntity.put("createdOn", new TableInfo.Column("createdOn", "TEXT", false, 0, null, 1));
        _columnsArticleEntity.put("createdBy", new TableInfo.Column("createdBy", "TEXT", true, 0, null, 1));
        _columnsArticleEntity.put("postId", new TableInfo.Column("postId", "TEXT", false, 0, null, 1));
        _columnsArticleEntity.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsArticleEntity.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsArticleEntity.put("tagId", new TableInfo.Column("tagId", "TEXT", true, 0, null, 1));
        _columnsArticleEntity.put("tagName", new TableInfo.Column("tagName", "TEXT", true, 0, null, 1));
        _columnsArticleEntity.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleEntity = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesArticleEntity = new HashSet<>(0);
        final TableInfo _infoArticleEntity = new TableInfo("ArticleEntity", _columnsArticleEntity, _foreignKeysArticleEntity, _indicesArticleEntity);
        final TableInfo _existingArticleEntity = TableInfo.read(_db, "ArticleEntity");
        if (! _infoArticleEntity.equals(_existingArticleEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ArticleEntity(com.zallator.isha.database.entity.ArticleEntity).\n"
                  + " Expected:\n" + _infoArticleEntity + "\n"
                  + " Found:\n" + _existingArticleEntity);
        }
        // MeetSadhguruEntity expects seventeen columns, all nullable except programId at key
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsMeetSadhguruEntity = new HashMap<>(17);
        _columnsMeetSadhguruEntity.put("programId", new TableInfo.Column("programId", "TEXT", true, 1, null, 1));
        _columnsMeetSadhguruEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsMeetSadhguruEntity.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
        _columnsMeetSadhguruEntity.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsMeetSadhguruEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsMeetSadhguruEntity.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsMeetSadhguruEntity.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsMeetSadhguruEntity.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsMeetSadhguruEntity.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
        _columnsMeetSadhguruEntity.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsMeetSadhguruEntity.put("addressTitle", new TableInfo.Column("addressTitle", "TEXT", false, 0, null, 1));
        _columnsMeetSadhguruEntity.put("programCategory", new TableInfo.Column("programCategory", "TEXT", false, 0, null, 1));
        _columnsMeetSadhguruEntity.put("programUrl", new TableInfo.Column("programUrl", "TEXT", false, 0, null, 1));
        _columnsMeetSadhguruEntity.put("isSadhguru", new TableInfo.Column("isSadhguru", "TEXT", false, 0, null, 1));
        _columnsMeetSadhguruEntity.put("landingUrl", new TableInfo.Column("landingUrl", "TEXT", false, 0, null, 1));
        _columnsMeetSadhguruEntity.put("buttonLabel", new TableInfo.Column("buttonLabel", "TEXT", false, 0, null, 1));
        _columnsMeetSadhguruEntity.put("descriptiveText", new TableInfo.Column("descriptiveText", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeetSadhguruEntity = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesMeetSadhguruEntity = new HashSet<>(0);
        final TableInfo _infoMeetSadhguruEntity = new TableInfo("MeetSadhguruEntity", _columnsMeetSadhguruEntity, _foreignKeysMeetSadhguruEntity, _indicesMeetSadhguruEntity);
        final TableInfo _existingMeetSadhguruEntity = TableInfo.read(_db, "MeetSadhguruEntity");
        if (! _infoMeetSadhguruEntity.equals(_existingMeetSadhguruEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MeetSadhguruEntity(com.zallator.isha.database.entity.MeetSadhguruEntity).\n"
                  + " Expected:\n" + _infoMeetSadhguruEntity + "\n"
                  + " Found:\n" + _existingMeetSadhguruEntity);
        }
        // UserLocation expects latitude and longitude as TEXT. A file that stored them as REAL
        // would fail this check.
        final HashMap<String, TableInfo.Column> _columnsUserLocation = new HashMap<>(6);
        _columnsUserLocation.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 1, null, 1));
        _columnsUserLocation.put("currentCountry", new TableInfo.Column("currentCountry", "TEXT", true, 0, null, 1));
        _columnsUserLocation.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, 1));
        _columnsUserLocation.put("currentCity", new TableInfo.Column("currentCity", "TEXT", true, 0, null, 1));
        _columnsUserLocation.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0, null, 1));
        _columnsUserLocation.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserLocation = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesUserLocation = new HashSet<>(0);
        final TableInfo _infoUserLocation = new TableInfo("UserLocation", _columnsUserLocation, _foreignKeysUserLocation, _indicesUserLocation);
        final TableInfo _existingUserLocation = TableInfo.read(_db, "UserLocation");
        if (! _infoUserLocation.equals(_existingUserLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "UserLocation(com.zallator.isha.database.entity.UserLocation).\n"
                  + " Expected:\n" + _infoUserLocation + "\n"
                  + " Found:\n" + _existingUserLocation);
        }
        // Program expects thirteen TEXT columns, every one notNull, with programId as the key.
        final HashMap<String, TableInfo.Column> _columnsProgram = new HashMap<>(13);
        _columnsProgram.put("programId", new TableInfo.Column("programId", "TEXT", true, 1, null, 1));
        _columnsProgram.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        _columnsProgram.put("addressTitle", new TableInfo.Column("addressTitle", "TEXT", true, 0, null, 1));
        _columnsProgram.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, 1));
        _columnsProgram.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, 1));
        _columnsProgram.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsProgram.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
        _columnsProgram.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
        _columnsProgram.put("programCategory", new TableInfo.Column("programCategory", "TEXT", true, 0, null, 1));
        _columnsProgram.put("programUrl", new TableInfo.Column("programUrl", "TEXT", true, 0, null, 1));
        _columnsProgram.put("registerUrl", new TableInfo.Column("registerUrl", "TEXT", true, 0, null, 1));
        _columnsProgram.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsProgram.put("titleExt", new TableInfo.Column("titleExt", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgram = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesProgram = new HashSet<>(0);
        final TableInfo _infoProgram = new TableInfo("Program", _columnsProgram, _foreignKeysProgram, _indicesProgram);
        final TableInfo _existingProgram = TableInfo.read(_db, "Program");
        if (! _infoProgram.equals(_existingProgram)) {
          return new RoomOpenHelper.ValidationResult(false, "Program(com.zallator.isha.database.entity.Program).\n"
                  + " Expected:\n" + _infoProgram + "\n"
                  + " Found:\n" + _existingProgram);
        }
        // SadhguruCompletion expects sixteen columns, all notNull. The key is programId, even
        // though it is listed before columns that are filled in a different order in the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsSadhguruCompletion = new HashMap<>(16);
        _columnsSadhguruCompletion.put("programId", new TableInfo.Column("programId", "TEXT", true, 1, null, 1));
        _columnsSadhguruCompletion.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        _columnsSadhguruCompletion.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
        _columnsSadhguruCompletion.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
        _columnsSadhguruCompletion.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, 1));
        _columnsSadhguruCompletion.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
        _columnsSadhguruCompletion.put("descriptiveText", new TableInfo.Column("descriptiveText", "TEXT", true, 0, null, 1));
        _columnsSadhguruCompletion.put("isSadhguru", new TableInfo.Column("isSadhguru", "TEXT", true, 0, null, 1));
        _columnsSadhguruCompletion.put("buttonLabel", new TableInfo.Column("buttonLabel", "TEXT", true, 0, null, 1));
        _columnsSadhguruCompletion.put("addressTitle", new TableInfo.Column("addressTitle", "TEXT", true, 0, null, 1));
        _columnsSadhguruCompletion.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsSadhguruCompletion.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
        _columnsSadhguruCompletion.put("programCategory", new TableInfo.Column("programCategory", "TEXT", true, 0, null, 1));
        _columnsSadhguruCompletion.put("programUrl", new TableInfo.Column("programUrl", "TEXT", true, 0, null, 1));
        _columnsSadhguruCompletion.put("landingUrl", new TableInfo.Column("landingUrl", "TEXT", true, 0, null, 1));
        _columnsSadhguruCompletion.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSadhguruCompletion = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesSadhguruCompletion = new HashSet<>(0);
        final TableInfo _infoSadhguruCompletion = new TableInfo("SadhguruCompletion", _columnsSadhguruCompletion, _foreignKeysSadhguruCompletion, _indicesSadhguruCompletion);
        final TableInfo _existingSadhguruCompletion = TableInfo.read(_db, "SadhguruCompletion");
        if (! _infoSadhguruCompletion.equals(_existingSadhguruCompletion)) {
          return new RoomOpenHelper.ValidationResult(false, "SadhguruCompletion(com.zallator.isha.database.entity.SadhguruCompletion).\n"
                  + " Expected:\n" + _infoSadhguruCompletion + "\n"
                  + " Found:\n" + _existingSadhguruCompletion);
        }
        // The expected table name is lower-case tweet, and the error message names the class
        // TweetEntity, so the table name and the class name differ here.
        final HashMap<String, TableInfo.Column> _columnsTweet = new HashMap<>(10);
        _columnsTweet.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTweet.put("idStr", new TableInfo.Column("idStr", "TEXT", true, 0, null, 1));
        _columnsTweet.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsTweet.put("full_text", new TableInfo.Column("full_text", "TEXT", false, 0, null, 1));
        _columnsTweet.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
        _columnsTweet.put("retweetCount", new TableInfo.Column("retweetCount", "INTEGER", false, 0, null, 1));
        _columnsTweet.put("favoriteCount", new TableInfo.Column("favoriteCount", "INTEGER", false, 0, null, 1));
        _columnsTweet.put("favorited", new TableInfo.Column("favorited", "INTEGER", false, 0, null, 1));
        _columnsTweet.put("retweeted", new TableInfo.Column("retweeted", "INTEGER", false, 0, null, 1));
        _columnsTweet.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTweet = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesTweet = new HashSet<>(0);
        final TableInfo _infoTweet = new TableInfo("tweet", _columnsTweet, _foreignKeysTweet, _indicesTweet);
        final TableInfo _existingTweet = TableInfo.read(_db, "tweet");
        if (! _infoTweet.equals(_existingTweet)) {
          return new RoomOpenHelper.ValidationResult(false, "tweet(com.zallator.isha.database.entity.TweetEntity).\n"
                  + " Expected:\n" + _infoTweet + "\n"
                  + " Found:\n" + _existingTweet);
        }
        final HashMap<String, TableInfo.Column> _columnsTwitterToken = new HashMap<>(2);
        _columnsTwitterToken.put("tokenType", new TableInfo.Column("tokenType", "TEXT", true, 1, null, 1));
        _columnsTwitterToken.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTwitterToken = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesTwitterToken = new HashSet<>(0);
        final TableInfo _infoTwitterToken = new TableInfo("TwitterToken", _columnsTwitterToken, _foreignKeysTwitterToken, _indicesTwitterToken);
        final TableInfo _existingTwitterToken = TableInfo.read(_db, "TwitterToken");
        if (! _infoTwitterToken.equals(_existingTwitterToken)) {
          return new RoomOpenHelper.ValidationResult(false, "TwitterToken(com.zallator.isha.database.entity.TwitterToken).\n"
                  + " Expected:\n" + _infoTwitterToken + "\n"
                  + " Found:\n" + _existingTwitterToken);
        }
        // twitter_media is the only block with a foreign key and an index. tweet_id is listed
        // first but has key position 0, while id carries position 1, so the key position does not
        // follow the order of the puts.
        final HashMap<String, TableInfo.Column> _columnsTwitterMedia = new HashMap<>(4);
        _columnsTwitterMedia.put("tweet_id", new TableInfo.Column("tweet_id", "INTEGER", true, 0, null, 1));
        _columnsTwitterMedia.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTwitterMedia.put("mediaUrl", new TableInfo.Column("mediaUrl", "TEXT", true, 0, null, 1));
        _columnsTwitterMedia.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTwitterMedia = new HashSet<>(1);
        // The ForeignKey arguments are the referenced table tweet, the delete action, the update
        // action, the local columns and the referenced columns. Both actions are NO ACTION, and
        // the single tweet_id maps to tweet.id.
        _foreignKeysTwitterMedia.add(new TableInfo.ForeignKey("tweet", "NO ACTION", "NO ACTION", Arrays.asList("tweet_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTwitterMedia = new HashSet<>(1);
        // The expected index is non-unique on tweet_id alone and must carry this exact name.
        // Renaming it in createAllTables without changing it here fails validation.
        _indicesTwitterMedia.add(new TableInfo.Index("index_twitter_media_tweet_id", false, Arrays.asList("tweet_id")));
        final TableInfo _infoTwitterMedia = new TableInfo("twitter_media", _columnsTwitterMedia, _foreignKeysTwitterMedia, _indicesTwitterMedia);
        final TableInfo _existingTwitterMedia = TableInfo.read(_db, "twitter_media");
        if (! _infoTwitterMedia.equals(_existingTwitterMedia)) {
          // The message names the class TwitterMedia for table twitter_media, another case where
          // table and class names differ.
          return new RoomOpenHelper.ValidationResult(false, "twitter_media(com.zallator.isha.database.entity.TwitterMedia).\n"
                  + " Expected:\n" + _infoTwitterMedia + "\n"
                  + " Found:\n" + _existingTwitterMedia);
        }
        // TwitterUserInfo expects seven columns, all notNull, with the INTEGER id as key and no
        // foreign key to tweet.
        final HashMap<String, TableInfo.Column> _columnsTwitterUserInfo = new HashMap<>(7);
        _columnsTwitterUserInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTwitterUserInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTwitterUserInfo.put("screenName", new TableInfo.Column("screenName", "TEXT", true, 0, null, 1));
        _columnsTwitterUserInfo.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
        _columnsTwitterUserInfo.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsTwitterUserInfo.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsTwitterUserInfo.put("profileImage", new TableInfo.Column("profileImage", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTwitterUserInfo = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesTwitterUserInfo = new HashSet<>(0);
        final TableInfo _infoTwitterUserInfo = new TableInfo("TwitterUserInfo", _columnsTwitterUserInfo, _foreignKeysTwitterUserInfo, _indicesTwitterUserInfo);
        final TableInfo _existingTwitterUserInfo = TableInfo.read(_db, "TwitterUserInfo");
        if (! _infoTwitterUserInfo.equals(_existingTwitterUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "TwitterUserInfo(com.zallator.isha.database.entity.TwitterUserInfo).\n"
                  + " Expected:\n" + _infoTwitterUserInfo + "\n"
                  + " Found:\n" + _existingTwitterUserInfo);
        }
        // PresenceSettings expects six INTEGER notNull columns, with settingsId as the key.
        final HashMap<String, TableInfo.Column> _columnsPresenceSettings = new HashMap<>(6);
        _columnsPresenceSettings.put("settingsId", new TableInfo.Column("settingsId", "INTEGER", true, 1, null, 1));
        _columnsPresenceSettings.put("isPresenceAlarmChecked", new TableInfo.Column("isPresenceAlarmChecked", "INTEGER", true, 0, null, 1));
        _columnsPresenceSettings.put("presence5MinButtonSelected", new TableInfo.Column("presence5MinButtonSelected", "INTEGER", true, 0, null, 1));
        _columnsPresenceSettings.put("presence10MinButtonSelected", new TableInfo.Column("presence10MinButtonSelected", "INTEGER", true, 0, null, 1));
        _columnsPresenceSettings.put("presence15MinButtonSelected", new TableInfo.Column("presence15MinButtonSelected", "INTEGER", true, 0, null, 1));
        _columnsPresenceSettings.put("presence20MinButtonSelected", new TableInfo.Column("presence20MinButtonSelected", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPresenceSettings = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesPresenceSettings = new HashSet<>(0);
        final TableInfo _infoPresenceSettings = new TableInfo("PresenceSettings", _columnsPresenceSettings, _foreignKeysPresenceSettings, _indicesPresenceSettings);
        final TableInfo _existingPresenceSettings = TableInfo.read(_db, "PresenceSettings");
        if (! _infoPresenceSettings.equals(_existingPresenceSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "PresenceSettings(com.zallator.isha.database.entity.PresenceSettings).\n"
                  + " Expected:\n" + _infoPresenceSettings + "\n"
                  + " Found:\n" + _existingPresenceSettings);
        }
        // IshaNearbyProgram is expected with the same thirteen notNull TEXT columns as Program,
        // but it is checked and reported under its own name.
        final HashMap<String, TableInfo.Column> _columnsIshaNearbyProgram = new HashMap<>(13);
        _columnsIshaNearbyProgram.put("programId", new TableInfo.Column("programId", "TEXT", true, 1, null, 1));
        _columnsIshaNearbyProgram.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
        _columnsIshaNearbyProgram.put("addressTitle", new TableInfo.Column("addressTitle", "TEXT", true, 0, null, 1));
        _columnsIshaNearbyProgram.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, 1));
        _columnsIshaNearbyProgram.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, 1));
        _columnsIshaNearbyProgram.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsIshaNearbyProgram.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
        _columnsIshaNearbyProgram.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
        _columnsIshaNearbyProgram.put("programCategory", new TableInfo.Column("programCategory", "TEXT", true, 0, null, 1));
        _columnsIshaNearbyProgram.put("programUrl", new TableInfo.Column("programUrl", "TEXT", true, 0, null, 1));
        _columnsIshaNearbyProgram.put("registerUrl", new TableInfo.Column("registerUrl", "TEXT", true, 0, null, 1));
        _columnsIshaNearbyProgram.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsIshaNearbyProgram.put("titleExt", new TableInfo.Column("titleExt", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIshaNearbyProgram = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesIshaNearbyProgram = new HashSet<>(0);
        final TableInfo _infoIshaNearbyProgram = new TableInfo("IshaNearbyProgram", _columnsIshaNearbyProgram, _foreignKeysIshaNearbyProgram, _indicesIshaNearbyProgram);
        final TableInfo _existingIshaNearbyProgram = TableInfo.read(_db, "IshaNearbyProgram");
        if (! _infoIshaNearbyProgram.equals(_existingIshaNearbyProgram)) {
          return new RoomOpenHelper.ValidationResult(false, "IshaNearbyProgram(com.zallator.isha.database.entity.IshaNearbyProgram).\n"
                  + " Expected:\n" + _infoIshaNearbyProgram + "\n"
                  + " Found:\n" + _existingIshaNearbyProgram);
        }
        // DailyWisdomVideoEntity expects nine notNull TEXT columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsDailyWisdomVideoEntity = new HashMap<>(9);
        _columnsDailyWisdomVideoEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDailyWisdomVideoEntity.put("publishedAt", new TableInfo.Column("publishedAt", "TEXT", true, 0, null, 1));
        _columnsDailyWisdomVideoEntity.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
        _columnsDailyWisdomVideoEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsDailyWisdomVideoEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsDailyWisdomVideoEntity.put("channelTitle", new TableInfo.Column("channelTitle", "TEXT", true, 0, null, 1));
        _columnsDailyWisdomVideoEntity.put("playlistId", new TableInfo.Column("playlistId", "TEXT", true, 0, null, 1));
        _columnsDailyWisdomVideoEntity.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", true, 0, null, 1));
        _columnsDailyWisdomVideoEntity.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyWisdomVideoEntity = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesDailyWisdomVideoEntity = new HashSet<>(0);
        final TableInfo _infoDailyWisdomVideoEntity = new TableInfo("DailyWisdomVideoEntity", _columnsDailyWisdomVideoEntity, _foreignKeysDailyWisdomVideoEntity, _indicesDailyWisdomVideoEntity);
        final TableInfo _existingDailyWisdomVideoEntity = TableInfo.read(_db, "DailyWisdomVideoEntity");
        if (! _infoDailyWisdomVideoEntity.equals(_existingDailyWisdomVideoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DailyWisdomVideoEntity(com.zallator.isha.database.entity.DailyWisdomVideoEntity).\n"
                  + " Expected:\n" + _infoDailyWisdomVideoEntity + "\n"
                  + " Found:\n" + _existingDailyWisdomVideoEntity);
        }
        // YTPlaylist expects six nullable columns after the key.
        final HashMap<String, TableInfo.Column> _columnsYTPlaylist = new HashMap<>(7);
        _columnsYTPlaylist.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsYTPlaylist.put("publishedAt", new TableInfo.Column("publishedAt", "TEXT", false, 0, null, 1));
        _columnsYTPlaylist.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, 1));
        _columnsYTPlaylist.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsYTPlaylist.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsYTPlaylist.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0, null, 1));
        // itemCount is expected as INTEGER, the only non-TEXT column in YTPlaylist.
        _columnsYTPlaylist.put("itemCount", new TableInfo.Column("itemCount", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYTPlaylist = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesYTPlaylist = new HashSet<>(0);
        final TableInfo _infoYTPlaylist = new TableInfo("YTPlaylist", _columnsYTPlaylist, _foreignKeysYTPlaylist, _indicesYTPlaylist);
        final TableInfo _existingYTPlaylist = TableInfo.read(_db, "YTPlaylist");
        if (! _infoYTPlaylist.equals(_existingYTPlaylist)) {
          return new RoomOpenHelper.ValidationResult(false, "YTPlaylist(com.zallator.isha.database.entity.YTPlaylist).\n"
                  + " Expected:\n" + _infoYTPlaylist + "\n"
                  + " Found:\n" + _existingYTPlaylist);
        }
        // PlaylistItem expects nine notNull TEXT columns, including thumb where
        // DailyWisdomVideoEntity has thumbUrl.
        final HashMap<String, TableInfo.Column> _columnsPlaylistItem = new HashMap<>(9);
        _columnsPlaylistItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPlaylistItem.put("publishedAt", new TableInfo.Column("publishedAt", "TEXT", true, 0, null, 1));
        _columnsPlaylistItem.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, 1));
        _columnsPlaylistItem.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsPlaylistItem.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsPlaylistItem.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, 1));
        _columnsPlaylistItem.put("channelTitle", new TableInfo.Column("channelTitle", "TEXT", true, 0, null, 1));
        _columnsPlaylistItem.put("playlistId", new TableInfo.Column("playlistId", "TEXT", true, 0, null, 1));
        _columnsPlaylistItem.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylistItem = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesPlaylistItem = new HashSet<>(0);
        final TableInfo _infoPlaylistItem = new TableInfo("PlaylistItem", _columnsPlaylistItem, _foreignKeysPlaylistItem, _indicesPlaylistItem);
        final TableInfo _existingPlaylistItem = TableInfo.read(_db, "PlaylistItem");
        if (! _infoPlaylistItem.equals(_existingPlaylistItem)) {
          return new RoomOpenHelper.ValidationResult(false, "PlaylistItem(com.zallator.isha.database.entity.PlaylistItem).\n"
                  + " Expected:\n" + _infoPlaylistItem + "\n"
                  + " Found:\n" + _existingPlaylistItem);
        }
        // SpotEntity expects the same fifteen-column shape as ArticleEntity, but a mismatch is
        // reported under SpotEntity.
        final HashMap<String, TableInfo.Column> _columnsSpotEntity = new HashMap<>(15);
        _columnsSpotEntity.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 1, null, 1));
        _columnsSpotEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsSpotEntity.put("excerpt", new TableInfo.Column("excerpt", "TEXT", true, 0, null, 1));
        _columnsSpotEntity.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsSpotEntity.put("shareUrl", new TableInfo.Column("shareUrl", "TEXT", true, 0, null, 1));
        _columnsSpotEntity.put("langcode", new TableInfo.Column("langcode", "TEXT", false, 0, null, 1));
        _columnsSpotEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsSpotEntity.put("createdOn", new TableInfo.Column("createdOn", "TEXT", false, 0, null, 1));
        _columnsSpotEntity.put("createdBy", new TableInfo.Column("createdBy", "TEXT", true, 0, null, 1));
        _columnsSpotEntity.put("postId", new TableInfo.Column("postId", "TEXT", false, 0, null, 1));
        _columnsSpotEntity.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsSpotEntity.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsSpotEntity.put("tagId", new TableInfo.Column("tagId", "TEXT", true, 0, null, 1));
        _columnsSpotEntity.put("tagName", new TableInfo.Column("tagName", "TEXT", true, 0, null, 1));
        _columnsSpotEntity.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpotEntity = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesSpotEntity = new HashSet<>(0);
        final TableInfo _infoSpotEntity = new TableInfo("SpotEntity", _columnsSpotEntity, _foreignKeysSpotEntity, _indicesSpotEntity);
        final TableInfo _existingSpotEntity = TableInfo.read(_db, "SpotEntity");
        if (! _infoSpotEntity.equals(_existingSpotEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SpotEntity(com.zallator.isha.database.entity.SpotEntity).\n"
                  + " Expected:\n" + _infoSpotEntity + "\n"
                  + " Found:\n" + _existingSpotEntity);
        }
        // Spotlight expects three notNull TEXT columns, with id at key position 1.
        final HashMap<String, TableInfo.Column> _columnsSpotlight = new HashMap<>(3);
        _columnsSpotlight.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSpotlight.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
        _columnsSpotlight.put("detailUrl", new TableInfo.Column("detailUrl", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpotlight = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesSpotlight = new HashSet<>(0);
        final TableInfo _infoSpotlight = new TableInfo("Spotlight", _columnsSpotlight, _foreignKeysSpotlight, _indicesSpotlight);
        final TableInfo _existingSpotlight = TableInfo.read(_db, "Spotlight");
        if (! _infoSpotlight.equals(_existingSpotlight)) {
          return new RoomOpenHelper.ValidationResult(false, "Spotlight(com.zallator.isha.database.entity.Spotlight).\n"
                  + " Expected:\n" + _infoSpotlight + "\n"
                  + " Found:\n" + _existingSpotlight);
        }
        // NotificationSettingsEntity expects seven INTEGER notNull columns, with settingsId as the
        // key.
        final HashMap<String, TableInfo.Column> _columnsNotificationSettingsEntity = new HashMap<>(7);
        _columnsNotificationSettingsEntity.put("settingsId", new TableInfo.Column("settingsId", "INTEGER", true, 1, null, 1));
        _columnsNotificationSettingsEntity.put("isNotificationsSwitchChecked", new TableInfo.Column("isNotificationsSwitchChecked", "INTEGER", true, 0, null, 1));
        _columnsNotificationSettingsEntity.put("newVideosChecked", new TableInfo.Column("newVideosChecked", "INTEGER", true, 0, null, 1));
        _columnsNotificationSettingsEntity.put("newArticlesChecked", new TableInfo.Column("newArticlesChecked", "INTEGER", true, 0, null, 1));
        _columnsNotificationSettingsEntity.put("newPodcastsChecked", new TableInfo.Column("newPodcastsChecked", "INTEGER", true, 0, null, 1));
        _columnsNotificationSettingsEntity.put("dmqChecked", new TableInfo.Column("dmqChecked", "INTEGER", true, 0, null, 1));
        _columnsNotificationSettingsEntity.put("announcementsChecked", new TableInfo.Column("announcementsChecked", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationSettingsEntity = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesNotificationSettingsEntity = new HashSet<>(0);
        final TableInfo _infoNotificationSettingsEntity = new TableInfo("NotificationSettingsEntity", _columnsNotificationSettingsEntity, _foreignKeysNotificationSettingsEntity, _indicesNotificationSettingsEntity);
        final TableInfo _existingNotificationSettingsEntity = TableInfo.read(_db, "NotificationSettingsEntity");
        if (! _infoNotificationSettingsEntity.equals(_existingNotificationSettingsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationSettingsEntity(com.zallator.isha.database.entity.NotificationSettingsEntity).\n"
                  + " Expected:\n" + _infoNotificationSettingsEntity + "\n"
                  + " Found:\n" + _existingNotificationSettingsEntity);
        }
        // DownloadConfig expects entryId as the TEXT key and downloadId as a notNull INTEGER.
        final HashMap<String, TableInfo.Column> _columnsDownloadConfig = new HashMap<>(5);
        _columnsDownloadConfig.put("entryId", new TableInfo.Column("entryId", "TEXT", true, 1, null, 1));
        _columnsDownloadConfig.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", true, 0, null, 1));
        _columnsDownloadConfig.put("downloadStatus", new TableInfo.Column("downloadStatus", "TEXT", true, 0, null, 1));
        _columnsDownloadConfig.put("downloadFilePath", new TableInfo.Column("downloadFilePath", "TEXT", true, 0, null, 1));
        _columnsDownloadConfig.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadConfig = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesDownloadConfig = new HashSet<>(0);
        final TableInfo _infoDownloadConfig = new TableInfo("DownloadConfig", _columnsDownloadConfig, _foreignKeysDownloadConfig, _indicesDownloadConfig);
        final TableInfo _existingDownloadConfig = TableInfo.read(_db, "DownloadConfig");
        if (! _infoDownloadConfig.equals(_existingDownloadConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "DownloadConfig(com.zallator.isha.database.entity.DownloadConfig).\n"
                  + " Expected:\n" + _infoDownloadConfig + "\n"
                  + " Found:\n" + _existingDownloadConfig);
        }
        // Login expects twelve columns, four of them nullable: currency, msg, eDate and lng.
        final HashMap<String, TableInfo.Column> _columnsLogin = new HashMap<>(12);
        _columnsLogin.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsLogin.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsLogin.put("cId", new TableInfo.Column("cId", "TEXT", true, 0, null, 1));
        _columnsLogin.put("cInfo", new TableInfo.Column("cInfo", "TEXT", true, 0, null, 1));
        // oSet is expected as INTEGER here, while the LoginUser and IEOGetVideo blocks expect TEXT
        // for a column of the same name.
        _columnsLogin.put("oSet", new TableInfo.Column("oSet", "INTEGER", true, 0, null, 1));
        _columnsLogin.put("introVideo", new TableInfo.Column("introVideo", "TEXT", true, 0, null, 1));
        _columnsLogin.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, 1));
        _columnsLogin.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
        _columnsLogin.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, 1));
        _columnsLogin.put("msg", new TableInfo.Column("msg", "TEXT", false, 0, null, 1));
        _columnsLogin.put("eDate", new TableInfo.Column("eDate", "TEXT", false, 0, null, 1));
        _columnsLogin.put("lng", new TableInfo.Column("lng", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogin = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesLogin = new HashSet<>(0);
        final TableInfo _infoLogin = new TableInfo("Login", _columnsLogin, _foreignKeysLogin, _indicesLogin);
        final TableInfo _existingLogin = TableInfo.read(_db, "Login");
        if (! _infoLogin.equals(_existingLogin)) {
          return new RoomOpenHelper.ValidationResult(false, "Login(com.zallator.isha.database.entity.Login).\n"
                  + " Expected:\n" + _infoLogin + "\n"
                  + " Found:\n" + _existingLogin);
        }
        // LoginUser expects thirty columns, matching the map capacity, every one notNull.
        final HashMap<String, TableInfo.Column> _columnsLoginUser = new HashMap<>(30);
        _columnsLoginUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsLoginUser.put("add1", new TableInfo.Column("add1", "TEXT", true, 0, null, 1));
        _columnsLoginUser.put("add2", new TableInfo.Column("add2", "TEXT", true, 0, null, 1));
        _columnsLoginUser.put("cId", new TableInfo.Column("cId", "TEXT", true, 0, null, 1));
        _columnsLoginUser.put("cInf", new TableInfo.Column("cInf", "TEXT", true, 0, null, 1));
        _columnsLoginUser.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        _columnsLoginUser.put("cmeUser", new TableInfo.Column("cmeUser", "TEXT", true, 0, null, 1));
        _columnsLoginUser.put("company", new TableInfo.Column("company", "TEXT", true, 0, null, 1));
        _columnsLoginUser.put("corpUser", new TableInfo.Column("corpUser", "TEXT", true, 0, null, 1));
        _columnsLoginUser.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
        _columnsLoginUser.put("custType", new TableInfo.Column("custType", "TEXT", true, 0, null, 1));
        _columnsLoginUser.put("eDate", new TableInfo.Column("eDate", "TEXT", true, 0, null, 1));
        _columnsLoginUser.put("eMail", new TableInfo.Column("eMail", "TEXT", true, 0, null, 1));
        _columnsLoginUser.put("fname", new TableInfo.Column("fname", "TEXT", true, 0, null, 1));
        _columnsLoginUser.put("introVideo", new TableInfo.Column("introVideo", "TEXT", true, 0, null, 1));
        _columnsLoginUser.put("lname", new TableInfo.Column("lname", "TEXT", true, 0, null, 1));
        _columnsLoginUser.put("oSet", new TableInfo.Column("oSet", "TEXT", true, 0, null, 1));
        _columnsLoginUser.put("pPhone", new TableInfo.Column("pPhone", "TEXT", true, 0, null, 1));
        _columnsLoginUser.put("profession", new TableInfo.Column("profession", "TEXT", true, 0, null, 1));
        _columnsLoginUser.put("sDate", new TableInfo.Column("sDate", "TEXT", true, 0, null, 1));
        _columnsLoginUser.put("sPhone", new TableInfo.Column("sPhone", "TEXT", true, 0, null, 1));
        _columnsLoginUser.put("sex", new TableInfo.Column("sex", "TEXT", true, 0, null, 1));
        _columnsLoginUser.put("shamReg", new TableInfo.Column("shamReg", "TEXT", true, 0, null, 1));
        _columnsLoginUser.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsLoginUser.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsLoginUser.put("surMode", new TableInfo.Column("surMode", "TEXT", true, 0, null, 1));
        _columnsLoginUser.put("surveyUser", new TableInfo.Column("surveyUser", "TEXT", true, 0, null, 1));
        _columnsLoginUser.put("tCred", new TableInfo.Column("tCred", "TEXT", true, 0, null, 1));
        _columnsLoginUser.put("zip", new TableInfo.Column("zip", "TEXT", true, 0, null, 1));
        // cExpired is the only INTEGER column in LoginUser, and the other twenty-nine are TEXT.
        _columnsLoginUser.put("cExpired", new TableInfo.Column("cExpired", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginUser = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesLoginUser = new HashSet<>(0);
        final TableInfo _infoLoginUser = new TableInfo("LoginUser", _columnsLoginUser, _foreignKeysLoginUser, _indicesLoginUser);
        final TableInfo _existingLoginUser = TableInfo.read(_db, "LoginUser");
        if (! _infoLoginUser.equals(_existingLoginUser)) {
          return new RoomOpenHelper.ValidationResult(false, "LoginUser(com.zallator.isha.database.entity.LoginUser).\n"
                  + " Expected:\n" + _infoLoginUser + "\n"
                  + " Found:\n" + _existingLoginUser);
        }
        // IEOGetVideo expects eight columns with videoEntryId as the key. captionId (INTEGER) and
        // english (TEXT) are the only nullable ones.
        final HashMap<String, TableInfo.Column> _columnsIEOGetVideo = new HashMap<>(8);
        _columnsIEOGetVideo.put("videoEntryId", new TableInfo.Column("videoEntryId", "INTEGER", true, 1, null, 1));
        _columnsIEOGetVideo.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
        _columnsIEOGetVideo.put("cId", new TableInfo.Column("cId", "TEXT", true, 0, null, 1));
        _columnsIEOGetVideo.put("vURL", new TableInfo.Column("vURL", "TEXT", true, 0, null, 1));
        _columnsIEOGetVideo.put("mediaId", new TableInfo.Column("mediaId", "TEXT", true, 0, null, 1));
        _columnsIEOGetVideo.put("oSet", new TableInfo.Column("oSet", "TEXT", true, 0, null, 1));
        _columnsIEOGetVideo.put("captionId", new TableInfo.Column("captionId", "INTEGER", false, 0, null, 1));
        _columnsIEOGetVideo.put("english", new TableInfo.Column("english", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIEOGetVideo = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesIEOGetVideo = new HashSet<>(0);
        final TableInfo _infoIEOGetVideo = new TableInfo("IEOGetVideo", _columnsIEOGetVideo, _foreignKeysIEOGetVideo, _indicesIEOGetVideo);
        final TableInfo _existingIEOGetVideo = TableInfo.read(_db, "IEOGetVideo");
        if (! _infoIEOGetVideo.equals(_existingIEOGetVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "IEOGetVideo(com.zallator.isha.database.entity.IEOGetVideo).\n"
                  + " Expected:\n" + _infoIEOGetVideo + "\n"
                  + " Found:\n" + _existingIEOGetVideo);
        }
        // IEOAssigment expects thirteen columns: the assignment_id key, ten question and answer
        // columns, status and cId, all notNull.
        final HashMap<String, TableInfo.Column> _columnsIEOAssigment = new HashMap<>(13);
        _columnsIEOAssigment.put("assignment_id", new TableInfo.Column("assignment_id", "INTEGER", true, 1, null, 1));
        _columnsIEOAssigment.put("que1", new TableInfo.Column("que1", "TEXT", true, 0, null, 1));
        _columnsIEOAssigment.put("que2", new TableInfo.Column("que2", "TEXT", true, 0, null, 1));
        _columnsIEOAssigment.put("que3", new TableInfo.Column("que3", "TEXT", true, 0, null, 1));
        _columnsIEOAssigment.put("que4", new TableInfo.Column("que4", "TEXT", true, 0, null, 1));
        _columnsIEOAssigment.put("que5", new TableInfo.Column("que5", "TEXT", true, 0, null, 1));
        _columnsIEOAssigment.put("ans1", new TableInfo.Column("ans1", "TEXT", true, 0, null, 1));
        _columnsIEOAssigment.put("ans2", new TableInfo.Column("ans2", "TEXT", true, 0, null, 1));
        _columnsIEOAssigment.put("ans3", new TableInfo.Column("ans3", "TEXT", true, 0, null, 1));
        _columnsIEOAssigment.put("ans4", new TableInfo.Column("ans4", "TEXT", true, 0, null, 1));
        _columnsIEOAssigment.put("ans5", new TableInfo.Column("ans5", "TEXT", true, 0, null, 1));
        _columnsIEOAssigment.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsIEOAssigment.put("cId", new TableInfo.Column("cId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIEOAssigment = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesIEOAssigment = new HashSet<>(0);
        final TableInfo _infoIEOAssigment = new TableInfo("IEOAssigment", _columnsIEOAssigment, _foreignKeysIEOAssigment, _indicesIEOAssigment);
        final TableInfo _existingIEOAssigment = TableInfo.read(_db, "IEOAssigment");
        if (! _infoIEOAssigment.equals(_existingIEOAssigment)) {
          return new RoomOpenHelper.ValidationResult(false, "IEOAssigment(com.zallator.isha.database.entity.IEOAssigment).\n"
                  + " Expected:\n" + _infoIEOAssigment + "\n"
                  + " Found:\n" + _existingIEOAssigment);
        }
        // IEOLoginConfig expects five notNull columns keyed by an INTEGER id.
        final HashMap<String, TableInfo.Column> _columnsIEOLoginConfig = new HashMap<>(5);
        _columnsIEOLoginConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsIEOLoginConfig.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsIEOLoginConfig.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
        _columnsIEOLoginConfig.put("passwordString", new TableInfo.Column("passwordString", "TEXT", true, 0, null, 1));
        _columnsIEOLoginConfig.put("passCode", new TableInfo.Column("passCode", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIEOLoginConfig = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesIEOLoginConfig = new HashSet<>(0);
        final TableInfo _infoIEOLoginConfig = new TableInfo("IEOLoginConfig", _columnsIEOLoginConfig, _foreignKeysIEOLoginConfig, _indicesIEOLoginConfig);
        final TableInfo _existingIEOLoginConfig = TableInfo.read(_db, "IEOLoginConfig");
        if (! _infoIEOLoginConfig.equals(_existingIEOLoginConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "IEOLoginConfig(com.zallator.isha.database.entity.IEOLoginConfig).\n"
                  + " Expected:\n" + _infoIEOLoginConfig + "\n"
                  + " Found:\n" + _existingIEOLoginConfig);
        }
        // IEOLoginConfigV2 expects its own five columns and is checked separately from
        // IEOLoginConfig.
        final HashMap<String, TableInfo.Column> _columnsIEOLoginConfigV2 = new HashMap<>(5);
        _columnsIEOLoginConfigV2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsIEOLoginConfigV2.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsIEOLoginConfigV2.put("tokenId", new TableInfo.Column("tokenId", "TEXT", true, 0, null, 1));
        _columnsIEOLoginConfigV2.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 0, null, 1));
        _columnsIEOLoginConfigV2.put("passCode", new TableInfo.Column("passCode", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIEOLoginConfigV2 = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesIEOLoginConfigV2 = new HashSet<>(0);
        final TableInfo _infoIEOLoginConfigV2 = new TableInfo("IEOLoginConfigV2", _columnsIEOLoginConfigV2, _foreignKeysIEOLoginConfigV2, _indicesIEOLoginConfigV2);
        final TableInfo _existingIEOLoginConfigV2 = TableInfo.read(_db, "IEOLoginConfigV2");
        if (! _infoIEOLoginConfigV2.equals(_existingIEOLoginConfigV2)) {
          return new RoomOpenHelper.ValidationResult(false, "IEOLoginConfigV2(com.zallator.isha.database.entity.IEOLoginConfigV2).\n"
                  + " Expected:\n" + _infoIEOLoginConfigV2 + "\n"
                  + " Found:\n" + _existingIEOLoginConfigV2);
        }
        // IEOFaq expects four notNull columns, with the INTEGER id as key.
        final HashMap<String, TableInfo.Column> _columnsIEOFaq = new HashMap<>(4);
        _columnsIEOFaq.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsIEOFaq.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, 1));
        _columnsIEOFaq.put("answer", new TableInfo.Column("answer", "TEXT", true, 0, null, 1));
        _columnsIEOFaq.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIEOFaq = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesIEOFaq = new HashSet<>(0);
        final TableInfo _infoIEOFaq = new TableInfo("IEOFaq", _columnsIEOFaq, _foreignKeysIEOFaq, _indicesIEOFaq);
        final TableInfo _existingIEOFaq = TableInfo.read(_db, "IEOFaq");
        if (! _infoIEOFaq.equals(_existingIEOFaq)) {
          return new RoomOpenHelper.ValidationResult(false, "IEOFaq(com.zallator.isha.database.entity.IEOFaq).\n"
                  + " Expected:\n" + _infoIEOFaq + "\n"
                  + " Found:\n" + _existingIEOFaq);
        }
        // IEOAssignmentStatus expects three notNull columns, with isCompleted as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsIEOAssignmentStatus = new HashMap<>(3);
        _columnsIEOAssignmentStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsIEOAssignmentStatus.put("cId", new TableInfo.Column("cId", "TEXT", true, 0, null, 1));
        _columnsIEOAssignmentStatus.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIEOAssignmentStatus = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesIEOAssignmentStatus = new HashSet<>(0);
        final TableInfo _infoIEOAssignmentStatus = new TableInfo("IEOAssignmentStatus", _columnsIEOAssignmentStatus, _foreignKeysIEOAssignmentStatus, _indicesIEOAssignmentStatus);
        final TableInfo _existingIEOAssignmentStatus = TableInfo.read(_db, "IEOAssignmentStatus");
        if (! _infoIEOAssignmentStatus.equals(_existingIEOAssignmentStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "IEOAssignmentStatus(com.zallator.isha.database.entity.IEOAssignmentStatus).\n"
                  + " Expected:\n" + _infoIEOAssignmentStatus + "\n"
                  + " Found:\n" + _existingIEOAssignmentStatus);
        }
        // TTVideo expects eleven columns, with ttId as the TEXT key and ttExpdt and ttFavorite
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsTTVideo = new HashMap<>(11);
        _columnsTTVideo.put("ttId", new TableInfo.Column("ttId", "TEXT", true, 1, null, 1));
        _columnsTTVideo.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
        _columnsTTVideo.put("cId", new TableInfo.Column("cId", "TEXT", true, 0, null, 1));
        _columnsTTVideo.put("ttQues", new TableInfo.Column("ttQues", "TEXT", true, 0, null, 1));
        _columnsTTVideo.put("ttUrl", new TableInfo.Column("ttUrl", "TEXT", true, 0, null, 1));
        _columnsTTVideo.put("ttDur", new TableInfo.Column("ttDur", "TEXT", true, 0, null, 1));
        _columnsTTVideo.put("ttView", new TableInfo.Column("ttView", "TEXT", true, 0, null, 1));
        _columnsTTVideo.put("ttCred", new TableInfo.Column("ttCred", "TEXT", true, 0, null, 1));
        _columnsTTVideo.put("ttExpdt", new TableInfo.Column("ttExpdt", "TEXT", false, 0, null, 1));
        _columnsTTVideo.put("ttFavorite", new TableInfo.Column("ttFavorite", "TEXT", false, 0, null, 1));
        _columnsTTVideo.put("isWatched", new TableInfo.Column("isWatched", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTTVideo = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesTTVideo = new HashSet<>(0);
        final TableInfo _infoTTVideo = new TableInfo("TTVideo", _columnsTTVideo, _foreignKeysTTVideo, _indicesTTVideo);
        final TableInfo _existingTTVideo = TableInfo.read(_db, "TTVideo");
        if (! _infoTTVideo.equals(_existingTTVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "TTVideo(com.zallator.isha.database.entity.TTVideo).\n"
                  + " Expected:\n" + _infoTTVideo + "\n"
                  + " Found:\n" + _existingTTVideo);
        }
        // TTClass expects five columns. totalCount and watchedCount are nullable INTEGERs.
        final HashMap<String, TableInfo.Column> _columnsTTClass = new HashMap<>(5);
        // The key column is _id, with a leading underscore. The name must match the CREATE
        // statement exactly for the column maps to agree.
        _columnsTTClass.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsTTClass.put("className", new TableInfo.Column("className", "TEXT", true, 0, null, 1));
        _columnsTTClass.put("isEnable", new TableInfo.Column("isEnable", "INTEGER", true, 0, null, 1));
        _columnsTTClass.put("totalCount", new TableInfo.Column("totalCount", "INTEGER", false, 0, null, 1));
        _columnsTTClass.put("watchedCount", new TableInfo.Column("watchedCount", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTTClass = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesTTClass = new HashSet<>(0);
        final TableInfo _infoTTClass = new TableInfo("TTClass", _columnsTTClass, _foreignKeysTTClass, _indicesTTClass);
        final TableInfo _existingTTClass = TableInfo.read(_db, "TTClass");
        if (! _infoTTClass.equals(_existingTTClass)) {
          return new RoomOpenHelper.ValidationResult(false, "TTClass(com.zallator.isha.database.entity.TTClass).\n"
                  + " Expected:\n" + _infoTTClass + "\n"
                  + " Found:\n" + _existingTTClass);
        }
        // IEOAnimConfig expects animKey as the TEXT key and startAnimation as a notNull INTEGER.
        final HashMap<String, TableInfo.Column> _columnsIEOAnimConfig = new HashMap<>(2);
        _columnsIEOAnimConfig.put("animKey", new TableInfo.Column("animKey", "TEXT", true, 1, null, 1));
        _columnsIEOAnimConfig.put("startAnimation", new TableInfo.Column("startAnimation", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIEOAnimConfig = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesIEOAnimConfig = new HashSet<>(0);
        final TableInfo _infoIEOAnimConfig = new TableInfo("IEOAnimConfig", _columnsIEOAnimConfig, _foreignKeysIEOAnimConfig, _indicesIEOAnimConfig);
        final TableInfo _existingIEOAnimConfig = TableInfo.read(_db, "IEOAnimConfig");
        if (! _infoIEOAnimConfig.equals(_existingIEOAnimConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "IEOAnimConfig(com.zallator.isha.database.entity.IEOAnimConfig).\n"
                  + " Expected:\n" + _infoIEOAnimConfig + "\n"
                  + " Found:\n" + _existingIEOAnimConfig);
        }
        // WallpaperData expects fourteen columns with categoryName as the TEXT key. The eight
        // per-language name columns are notNull, and coverImage, imageList, newlyAdded,
        // categoryNameTranslated and unseenImageList are nullable.
        final HashMap<String, TableInfo.Column> _columnsWallpaperData = new HashMap<>(14);
        _columnsWallpaperData.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 1, null, 1));
        _columnsWallpaperData.put("coverImage", new TableInfo.Column("coverImage", "TEXT", false, 0, null, 1));
        _columnsWallpaperData.put("imageList", new TableInfo.Column("imageList", "TEXT", false, 0, null, 1));
        _columnsWallpaperData.put("categoryName_en", new TableInfo.Column("categoryName_en", "TEXT", true, 0, null, 1));
        _columnsWallpaperData.put("categoryName_hi", new TableInfo.Column("categoryName_hi", "TEXT", true, 0, null, 1));
        _columnsWallpaperData.put("categoryName_mr", new TableInfo.Column("categoryName_mr", "TEXT", true, 0, null, 1));
        _columnsWallpaperData.put("categoryName_gu", new TableInfo.Column("categoryName_gu", "TEXT", true, 0, null, 1));
        _columnsWallpaperData.put("categoryName_ml", new TableInfo.Column("categoryName_ml", "TEXT", true, 0, null, 1));
        _columnsWallpaperData.put("categoryName_ta", new TableInfo.Column("categoryName_ta", "TEXT", true, 0, null, 1));
        _columnsWallpaperData.put("categoryName_te", new TableInfo.Column("categoryName_te", "TEXT", true, 0, null, 1));
        _columnsWallpaperData.put("categoryName_kn", new TableInfo.Column("categoryName_kn", "TEXT", true, 0, null, 1));
        _columnsWallpaperData.put("newlyAdded", new TableInfo.Column("newlyAdded", "INTEGER", false, 0, null, 1));
        _columnsWallpaperData.put("categoryNameTranslated", new TableInfo.Column("categoryNameTranslated", "TEXT", false, 0, null, 1));
        _columnsWallpaperData.put("unseenImageList", new TableInfo.Column("unseenImageList", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWallpaperData = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesWallpaperData = new HashSet<>(0);
        final TableInfo _infoWallpaperData = new TableInfo("WallpaperData", _columnsWallpaperData, _foreignKeysWallpaperData, _indicesWallpaperData);
        final TableInfo _existingWallpaperData = TableInfo.read(_db, "WallpaperData");
        if (! _infoWallpaperData.equals(_existingWallpaperData)) {
          return new RoomOpenHelper.ValidationResult(false, "WallpaperData(com.zallator.isha.database.entity.WallpaperData).\n"
                  + " Expected:\n" + _infoWallpaperData + "\n"
                  + " Found:\n" + _existingWallpaperData);
        }
        // WallpaperEntity expects four notNull columns keyed by the INTEGER id.
        final HashMap<String, TableInfo.Column> _columnsWallpaperEntity = new HashMap<>(4);
        _columnsWallpaperEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWallpaperEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsWallpaperEntity.put("serverURL", new TableInfo.Column("serverURL", "TEXT", true, 0, null, 1));
        _columnsWallpaperEntity.put("list", new TableInfo.Column("list", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWallpaperEntity = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesWallpaperEntity = new HashSet<>(0);
        final TableInfo _infoWallpaperEntity = new TableInfo("WallpaperEntity", _columnsWallpaperEntity, _foreignKeysWallpaperEntity, _indicesWallpaperEntity);
        final TableInfo _existingWallpaperEntity = TableInfo.read(_db, "WallpaperEntity");
        if (! _infoWallpaperEntity.equals(_existingWallpaperEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WallpaperEntity(com.zallator.isha.database.entity.WallpaperEntity).\n"
                  + " Expected:\n" + _infoWallpaperEntity + "\n"
                  + " Found:\n" + _existingWallpaperEntity);
        }
        // LiveStream expects sixteen columns under their snake_case names. excerpt, type,
        // created_on and video_url are notNull beside the key.
        final HashMap<String, TableInfo.Column> _columnsLiveStream = new HashMap<>(16);
        _columnsLiveStream.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsLiveStream.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsLiveStream.put("excerpt", new TableInfo.Column("excerpt", "TEXT", true, 0, null, 1));
        _columnsLiveStream.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsLiveStream.put("share_url", new TableInfo.Column("share_url", "TEXT", false, 0, null, 1));
        _columnsLiveStream.put("langcode", new TableInfo.Column("langcode", "TEXT", false, 0, null, 1));
        _columnsLiveStream.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsLiveStream.put("created_on", new TableInfo.Column("created_on", "TEXT", true, 0, null, 1));
        _columnsLiveStream.put("created_by", new TableInfo.Column("created_by", "TEXT", false, 0, null, 1));
        _columnsLiveStream.put("post_id", new TableInfo.Column("post_id", "TEXT", false, 0, null, 1));
        _columnsLiveStream.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, 1));
        _columnsLiveStream.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, 1));
        _columnsLiveStream.put("tag_id", new TableInfo.Column("tag_id", "TEXT", false, 0, null, 1));
        _columnsLiveStream.put("tag_name", new TableInfo.Column("tag_name", "TEXT", false, 0, null, 1));
        _columnsLiveStream.put("rt_wp_rest_thumbnail", new TableInfo.Column("rt_wp_rest_thumbnail", "TEXT", false, 0, null, 1));
        _columnsLiveStream.put("video_url", new TableInfo.Column("video_url", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveStream = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesLiveStream = new HashSet<>(0);
        final TableInfo _infoLiveStream = new TableInfo("LiveStream", _columnsLiveStream, _foreignKeysLiveStream, _indicesLiveStream);
        final TableInfo _existingLiveStream = TableInfo.read(_db, "LiveStream");
        if (! _infoLiveStream.equals(_existingLiveStream)) {
          return new RoomOpenHelper.ValidationResult(false, "LiveStream(com.zallator.isha.database.entity.LiveStream).\n"
                  + " Expected:\n" + _infoLiveStream + "\n"
                  + " Found:\n" + _existingLiveStream);
        }
        // SearchEntity expects twelve columns, with content_id as the TEXT key and type,
        // created_on, created_by and thumbnail notNull.
        final HashMap<String, TableInfo.Column> _columnsSearchEntity = new HashMap<>(12);
        _columnsSearchEntity.put("content_id", new TableInfo.Column("content_id", "TEXT", true, 1, null, 1));
        _columnsSearchEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsSearchEntity.put("excerpt", new TableInfo.Column("excerpt", "TEXT", false, 0, null, 1));
        _columnsSearchEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsSearchEntity.put("share_url", new TableInfo.Column("share_url", "TEXT", false, 0, null, 1));
        _columnsSearchEntity.put("langcode", new TableInfo.Column("langcode", "TEXT", false, 0, null, 1));
        _columnsSearchEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsSearchEntity.put("created_on", new TableInfo.Column("created_on", "TEXT", true, 0, null, 1));
        _columnsSearchEntity.put("created_by", new TableInfo.Column("created_by", "TEXT", true, 0, null, 1));
        _columnsSearchEntity.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
        _columnsSearchEntity.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0, null, 1));
        _columnsSearchEntity.put("audio_url", new TableInfo.Column("audio_url", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchEntity = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesSearchEntity = new HashSet<>(0);
        final TableInfo _infoSearchEntity = new TableInfo("SearchEntity", _columnsSearchEntity, _foreignKeysSearchEntity, _indicesSearchEntity);
        final TableInfo _existingSearchEntity = TableInfo.read(_db, "SearchEntity");
        if (! _infoSearchEntity.equals(_existingSearchEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchEntity(com.zallator.isha.database.entity.SearchEntity).\n"
                  + " Expected:\n" + _infoSearchEntity + "\n"
                  + " Found:\n" + _existingSearchEntity);
        }
        // SearchHistoryEntity expects three notNull columns keyed by the generated INTEGER id.
        final HashMap<String, TableInfo.Column> _columnsSearchHistoryEntity = new HashMap<>(3);
        _columnsSearchHistoryEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSearchHistoryEntity.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, 1));
        _columnsSearchHistoryEntity.put("lang", new TableInfo.Column("lang", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistoryEntity = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistoryEntity = new HashSet<>(0);
        final TableInfo _infoSearchHistoryEntity = new TableInfo("SearchHistoryEntity", _columnsSearchHistoryEntity, _foreignKeysSearchHistoryEntity, _indicesSearchHistoryEntity);
        final TableInfo _existingSearchHistoryEntity = TableInfo.read(_db, "SearchHistoryEntity");
        if (! _infoSearchHistoryEntity.equals(_existingSearchHistoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchHistoryEntity(com.zallator.isha.database.entity.SearchHistoryEntity).\n"
                  + " Expected:\n" + _infoSearchHistoryEntity + "\n"
                  + " Found:\n" + _existingSearchHistoryEntity);
        }
        // AppAnimConfig expects the same two-column shape as IEOAnimConfig.
        final HashMap<String, TableInfo.Column> _columnsAppAnimConfig = new HashMap<>(2);
        _columnsAppAnimConfig.put("animKey", new TableInfo.Column("animKey", "TEXT", true, 1, null, 1));
        _columnsAppAnimConfig.put("startAnimation", new TableInfo.Column("startAnimation", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppAnimConfig = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesAppAnimConfig = new HashSet<>(0);
        final TableInfo _infoAppAnimConfig = new TableInfo("AppAnimConfig", _columnsAppAnimConfig, _foreignKeysAppAnimConfig, _indicesAppAnimConfig);
        final TableInfo _existingAppAnimConfig = TableInfo.read(_db, "AppAnimConfig");
        if (! _infoAppAnimConfig.equals(_existingAppAnimConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "AppAnimConfig(com.zallator.isha.database.entity.AppAnimConfig).\n"
                  + " Expected:\n" + _infoAppAnimConfig + "\n"
                  + " Found:\n" + _existingAppAnimConfig);
        }
        // ShortcutEntity expects fourteen columns. sID carries key position 1, while id has
        // position 0 and is merely notNull.
        final HashMap<String, TableInfo.Column> _columnsShortcutEntity = new HashMap<>(14);
        _columnsShortcutEntity.put("sID", new TableInfo.Column("sID", "INTEGER", true, 1, null, 1));
        _columnsShortcutEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsShortcutEntity.put("shortcutName", new TableInfo.Column("shortcutName", "TEXT", true, 0, null, 1));
        _columnsShortcutEntity.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsShortcutEntity.put("androidTarget", new TableInfo.Column("androidTarget", "TEXT", false, 0, null, 1));
        _columnsShortcutEntity.put("iosTarget", new TableInfo.Column("iosTarget", "TEXT", false, 0, null, 1));
        _columnsShortcutEntity.put("en", new TableInfo.Column("en", "TEXT", false, 0, null, 1));
        _columnsShortcutEntity.put("hi", new TableInfo.Column("hi", "TEXT", false, 0, null, 1));
        _columnsShortcutEntity.put("ta", new TableInfo.Column("ta", "TEXT", false, 0, null, 1));
        _columnsShortcutEntity.put("te", new TableInfo.Column("te", "TEXT", false, 0, null, 1));
        _columnsShortcutEntity.put("kn", new TableInfo.Column("kn", "TEXT", false, 0, null, 1));
        _columnsShortcutEntity.put("mr", new TableInfo.Column("mr", "TEXT", false, 0, null, 1));
        _columnsShortcutEntity.put("ml", new TableInfo.Column("ml", "TEXT", false, 0, null, 1));
        _columnsShortcutEntity.put("gu", new TableInfo.Column("gu", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShortcutEntity = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesShortcutEntity = new HashSet<>(0);
        final TableInfo _infoShortcutEntity = new TableInfo("ShortcutEntity", _columnsShortcutEntity, _foreignKeysShortcutEntity, _indicesShortcutEntity);
        final TableInfo _existingShortcutEntity = TableInfo.read(_db, "ShortcutEntity");
        if (! _infoShortcutEntity.equals(_existingShortcutEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ShortcutEntity(com.zallator.isha.database.entity.ShortcutEntity).\n"
                  + " Expected:\n" + _infoShortcutEntity + "\n"
                  + " Found:\n" + _existingShortcutEntity);
        }
        // MeditationTab expects seventeen columns: the key plus sixteen nullable TEXT URLs.
        final HashMap<String, TableInfo.Column> _columnsMeditationTab = new HashMap<>(17);
        _columnsMeditationTab.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMeditationTab.put("taImageUrl", new TableInfo.Column("taImageUrl", "TEXT", false, 0, null, 1));
        _columnsMeditationTab.put("taBlogUrl", new TableInfo.Column("taBlogUrl", "TEXT", false, 0, null, 1));
        _columnsMeditationTab.put("teImageUrl", new TableInfo.Column("teImageUrl", "TEXT", false, 0, null, 1));
        _columnsMeditationTab.put("teBlogUrl", new TableInfo.Column("teBlogUrl", "TEXT", false, 0, null, 1));
        _columnsMeditationTab.put("enImageUrl", new TableInfo.Column("enImageUrl", "TEXT", false, 0, null, 1));
        _columnsMeditationTab.put("enBlogUrl", new TableInfo.Column("enBlogUrl", "TEXT", false, 0, null, 1));
        _columnsMeditationTab.put("guImageUrl", new TableInfo.Column("guImageUrl", "TEXT", false, 0, null, 1));
        _columnsMeditationTab.put("guBlogUrl", new TableInfo.Column("guBlogUrl", "TEXT", false, 0, null, 1));
        _columnsMeditationTab.put("hiImageUrl", new TableInfo.Column("hiImageUrl", "TEXT", false, 0, null, 1));
        _columnsMeditationTab.put("hiBlogUrl", new TableInfo.Column("hiBlogUrl", "TEXT", false, 0, null, 1));
        _columnsMeditationTab.put("knImageUrl", new TableInfo.Column("knImageUrl", "TEXT", false, 0, null, 1));
        _columnsMeditationTab.put("knBlogUrl", new TableInfo.Column("knBlogUrl", "TEXT", false, 0, null, 1));
        _columnsMeditationTab.put("mlImageUrl", new TableInfo.Column("mlImageUrl", "TEXT", false, 0, null, 1));
        _columnsMeditationTab.put("mlBlogUrl", new TableInfo.Column("mlBlogUrl", "TEXT", false, 0, null, 1));
        _columnsMeditationTab.put("mrImageUrl", new TableInfo.Column("mrImageUrl", "TEXT", false, 0, null, 1));
        _columnsMeditationTab.put("mrBlogUrl", new TableInfo.Column("mrBlogUrl", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeditationTab = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesMeditationTab = new HashSet<>(0);
        final TableInfo _infoMeditationTab = new TableInfo("MeditationTab", _columnsMeditationTab, _foreignKeysMeditationTab, _indicesMeditationTab);
        final TableInfo _existingMeditationTab = TableInfo.read(_db, "MeditationTab");
        if (! _infoMeditationTab.equals(_existingMeditationTab)) {
          return new RoomOpenHelper.ValidationResult(false, "MeditationTab(com.zallator.isha.database.entity.MeditationTab).\n"
                  + " Expected:\n" + _infoMeditationTab + "\n"
                  + " Found:\n" + _existingMeditationTab);
        }
        // pullToRefreshEntity expects two notNull INTEGER columns keyed by refreshId.
        final HashMap<String, TableInfo.Column> _columnsPullToRefreshEntity = new HashMap<>(2);
        _columnsPullToRefreshEntity.put("refreshId", new TableInfo.Column("refreshId", "INTEGER", true, 1, null, 1));
        _columnsPullToRefreshEntity.put("refreshNow", new TableInfo.Column("refreshNow", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPullToRefreshEntity = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesPullToRefreshEntity = new HashSet<>(0);
        final TableInfo _infoPullToRefreshEntity = new TableInfo("pullToRefreshEntity", _columnsPullToRefreshEntity, _foreignKeysPullToRefreshEntity, _indicesPullToRefreshEntity);
        final TableInfo _existingPullToRefreshEntity = TableInfo.read(_db, "pullToRefreshEntity");
        if (! _infoPullToRefreshEntity.equals(_existingPullToRefreshEntity)) {
          // The message names the class PullToRefreshEntity for the table pullToRefreshEntity,
          // whose names differ only in the case of the first letter.
          return new RoomOpenHelper.ValidationResult(false, "pullToRefreshEntity(com.zallator.isha.database.entity.PullToRefreshEntity).\n"
                  + " Expected:\n" + _infoPullToRefreshEntity + "\n"
                  + " Found:\n" + _existingPullToRefreshEntity);
        }
        // pullToRefreshActiveCounter expects two notNull INTEGER columns and no foreign key to
        // pullToRefreshEntity.
        final HashMap<String, TableInfo.Column> _columnsPullToRefreshActiveCounter = new HashMap<>(2);
        _columnsPullToRefreshActiveCounter.put("refreshId", new TableInfo.Column("refreshId", "INTEGER", true, 1, null, 1));
        _columnsPullToRefreshActiveCounter.put("activeCounter", new TableInfo.Column("activeCounter", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPullToRefreshActiveCounter = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesPullToRefreshActiveCounter = new HashSet<>(0);
        final TableInfo _infoPullToRefreshActiveCounter = new TableInfo("pullToRefreshActiveCounter", _columnsPullToRefreshActiveCounter, _foreignKeysPullToRefreshActiveCounter, _indicesPullToRefreshActiveCounter);
        final TableInfo _existingPullToRefreshActiveCounter = TableInfo.read(_db, "pullToRefreshActiveCounter");
        if (! _infoPullToRefreshActiveCounter.equals(_existingPullToRefreshActiveCounter)) {
          return new RoomOpenHelper.ValidationResult(false, "pullToRefreshActiveCounter(com.zallator.isha.database.entity.PullToRefreshActiveCounter).\n"
                  + " Expected:\n" + _infoPullToRefreshActiveCounter + "\n"
                  + " Found:\n" + _existingPullToRefreshActiveCounter);
        }
        // IEOPricingDataEntity expects sixteen columns, all nullable except the INTEGER id.
        final HashMap<String, TableInfo.Column> _columnsIEOPricingDataEntity = new HashMap<>(16);
        _columnsIEOPricingDataEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsIEOPricingDataEntity.put("backend", new TableInfo.Column("backend", "TEXT", false, 0, null, 1));
        _columnsIEOPricingDataEntity.put("offerActive", new TableInfo.Column("offerActive", "INTEGER", false, 0, null, 1));
        _columnsIEOPricingDataEntity.put("offerDesc", new TableInfo.Column("offerDesc", "TEXT", false, 0, null, 1));
        _columnsIEOPricingDataEntity.put("offerPrice", new TableInfo.Column("offerPrice", "INTEGER", false, 0, null, 1));
        _columnsIEOPricingDataEntity.put("paymentProcessor", new TableInfo.Column("paymentProcessor", "TEXT", false, 0, null, 1));
        _columnsIEOPricingDataEntity.put("paymentRedirect", new TableInfo.Column("paymentRedirect", "TEXT", false, 0, null, 1));
        _columnsIEOPricingDataEntity.put("pgmCurr", new TableInfo.Column("pgmCurr", "TEXT", false, 0, null, 1));
        _columnsIEOPricingDataEntity.put("pgmFee", new TableInfo.Column("pgmFee", "INTEGER", false, 0, null, 1));
        _columnsIEOPricingDataEntity.put("pmtCurrSym", new TableInfo.Column("pmtCurrSym", "TEXT", false, 0, null, 1));
        _columnsIEOPricingDataEntity.put("redirect", new TableInfo.Column("redirect", "INTEGER", false, 0, null, 1));
        _columnsIEOPricingDataEntity.put("register_url", new TableInfo.Column("register_url", "TEXT", false, 0, null, 1));
        _columnsIEOPricingDataEntity.put("pgmLang", new TableInfo.Column("pgmLang", "TEXT", false, 0, null, 1));
        _columnsIEOPricingDataEntity.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsIEOPricingDataEntity.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsIEOPricingDataEntity.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIEOPricingDataEntity = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesIEOPricingDataEntity = new HashSet<>(0);
        final TableInfo _infoIEOPricingDataEntity = new TableInfo("IEOPricingDataEntity", _columnsIEOPricingDataEntity, _foreignKeysIEOPricingDataEntity, _indicesIEOPricingDataEntity);
        final TableInfo _existingIEOPricingDataEntity = TableInfo.read(_db, "IEOPricingDataEntity");
        if (! _infoIEOPricingDataEntity.equals(_existingIEOPricingDataEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "IEOPricingDataEntity(com.zallator.isha.database.entity.IEOPricingDataEntity).\n"
                  + " Expected:\n" + _infoIEOPricingDataEntity + "\n"
                  + " Found:\n" + _existingIEOPricingDataEntity);
        }
        // SSOProfile expects eighteen columns. Besides id, only profileId is notNull.
        final HashMap<String, TableInfo.Column> _columnsSSOProfile = new HashMap<>(18);
        _columnsSSOProfile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSSOProfile.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, 1));
        _columnsSSOProfile.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, 1));
        _columnsSSOProfile.put("lastModifiedBy", new TableInfo.Column("lastModifiedBy", "TEXT", false, 0, null, 1));
        _columnsSSOProfile.put("lastModifiedDate", new TableInfo.Column("lastModifiedDate", "TEXT", false, 0, null, 1));
        _columnsSSOProfile.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 0, null, 1));
        _columnsSSOProfile.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsSSOProfile.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsSSOProfile.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsSSOProfile.put("preferredName", new TableInfo.Column("preferredName", "TEXT", false, 0, null, 1));
        _columnsSSOProfile.put("profilePic", new TableInfo.Column("profilePic", "TEXT", false, 0, null, 1));
        _columnsSSOProfile.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsSSOProfile.put("dob", new TableInfo.Column("dob", "TEXT", false, 0, null, 1));
        _columnsSSOProfile.put("countryOfResidence", new TableInfo.Column("countryOfResidence", "TEXT", false, 0, null, 1));
        _columnsSSOProfile.put("phone_country_code", new TableInfo.Column("phone_country_code", "TEXT", false, 0, null, 1));
        _columnsSSOProfile.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, 1));
        _columnsSSOProfile.put("whatapp_country_code", new TableInfo.Column("whatapp_country_code", "TEXT", false, 0, null, 1));
        _columnsSSOProfile.put("whatapp_number", new TableInfo.Column("whatapp_number", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSSOProfile = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesSSOProfile = new HashSet<>(0);
        final TableInfo _infoSSOProfile = new TableInfo("SSOProfile", _columnsSSOProfile, _foreignKeysSSOProfile, _indicesSSOProfile);
        final TableInfo _existingSSOProfile = TableInfo.read(_db, "SSOProfile");
        if (! _infoSSOProfile.equals(_existingSSOProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "SSOProfile(com.zallator.isha.database.entity.SSOProfile).\n"
                  + " Expected:\n" + _infoSSOProfile + "\n"
                  + " Found:\n" + _existingSSOProfile);
        }
        // SSOToken expects five columns, with providerId the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsSSOToken = new HashMap<>(5);
        _columnsSSOToken.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSSOToken.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, 1));
        _columnsSSOToken.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 0, null, 1));
        _columnsSSOToken.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", true, 0, null, 1));
        _columnsSSOToken.put("providerId", new TableInfo.Column("providerId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSSOToken = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesSSOToken = new HashSet<>(0);
        final TableInfo _infoSSOToken = new TableInfo("SSOToken", _columnsSSOToken, _foreignKeysSSOToken, _indicesSSOToken);
        final TableInfo _existingSSOToken = TableInfo.read(_db, "SSOToken");
        if (! _infoSSOToken.equals(_existingSSOToken)) {
          return new RoomOpenHelper.ValidationResult(false, "SSOToken(com.zallator.isha.database.entity.SSOToken).\n"
                  + " Expected:\n" + _infoSSOToken + "\n"
                  + " Found:\n" + _existingSSOToken);
        }
        // SESubscription expects twenty-two columns, all nullable except the INTEGER id.
        final HashMap<String, TableInfo.Column> _columnsSESubscription = new HashMap<>(22);
        _columnsSESubscription.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSESubscription.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsSESubscription.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsSESubscription.put("errorCode", new TableInfo.Column("errorCode", "TEXT", false, 0, null, 1));
        // amount is expected as REAL. A file holding it as INTEGER or TEXT fails this block.
        _columnsSESubscription.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, 1));
        _columnsSESubscription.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, 1));
        _columnsSESubscription.put("frequency", new TableInfo.Column("frequency", "TEXT", false, 0, null, 1));
        _columnsSESubscription.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, 1));
        _columnsSESubscription.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, 1));
        _columnsSESubscription.put("renewalDate", new TableInfo.Column("renewalDate", "TEXT", false, 0, null, 1));
        _columnsSESubscription.put("cancelDate", new TableInfo.Column("cancelDate", "TEXT", false, 0, null, 1));
        _columnsSESubscription.put("userstatus", new TableInfo.Column("userstatus", "TEXT", false, 0, null, 1));
        _columnsSESubscription.put("subscriptionstatus", new TableInfo.Column("subscriptionstatus", "TEXT", false, 0, null, 1));
        _columnsSESubscription.put("error_code", new TableInfo.Column("error_code", "TEXT", false, 0, null, 1));
        _columnsSESubscription.put("error_reason", new TableInfo.Column("error_reason", "TEXT", false, 0, null, 1));
        _columnsSESubscription.put("error", new TableInfo.Column("error", "TEXT", false, 0, null, 1));
        _columnsSESubscription.put("error_level", new TableInfo.Column("error_level", "TEXT", false, 0, null, 1));
        _columnsSESubscription.put("error_title", new TableInfo.Column("error_title", "TEXT", false, 0, null, 1));
        _columnsSESubscription.put("cancelReason", new TableInfo.Column("cancelReason", "TEXT", false, 0, null, 1));
        _columnsSESubscription.put("subscription_request_id", new TableInfo.Column("subscription_request_id", "TEXT", false, 0, null, 1));
        _columnsSESubscription.put("trial_startdate", new TableInfo.Column("trial_startdate", "TEXT", false, 0, null, 1));
        _columnsSESubscription.put("trial_days", new TableInfo.Column("trial_days", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSESubscription = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesSESubscription = new HashSet<>(0);
        final TableInfo _infoSESubscription = new TableInfo("SESubscription", _columnsSESubscription, _foreignKeysSESubscription, _indicesSESubscription);
        final TableInfo _existingSESubscription = TableInfo.read(_db, "SESubscription");
        if (! _infoSESubscription.equals(_existingSESubscription)) {
          return new RoomOpenHelper.ValidationResult(false, "SESubscription(com.zallator.isha.database.entity.SESubscription).\n"
                  + " Expected:\n" + _infoSESubscription + "\n"
                  + " Found:\n" + _existingSESubscription);
        }
        // ExclusivePreviewEntity expects five notNull columns keyed by the generated id.
        final HashMap<String, TableInfo.Column> _columnsExclusivePreviewEntity = new HashMap<>(5);
        _columnsExclusivePreviewEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsExclusivePreviewEntity.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", true, 0, null, 1));
        _columnsExclusivePreviewEntity.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
        _columnsExclusivePreviewEntity.put("ctaUrl", new TableInfo.Column("ctaUrl", "TEXT", true, 0, null, 1));
        _columnsExclusivePreviewEntity.put("screenTitle", new TableInfo.Column("screenTitle", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExclusivePreviewEntity = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesExclusivePreviewEntity = new HashSet<>(0);
        final TableInfo _infoExclusivePreviewEntity = new TableInfo("ExclusivePreviewEntity", _columnsExclusivePreviewEntity, _foreignKeysExclusivePreviewEntity, _indicesExclusivePreviewEntity);
        final TableInfo _existingExclusivePreviewEntity = TableInfo.read(_db, "ExclusivePreviewEntity");
        if (! _infoExclusivePreviewEntity.equals(_existingExclusivePreviewEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ExclusivePreviewEntity(com.zallator.isha.database.entity.ExclusivePreviewEntity).\n"
                  + " Expected:\n" + _infoExclusivePreviewEntity + "\n"
                  + " Found:\n" + _existingExclusivePreviewEntity);
        }
        // CarosalMahashivratriEntity expects fifteen columns, all nullable except the key.
        final HashMap<String, TableInfo.Column> _columnsCarosalMahashivratriEntity = new HashMap<>(15);
        // content_id is expected as INTEGER here. A file where it is TEXT, as in SearchEntity,
        // fails this check.
        _columnsCarosalMahashivratriEntity.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, 1));
        _columnsCarosalMahashivratriEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsCarosalMahashivratriEntity.put("excerpt", new TableInfo.Column("excerpt", "TEXT", false, 0, null, 1));
        _columnsCarosalMahashivratriEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsCarosalMahashivratriEntity.put("share_url", new TableInfo.Column("share_url", "TEXT", false, 0, null, 1));
        _columnsCarosalMahashivratriEntity.put("langcode", new TableInfo.Column("langcode", "TEXT", false, 0, null, 1));
        _columnsCarosalMahashivratriEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsCarosalMahashivratriEntity.put("created_on", new TableInfo.Column("created_on", "TEXT", false, 0, null, 1));
        _columnsCarosalMahashivratriEntity.put("created_by", new TableInfo.Column("created_by", "TEXT", false, 0, null, 1));
        _columnsCarosalMahashivratriEntity.put("post_id", new TableInfo.Column("post_id", "TEXT", false, 0, null, 1));
        _columnsCarosalMahashivratriEntity.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, 1));
        _columnsCarosalMahashivratriEntity.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, 1));
        _columnsCarosalMahashivratriEntity.put("_wp_rest_thumbnail", new TableInfo.Column("_wp_rest_thumbnail", "TEXT", false, 0, null, 1));
        _columnsCarosalMahashivratriEntity.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0, null, 1));
        _columnsCarosalMahashivratriEntity.put("audio_url", new TableInfo.Column("audio_url", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarosalMahashivratriEntity = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesCarosalMahashivratriEntity = new HashSet<>(0);
        final TableInfo _infoCarosalMahashivratriEntity = new TableInfo("CarosalMahashivratriEntity", _columnsCarosalMahashivratriEntity, _foreignKeysCarosalMahashivratriEntity, _indicesCarosalMahashivratriEntity);
        final TableInfo _existingCarosalMahashivratriEntity = TableInfo.read(_db, "CarosalMahashivratriEntity");
        if (! _infoCarosalMahashivratriEntity.equals(_existingCarosalMahashivratriEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CarosalMahashivratriEntity(com.zallator.isha.database.entity.CarosalMahashivratriEntity).\n"
                  + " Expected:\n" + _infoCarosalMahashivratriEntity + "\n"
                  + " Found:\n" + _existingCarosalMahashivratriEntity);
        }
        // OfferData expects offer_id as the TEXT key and four nullable TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsOfferData = new HashMap<>(5);
        _columnsOfferData.put("offer_id", new TableInfo.Column("offer_id", "TEXT", true, 1, null, 1));
        _columnsOfferData.put("offer_start_date", new TableInfo.Column("offer_start_date", "TEXT", false, 0, null, 1));
        _columnsOfferData.put("offer_end_date", new TableInfo.Column("offer_end_date", "TEXT", false, 0, null, 1));
        _columnsOfferData.put("offer_status", new TableInfo.Column("offer_status", "TEXT", false, 0, null, 1));
        _columnsOfferData.put("offer_name", new TableInfo.Column("offer_name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfferData = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesOfferData = new HashSet<>(0);
        final TableInfo _infoOfferData = new TableInfo("OfferData", _columnsOfferData, _foreignKeysOfferData, _indicesOfferData);
        final TableInfo _existingOfferData = TableInfo.read(_db, "OfferData");
        if (! _infoOfferData.equals(_existingOfferData)) {
          return new RoomOpenHelper.ValidationResult(false, "OfferData(com.zallator.isha.database.entity.OfferData).\n"
                  + " Expected:\n" + _infoOfferData + "\n"
                  + " Found:\n" + _existingOfferData);
        }
        // UserConsentEntity expects nine columns, only id notNull.
        final HashMap<String, TableInfo.Column> _columnsUserConsentEntity = new HashMap<>(9);
        _columnsUserConsentEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserConsentEntity.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, 1));
        _columnsUserConsentEntity.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, 1));
        _columnsUserConsentEntity.put("lastModifiedBy", new TableInfo.Column("lastModifiedBy", "TEXT", false, 0, null, 1));
        _columnsUserConsentEntity.put("lastModifiedDate", new TableInfo.Column("lastModifiedDate", "TEXT", false, 0, null, 1));
        _columnsUserConsentEntity.put("legalEntity", new TableInfo.Column("legalEntity", "TEXT", false, 0, null, 1));
        _columnsUserConsentEntity.put("grantedAt", new TableInfo.Column("grantedAt", "TEXT", false, 0, null, 1));
        _columnsUserConsentEntity.put("grantStatus", new TableInfo.Column("grantStatus", "TEXT", false, 0, null, 1));
        _columnsUserConsentEntity.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserConsentEntity = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesUserConsentEntity = new HashSet<>(0);
        final TableInfo _infoUserConsentEntity = new TableInfo("UserConsentEntity", _columnsUserConsentEntity, _foreignKeysUserConsentEntity, _indicesUserConsentEntity);
        final TableInfo _existingUserConsentEntity = TableInfo.read(_db, "UserConsentEntity");
        if (! _infoUserConsentEntity.equals(_existingUserConsentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UserConsentEntity(com.zallator.isha.database.entity.UserConsentEntity).\n"
                  + " Expected:\n" + _infoUserConsentEntity + "\n"
                  + " Found:\n" + _existingUserConsentEntity);
        }
        // GlobalMeditatorEntity expects three INTEGER notNull columns.
        final HashMap<String, TableInfo.Column> _columnsGlobalMeditatorEntity = new HashMap<>(3);
        _columnsGlobalMeditatorEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsGlobalMeditatorEntity.put("isMeditatior", new TableInfo.Column("isMeditatior", "INTEGER", true, 0, null, 1));
        _columnsGlobalMeditatorEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGlobalMeditatorEntity = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesGlobalMeditatorEntity = new HashSet<>(0);
        final TableInfo _infoGlobalMeditatorEntity = new TableInfo("GlobalMeditatorEntity", _columnsGlobalMeditatorEntity, _foreignKeysGlobalMeditatorEntity, _indicesGlobalMeditatorEntity);
        final TableInfo _existingGlobalMeditatorEntity = TableInfo.read(_db, "GlobalMeditatorEntity");
        if (! _infoGlobalMeditatorEntity.equals(_existingGlobalMeditatorEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "GlobalMeditatorEntity(com.zallator.isha.database.entity.GlobalMeditatorEntity).\n"
                  + " Expected:\n" + _infoGlobalMeditatorEntity + "\n"
                  + " Found:\n" + _existingGlobalMeditatorEntity);
        }
        // This is reached only when every table block above has matched. The null message is
        // unused when the result is valid.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0cb4772a5ab0271b3f4a8db65f66b868", "d0ec95ea4dc40e90e3873fdcd8c4fe1c");
    // The context lets the framework helper locate the file, and a null context is rejected below
    // before anything is opened. A null name is allowed, in which case the framework helper keeps
    // the database in memory, and it is lost when closed.
    final Context _context = config.context;
    final String _name = config.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The configured factory has to be the framework one; the helper is built directly below.
    final FrameworkSQLiteOpenHelperFactory _factory = (FrameworkSQLiteOpenHelperFactory) config.sqliteOpenHelperFactory;
    // The RoomOpenHelper built above is passed as the callback, so every create, upgrade,
    // downgrade and open of the file runs through the delegate's hooks.
    return new FrameworkSQLiteOpenHelper(_context, _name, _openCallback, false);
  }

  /**
   * Room calls this from the base constructor, before any file is open. The tracker object is only
   * built here, and it installs nothing in the database until onOpen calls
   * internalInitInvalidationTracker.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // This map stays empty because no table here is an FTS table with shadow tables, so no name
    // has to be mapped to a content table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    // This map stays empty because the schema defines no views, so no view name has to be expanded
    // into the tables it reads.
    final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    // This list must name every table that createAllTables() creates, all 55 of them, spelled exactly as in the
    // CREATE statements, including the lower-case ones such as tweet, twitter_media and
    // pullToRefreshEntity. A table left out is still created and written, but observers are never
    // told it changed. room_master_table stays out because it holds only the identity row. Passing
    // this lets the tracker reach the database it watches.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Quote","UpcomingEvent","Countries","Cities","AppConfig","VideoEntity","AudioEntity","ArticleEntity","MeetSadhguruEntity","UserLocation","Program","SadhguruCompletion","tweet","TwitterToken","twitter_media","TwitterUserInfo","PresenceSettings","IshaNearbyProgram","DailyWisdomVideoEntity","YTPlaylist","PlaylistItem","SpotEntity","Spotlight","NotificationSettingsEntity","DownloadConfig","Login","LoginUser","IEOGetVideo","IEOAssigment","IEOLoginConfig","IEOLoginConfigV2","IEOFaq","IEOAssignmentStatus","TTVideo","TTClass","IEOAnimConfig","WallpaperData","WallpaperEntity","LiveStream","SearchEntity","SearchHistoryEntity","AppAnimConfig","ShortcutEntity","MeditationTab","pullToRefreshEntity","pullToRefreshActiveCounter","IEOPricingDataEntity","SSOProfile","SSOToken","SESubscription","ExclusivePreviewEntity","CarosalMahashivratriEntity","OfferData","UserConsentEntity","GlobalMeditatorEntity");
  }

  /**
   * Deletes every row of all 55 tables but keeps the tables, their index and room_master_table, so
   * the file still passes the identity and shape checks at the next open. It takes a writable
   * handle from the open helper, which opens the file first if needed.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries. It
    // runs before the writable handle is fetched, so nothing is opened or locked on a rejected
    // call.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The base class's beginTransaction is used so that Room can sync the invalidation tracker's
      // triggers before the writes. All 55 deletes then commit or roll back together.
      super.beginTransaction();
      // Foreign-key checks are postponed to commit. tweet is emptied before twitter_media, so
      // without this line deleting tweet 7 while media 70 still points at it would fail at that
      // statement. By commit both tables are empty, and SQLite turns the deferral off again at
      // COMMIT or ROLLBACK.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // A DELETE without WHERE leaves the AUTOINCREMENT counters in sqlite_sequence untouched.
      // After a clear, tables such as Countries continue from their old maximum; after countryId
      // 10 was used, the next row gets 11, not 1.
      _db.execSQL("DELETE FROM `Quote`");
      _db.execSQL("DELETE FROM `UpcomingEvent`");
      _db.execSQL("DELETE FROM `Countries`");
      _db.execSQL("DELETE FROM `Cities`");
      _db.execSQL("DELETE FROM `AppConfig`");
      _db.execSQL("DELETE FROM `VideoEntity`");
      _db.execSQL("DELETE FROM `AudioEntity`");
      _db.execSQL("DELETE FROM `ArticleEntity`");
      _db.execSQL("DELETE FROM `MeetSadhguruEntity`");
      _db.execSQL("DELETE FROM `UserLocation`");
      _db.execSQL("DELETE FROM `Program`");
      _db.execSQL("DELETE FROM `SadhguruCompletion`");
      _db.execSQL("DELETE FROM `tweet`");
      _db.execSQL("DELETE FROM `TwitterToken`");
      // twitter_media is emptied after tweet, and the deferred check at the top is what allows
      // that order.
      _db.execSQL("DELETE FROM `twitter_media`");
      _db.execSQL("DELETE FROM `TwitterUserInfo`");
      _db.execSQL("DELETE FROM `PresenceSettings`");
      _db.execSQL("DELETE FROM `IshaNearbyProgram`");
      _db.execSQL("DELETE FROM `DailyWisdomVideoEntity`");
      _db.execSQL("DELETE FROM `YTPlaylist`");
      _db.execSQL("DELETE FROM `PlaylistItem`");
      _db.execSQL("DELETE FROM `SpotEntity`");
      _db.execSQL("DELETE FROM `Spotlight`");
      _db.execSQL("DELETE FROM `NotificationSettingsEntity`");
      _db.execSQL("DELETE FROM `DownloadConfig`");
      _db.execSQL("DELETE FROM `Login`");
      _db.execSQL("DELETE FROM `LoginUser`");
      _db.execSQL("DELETE FROM `IEOGetVideo`");
      _db.execSQL("DELETE FROM `IEOAssigment`");
      _db.execSQL("DELETE FROM `IEOLoginConfig`");
      _db.execSQL("DELETE FROM `IEOLoginConfigV2`");
      _db.execSQL("DELETE FROM `IEOFaq`");
      _db.execSQL("DELETE FROM `IEOAssignmentStatus`");
      _db.execSQL("DELETE FROM `TTVideo`");
      _db.execSQL("DELETE FROM `TTClass`");
      _db.execSQL("DELETE FROM `IEOAnimConfig`");
      _db.execSQL("DELETE FROM `WallpaperData`");
      _db.execSQL("DELETE FROM `WallpaperEntity`");
      _db.execSQL("DELETE FROM `LiveStream`");
      _db.execSQL("DELETE FROM `SearchEntity`");
      _db.execSQL("DELETE FROM `SearchHistoryEntity`");
      _db.execSQL("DELETE FROM `AppAnimConfig`");
      _db.execSQL("DELETE FROM `ShortcutEntity`");
      _db.execSQL("DELETE FROM `MeditationTab`");
      _db.execSQL("DELETE FROM `pullToRefreshEntity`");
      _db.execSQL("DELETE FROM `pullToRefreshActiveCounter`");
      _db.execSQL("DELETE FROM `IEOPricingDataEntity`");
      _db.execSQL("DELETE FROM `SSOProfile`");
      _db.execSQL("DELETE FROM `SSOToken`");
      _db.execSQL("DELETE FROM `SESubscription`");
      _db.execSQL("DELETE FROM `ExclusivePreviewEntity`");
      _db.execSQL("DELETE FROM `CarosalMahashivratriEntity`");
      _db.execSQL("DELETE FROM `OfferData`");
      _db.execSQL("DELETE FROM `UserConsentEntity`");
      _db.execSQL("DELETE FROM `GlobalMeditatorEntity`");
      // This is reached only after the last delete. An exception from any delete skips it, so
      // endTransaction rolls every delete back and all tables keep their rows.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, committing or rolling back. When no outer
      // transaction remains, the base class also refreshes the tracker so observers learn of the
      // emptied tables.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller holds an outer transaction,
      // endTransaction leaves it open, this test fails and VACUUM is skipped; the rows are still
      // deleted.
      if (!_db.inTransaction()) {
        // Rebuilds the file without its free pages, so it shrinks after the rows are deleted.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Room reads this map to learn which type converter classes each DAO needs supplied at build
   * time. Every list here is empty, so the builder need not provide any converter instance for
   * these DAOs.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(MeetSadhguruDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoZ0Pair.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(IeoProfileDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoM.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoK.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoC.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoG.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoE.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ShortcutDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoN2.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(HomeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoJ1Pair.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SearchHistoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(WallpaperDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DownloadConfigDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SpotDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoV0Pair.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoF0.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SettingsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NotificationSettingsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SpotlightDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UserLocationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DailyWisdomVideoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoO.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LiveStreamDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TweetDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoE0.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoU.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PlaylistDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AppDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoW.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoV.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ArticleDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(VideoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoS.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SubscriptionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(QuoteDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NearbyProgramDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ProgramDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AudioDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(IeoCourseDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ProfileDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoX0Pair.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CarouselDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoH1Pair.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoF1Pair.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoL1.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoB1Pair.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoI.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoD1Pair.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoL2.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DaoQ.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * Returns the one VideoDao for this database, creating it on first use. The unlocked read serves
   * every later call without taking a lock. The synchronized block re-checks the field, so two
   * threads that both saw null still produce just one instance. This is safe only because the
   * field is volatile.
   */
  @Override
  public VideoDao getVideoDao() {
    // The unlocked fast path: once videoDao is set, every call returns here without entering the
    // lock.
    if (videoDao != null) {
      return videoDao;
    } else {
      // The lock is the database object itself, the same monitor that every other getter here
      // uses. A slow first construction of one DAO therefore delays first creation of any other
      // DAO on another thread.
      synchronized(this) {
        if(videoDao == null) {
          // VideoDao_Impl receives this database and runs its queries through it. The volatile
          // write happens only after the constructor returns, so unlocked readers never see a
          // half-built instance.
          videoDao = new VideoDao_Impl(this);
        }
        // The return is inside the lock and reads the field, so a thread that lost the race gets
        // the instance the winning thread created.
        return videoDao;
      }
    }
  }

  /**
   * Same once-only lazy creation as getVideoDao, locking on the database object.
   */
  @Override
  public ArticleDao getArticleDao() {
    if (articleDao != null) {
      return articleDao;
    } else {
      synchronized(this) {
        // A second thread that waited on the lock finds articleDao already set here and skips
        // construction, so only one ArticleDao_Impl is ever built per database object.
        if(articleDao == null) {
          articleDao = new ArticleDao_Impl(this);
        }
        return articleDao;
      }
    }
  }

  /**
   * Lazily creates PlaylistDao once. Later calls return it without locking.
   */
  @Override
  public PlaylistDao getPlaylistDao() {
    if (playlistDao != null) {
      return playlistDao;
    } else {
      synchronized(this) {
        if(playlistDao == null) {
          playlistDao = new PlaylistDao_Impl(this);
        }
        return playlistDao;
      }
    }
  }

  /**
   * Same double-checked creation for AppDao. The volatile field makes the unlocked read valid.
   */
  @Override
  public AppDao appDao() {
    // The method is named appDao, not getAppDao, because it overrides AppDatabase's abstract
    // method of that name. Renaming it here alone would break the override.
    if (appDao != null) {
      return appDao;
    } else {
      synchronized(this) {
        if(appDao == null) {
          appDao = new AppDao_Impl(this);
        }
        return appDao;
      }
    }
  }

  /**
   * Builds DaoF0_Impl with this database on the first call and caches it in daoF0. The null
   * re-check inside synchronized(this) stops a thread that raced past the first check from
   * building a second instance.
   */
  @Override
  public DaoF0 getDaoF0() {
    if (daoF0 != null) {
      return daoF0;
    } else {
      synchronized(this) {
        if(daoF0 == null) {
          daoF0 = new DaoF0_Impl(this);
        }
        return daoF0;
      }
    }
  }

  /**
   * Same lazy, locked creation for HomeDao.
   */
  @Override
  public HomeDao homeDao() {
    // homeDao is read without locking once it is set, so later calls cost one volatile read.
    if (homeDao != null) {
      return homeDao;
    } else {
      synchronized(this) {
        if(homeDao == null) {
          homeDao = new HomeDao_Impl(this);
        }
        return homeDao;
      }
    }
  }

  /**
   * Same lazy, locked creation for QuoteDao. The re-check inside the lock prevents a second instance.
   */
  @Override
  public QuoteDao getQuoteDao() {
    if (quoteDao != null) {
      return quoteDao;
    } else {
      synchronized(this) {
        if(quoteDao == null) {
          // QuoteDao_Impl gets this database, so its queries share the same open helper,
          // transactions and invalidation tracker as every other DAO here.
          quoteDao = new QuoteDao_Impl(this);
        }
        return quoteDao;
      }
    }
  }

  /**
   * Creates LiveStreamDao at most once per database instance.
   */
  @Override
  public LiveStreamDao getLiveStreamDao() {
    if (liveStreamDao != null) {
      return liveStreamDao;
    } else {
      synchronized(this) {
        if(liveStreamDao == null) {
          // Construction only happens on the first call, so any cost in LiveStreamDao_Impl's
          // constructor is paid once per database object.
          liveStreamDao = new LiveStreamDao_Impl(this);
        }
        return liveStreamDao;
      }
    }
  }

  /**
   * Same lazy, locked creation for TweetDao.
   */
  @Override
  public TweetDao getTweetDao() {
    if (tweetDao != null) {
      return tweetDao;
    } else {
      synchronized(this) {
        if(tweetDao == null) {
          // TweetDao_Impl is built against this database, whose onOpen turned foreign keys on, so
          // its writes to tweet and twitter_media are checked against the tweet_id reference.
          tweetDao = new TweetDao_Impl(this);
        }
        return tweetDao;
      }
    }
  }

  /**
   * Same lazy, locked creation for ProfileDao.
   */
  @Override
  public ProfileDao getProfileDao() {
    if (profileDao != null) {
      return profileDao;
    } else {
      synchronized(this) {
        if(profileDao == null) {
          // The instance stored here is returned to every later caller on any thread, so
          // ProfileDao_Impl must tolerate use from several threads at once.
          profileDao = new ProfileDao_Impl(this);
        }
        return profileDao;
      }
    }
  }

  /**
   * Creates ShortcutDao at most once per database instance.
   */
  @Override
  public ShortcutDao getShortcutDao() {
    if (shortcutDao != null) {
      return shortcutDao;
    } else {
      synchronized(this) {
        if(shortcutDao == null) {
          // The re-check inside the lock makes concurrent first calls end with one
          // ShortcutDao_Impl, whichever thread entered the lock first.
          shortcutDao = new ShortcutDao_Impl(this);
        }
        return shortcutDao;
      }
    }
  }

  /**
   * Same lazy, locked creation for DailyWisdomVideoDao.
   */
  @Override
  public DailyWisdomVideoDao getDailyWisdomVideoDao() {
    if (dailyWisdomVideoDao != null) {
      return dailyWisdomVideoDao;
    } else {
      synchronized(this) {
        if(dailyWisdomVideoDao == null) {
          // The field is written inside the lock. The volatile write publishes the new DAO to
          // threads that later take the unlocked path.
          dailyWisdomVideoDao = new DailyWisdomVideoDao_Impl(this);
        }
        return dailyWisdomVideoDao;
      }
    }
  }

  /**
   * Returns the cached DaoV0Pair, or on the first call builds DaoV0Pair_Impl with this database
   * under the shared lock and stores it, so later callers skip the lock.
   */
  @Override
  public DaoV0Pair getDaoV0Pair() {
    if (daoV0Pair != null) {
      return daoV0Pair;
    } else {
      synchronized(this) {
        if(daoV0Pair == null) {
          daoV0Pair = new DaoV0Pair_Impl(this);
        }
        return daoV0Pair;
      }
    }
  }

  /**
   * Lazy, once-only creation of DaoX0Pair_Impl. The unlocked check serves repeat calls, and the
   * locked re-check covers two threads that both saw null.
   */
  @Override
  public DaoX0Pair getDaoX0Pair() {
    if (daoX0Pair != null) {
      return daoX0Pair;
    } else {
      synchronized(this) {
        if(daoX0Pair == null) {
          daoX0Pair = new DaoX0Pair_Impl(this);
        }
        return daoX0Pair;
      }
    }
  }

  /**
   * The first caller builds DaoZ0Pair_Impl under synchronized(this). Any caller after that gets
   * the same instance from the volatile daoZ0Pair without locking.
   */
  @Override
  public DaoZ0Pair getDaoZ0Pair() {
    if (daoZ0Pair != null) {
      return daoZ0Pair;
    } else {
      synchronized(this) {
        if(daoZ0Pair == null) {
          daoZ0Pair = new DaoZ0Pair_Impl(this);
        }
        return daoZ0Pair;
      }
    }
  }

  /**
   * Returns daoD1Pair when set. Otherwise it takes the database lock, builds DaoD1Pair_Impl only
   * if still null, and returns the field.
   */
  @Override
  public DaoD1Pair getDaoD1Pair() {
    if (daoD1Pair != null) {
      return daoD1Pair;
    } else {
      synchronized(this) {
        if(daoD1Pair == null) {
          daoD1Pair = new DaoD1Pair_Impl(this);
        }
        return daoD1Pair;
      }
    }
  }

  /**
   * DaoJ1Pair_Impl is created at most once per database object and shares this database's
   * connection, transactions and tracker.
   */
  @Override
  public DaoJ1Pair getDaoJ1Pair() {
    if (daoJ1Pair != null) {
      return daoJ1Pair;
    } else {
      synchronized(this) {
        if(daoJ1Pair == null) {
          daoJ1Pair = new DaoJ1Pair_Impl(this);
        }
        return daoJ1Pair;
      }
    }
  }

  /**
   * Follows the same double-checked pattern for DaoB1Pair. Because the lock is shared, a first
   * call here waits while another getter is constructing its DAO.
   */
  @Override
  public DaoB1Pair getDaoB1Pair() {
    if (daoB1Pair != null) {
      return daoB1Pair;
    } else {
      synchronized(this) {
        if(daoB1Pair == null) {
          daoB1Pair = new DaoB1Pair_Impl(this);
        }
        return daoB1Pair;
      }
    }
  }

  /**
   * Same lazy, locked creation for NearbyProgramDao.
   */
  @Override
  public NearbyProgramDao getNearbyProgramDao() {
    if (nearbyProgramDao != null) {
      return nearbyProgramDao;
    } else {
      synchronized(this) {
        if(nearbyProgramDao == null) {
          // NearbyProgramDao_Impl is built with this database as its only argument and is kept for
          // every later call.
          nearbyProgramDao = new NearbyProgramDao_Impl(this);
        }
        return nearbyProgramDao;
      }
    }
  }

  /**
   * Creates ProgramDao at most once per database instance.
   */
  @Override
  public ProgramDao getProgramDao() {
    if (programDao != null) {
      return programDao;
    } else {
      synchronized(this) {
        if(programDao == null) {
          // A thread blocked on the lock while another built ProgramDao_Impl finds programDao set
          // on the re-check and returns that instance.
          programDao = new ProgramDao_Impl(this);
        }
        return programDao;
      }
    }
  }

  /**
   * Same lazy, locked creation for IeoCourseDao.
   */
  @Override
  public IeoCourseDao getIeoCourseDao() {
    if (ieoCourseDao != null) {
      return ieoCourseDao;
    } else {
      synchronized(this) {
        if(ieoCourseDao == null) {
          // The unlocked read above sees either null or a fully built IeoCourseDao_Impl, never an
          // object still being constructed.
          ieoCourseDao = new IeoCourseDao_Impl(this);
        }
        return ieoCourseDao;
      }
    }
  }

  /**
   * Same lazy, locked creation for SettingsDao.
   */
  @Override
  public SettingsDao settingsDao() {
    // Named settingsDao to match AppDatabase's abstract method. The double-checked creation is
    // otherwise the same as in the get-prefixed getters.
    if (settingsDao != null) {
      return settingsDao;
    } else {
      synchronized(this) {
        if(settingsDao == null) {
          settingsDao = new SettingsDao_Impl(this);
        }
        return settingsDao;
      }
    }
  }

  /**
   * Creates UserLocationDao at most once per database instance.
   */
  @Override
  public UserLocationDao userLocationDao() {
    // userLocationDao is returned without locking once set. Only the very first calls contend for
    // the database monitor.
    if (userLocationDao != null) {
      return userLocationDao;
    } else {
      synchronized(this) {
        if(userLocationDao == null) {
          userLocationDao = new UserLocationDao_Impl(this);
        }
        return userLocationDao;
      }
    }
  }

  /**
   * DaoF1Pair_Impl is created on the first call under synchronized(this), cached in the volatile
   * daoF1Pair, and returned directly afterwards.
   */
  @Override
  public DaoF1Pair getDaoF1Pair() {
    if (daoF1Pair != null) {
      return daoF1Pair;
    } else {
      synchronized(this) {
        if(daoF1Pair == null) {
          daoF1Pair = new DaoF1Pair_Impl(this);
        }
        return daoF1Pair;
      }
    }
  }

  /**
   * Same lazy, once-only creation for DaoH1Pair. The re-check inside the lock stops a second
   * DaoH1Pair_Impl when two threads arrive together.
   */
  @Override
  public DaoH1Pair getDaoH1Pair() {
    if (daoH1Pair != null) {
      return daoH1Pair;
    } else {
      synchronized(this) {
        if(daoH1Pair == null) {
          daoH1Pair = new DaoH1Pair_Impl(this);
        }
        return daoH1Pair;
      }
    }
  }

  /**
   * Creates WallpaperDao at most once per database instance.
   */
  @Override
  public WallpaperDao wallpaperDao() {
    // wallpaperDao is named without a get prefix because it overrides AppDatabase's method of that
    // name. The caching works as in every other getter.
    if (wallpaperDao != null) {
      return wallpaperDao;
    } else {
      synchronized(this) {
        if(wallpaperDao == null) {
          wallpaperDao = new WallpaperDao_Impl(this);
        }
        return wallpaperDao;
      }
    }
  }

  /**
   * Same lazy, locked creation for DownloadConfigDao.
   */
  @Override
  public DownloadConfigDao getDownloadConfigDao() {
    if (downloadConfigDao != null) {
      return downloadConfigDao;
    } else {
      synchronized(this) {
        if(downloadConfigDao == null) {
          // DownloadConfigDao_Impl is constructed only on the path where the field was still null
          // under the lock.
          downloadConfigDao = new DownloadConfigDao_Impl(this);
        }
        return downloadConfigDao;
      }
    }
  }

  /**
   * Same lazy, locked creation for SpotDao.
   */
  @Override
  public SpotDao getSpotDao() {
    if (spotDao != null) {
      return spotDao;
    } else {
      synchronized(this) {
        if(spotDao == null) {
          // SpotDao_Impl receives this database, so its reads and writes go through the same
          // helper that validated SpotEntity on open.
          spotDao = new SpotDao_Impl(this);
        }
        return spotDao;
      }
    }
  }

  /**
   * Creates SearchHistoryDao at most once per database instance.
   */
  @Override
  public SearchHistoryDao getSearchHistoryDao() {
    if (searchHistoryDao != null) {
      return searchHistoryDao;
    } else {
      synchronized(this) {
        if(searchHistoryDao == null) {
          // One SearchHistoryDao_Impl serves all callers, and a second one is never built, even
          // when two threads call at once.
          searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return searchHistoryDao;
      }
    }
  }

  /**
   * Same lazy, locked creation for MeetSadhguruDao.
   */
  @Override
  public MeetSadhguruDao getMeetSadhguruDao() {
    if (meetSadhguruDao != null) {
      return meetSadhguruDao;
    } else {
      synchronized(this) {
        if(meetSadhguruDao == null) {
          // The field is assigned before the in-lock return, so the caller that creates the
          // instance also receives it.
          meetSadhguruDao = new MeetSadhguruDao_Impl(this);
        }
        return meetSadhguruDao;
      }
    }
  }

  /**
   * Returns the cached DaoL2, or builds DaoL2_Impl with this database once, under the
   * database-wide lock, and stores it in the volatile daoL2.
   */
  @Override
  public DaoL2 getDaoL2() {
    if (daoL2 != null) {
      return daoL2;
    } else {
      synchronized(this) {
        if(daoL2 == null) {
          daoL2 = new DaoL2_Impl(this);
        }
        return daoL2;
      }
    }
  }

  /**
   * Same double-checked creation for DaoN2. After the first call no lock is taken, because daoN2
   * is non-null.
   */
  @Override
  public DaoN2 getDaoN2() {
    if (daoN2 != null) {
      return daoN2;
    } else {
      synchronized(this) {
        if(daoN2 == null) {
          daoN2 = new DaoN2_Impl(this);
        }
        return daoN2;
      }
    }
  }

  /**
   * Same lazy, locked creation for IeoProfileDao.
   */
  @Override
  public IeoProfileDao getIeoProfileDao() {
    if (ieoProfileDao != null) {
      return ieoProfileDao;
    } else {
      synchronized(this) {
        if(ieoProfileDao == null) {
          // IeoProfileDao_Impl is built with this database and kept for the object's lifetime,
          // since nothing in this class resets ieoProfileDao.
          ieoProfileDao = new IeoProfileDao_Impl(this);
        }
        return ieoProfileDao;
      }
    }
  }

  /**
   * Same lazy, locked creation for SubscriptionDao.
   */
  @Override
  public SubscriptionDao getSubscriptionDao() {
    if (subscriptionDao != null) {
      return subscriptionDao;
    } else {
      synchronized(this) {
        if(subscriptionDao == null) {
          // SubscriptionDao_Impl is constructed once. Threads that queued on the lock take the
          // already-built instance from the field.
          subscriptionDao = new SubscriptionDao_Impl(this);
        }
        return subscriptionDao;
      }
    }
  }

  /**
   * Creates NotificationSettingsDao at most once per database instance.
   */
  @Override
  public NotificationSettingsDao getNotificationSettingsDao() {
    if (notificationSettingsDao != null) {
      return notificationSettingsDao;
    } else {
      synchronized(this) {
        if(notificationSettingsDao == null) {
          // Creation happens under the shared monitor, so it cannot overlap with the first
          // construction of any other DAO in this class.
          notificationSettingsDao = new NotificationSettingsDao_Impl(this);
        }
        return notificationSettingsDao;
      }
    }
  }

  /**
   * Same lazy, locked creation for SpotlightDao.
   */
  @Override
  public SpotlightDao getSpotlightDao() {
    if (spotlightDao != null) {
      return spotlightDao;
    } else {
      synchronized(this) {
        if(spotlightDao == null) {
          // The spotlightDao field is set exactly once here, and all later callers, locked or not,
          // read that same reference.
          spotlightDao = new SpotlightDao_Impl(this);
        }
        return spotlightDao;
      }
    }
  }

  /**
   * Same lazy, locked creation for AudioDao.
   */
  @Override
  public AudioDao audioDao() {
    // Named audioDao to match AppDatabase's abstract declaration. The unlocked check returns the
    // cached instance on every call after the first.
    if (audioDao != null) {
      return audioDao;
    } else {
      synchronized(this) {
        if(audioDao == null) {
          audioDao = new AudioDao_Impl(this);
        }
        return audioDao;
      }
    }
  }

  /**
   * Returns daoC when it is already built. Otherwise it builds DaoC_Impl with this database inside
   * synchronized(this), re-checking first so two threads cannot both construct it.
   */
  @Override
  public DaoC getDaoC() {
    if (daoC != null) {
      return daoC;
    } else {
      synchronized(this) {
        if(daoC == null) {
          daoC = new DaoC_Impl(this);
        }
        return daoC;
      }
    }
  }

  /**
   * DaoE_Impl is created lazily on the first call and then returned from the volatile field
   * without locking.
   */
  @Override
  public DaoE getDaoE() {
    if (daoE != null) {
      return daoE;
    } else {
      synchronized(this) {
        if(daoE == null) {
          daoE = new DaoE_Impl(this);
        }
        return daoE;
      }
    }
  }

  /**
   * Same once-only creation for DaoG. The lock is the database object, shared with every getter
   * here.
   */
  @Override
  public DaoG getDaoG() {
    if (daoG != null) {
      return daoG;
    } else {
      synchronized(this) {
        if(daoG == null) {
          daoG = new DaoG_Impl(this);
        }
        return daoG;
      }
    }
  }

  /**
   * The first caller builds DaoI_Impl with this database, and the re-check under the lock hands
   * later racers the same instance.
   */
  @Override
  public DaoI getDaoI() {
    if (daoI != null) {
      return daoI;
    } else {
      synchronized(this) {
        if(daoI == null) {
          daoI = new DaoI_Impl(this);
        }
        return daoI;
      }
    }
  }

  /**
   * Returns the cached DaoK, or builds DaoK_Impl once under synchronized(this) and stores it for
   * all later calls.
   */
  @Override
  public DaoK getDaoK() {
    if (daoK != null) {
      return daoK;
    } else {
      synchronized(this) {
        if(daoK == null) {
          daoK = new DaoK_Impl(this);
        }
        return daoK;
      }
    }
  }

  /**
   * Same lazy, locked creation for DaoM. daoM stays null until the first call, so nothing is built
   * for a DAO that is never requested.
   */
  @Override
  public DaoM getDaoM() {
    if (daoM != null) {
      return daoM;
    } else {
      synchronized(this) {
        if(daoM == null) {
          daoM = new DaoM_Impl(this);
        }
        return daoM;
      }
    }
  }

  /**
   * DaoO_Impl is built at most once per database object and shares this database's connection and
   * tracker.
   */
  @Override
  public DaoO getDaoO() {
    if (daoO != null) {
      return daoO;
    } else {
      synchronized(this) {
        if(daoO == null) {
          daoO = new DaoO_Impl(this);
        }
        return daoO;
      }
    }
  }

  /**
   * Returns daoQ directly when set. Otherwise it takes the lock, builds DaoQ_Impl only if still
   * null, and returns the stored field.
   */
  @Override
  public DaoQ getDaoQ() {
    if (daoQ != null) {
      return daoQ;
    } else {
      synchronized(this) {
        if(daoQ == null) {
          daoQ = new DaoQ_Impl(this);
        }
        return daoQ;
      }
    }
  }

  /**
   * Same double-checked creation for DaoS, with the volatile field serving repeat calls without
   * the lock.
   */
  @Override
  public DaoS getDaoS() {
    if (daoS != null) {
      return daoS;
    } else {
      synchronized(this) {
        if(daoS == null) {
          daoS = new DaoS_Impl(this);
        }
        return daoS;
      }
    }
  }

  /**
   * Builds DaoW_Impl with this database on the first call and caches it. The in-lock null test
   * prevents a second instance when calls race.
   */
  @Override
  public DaoW getDaoW() {
    if (daoW != null) {
      return daoW;
    } else {
      synchronized(this) {
        if(daoW == null) {
          daoW = new DaoW_Impl(this);
        }
        return daoW;
      }
    }
  }

  /**
   * Same lazy, locked creation for CarouselDao. Like every getter here, it hands the new instance this
   * database.
   */
  @Override
  public CarouselDao getCarouselDao() {
    if (carouselDao != null) {
      return carouselDao;
    } else {
      synchronized(this) {
        if(carouselDao == null) {
          // CarouselDao_Impl is created only on this path, so calls before the first one cost
          // nothing and calls after it return the cached field.
          carouselDao = new CarouselDao_Impl(this);
        }
        return carouselDao;
      }
    }
  }
}
