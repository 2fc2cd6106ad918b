/*
 * Declares access to the AppConfig table, which holds the settings row: its language code and a
 * sync time per content section. insertConfig creates the row. The two updates change every row,
 * because they have no WHERE clause. The reads map language_code onto
 * LanguageSettings.languageCode.
 */
package app.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Query;
import com.zallator.isha.database.entity.LanguageSettings;

/** The app language, kept in AppConfig. Both reads give null while AppConfig has no row. */
@Dao
public interface SettingsDao {
  @Query("SELECT language_code AS languageCode FROM AppConfig LIMIT 1")
  LanguageSettings getLanguageSettings();

  /** The language of the AppConfig row added last (highest id). */
  @Query("SELECT language_code AS languageCode FROM AppConfig ORDER BY id DESC LIMIT 1")
  LanguageSettings getLastAddedRecord();

  /** Adds the AppConfig row (id 1, no language, never synced) when there is none. */
  @Query("INSERT OR IGNORE INTO AppConfig (id, swipe_on_quote_details, language_code, sync_time_upcoming_events, sync_time_latest_videos, sync_time_latest_articles, sync_time_spot_articles, sync_time_sgx_banner, sync_time_spotlight, sync_time_twitter, sync_time_meet_sadhguru, sync_time_daily_wisdom_video, sync_time_yt_playlist, sync_time_nearby_programs, sync_time_podcast, sync_time_exclusive_preview) VALUES (1, 1, '', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)")
  void insertConfig();

  /**
   * Changes nothing until insertConfig has added a row, since an UPDATE on an empty table affects
   * no rows.
   */
  @Query("UPDATE AppConfig SET language_code = :languageCode")
  void updateLanguage(String languageCode);

  /** Every section counts as never synced. */
  @Query("UPDATE AppConfig SET sync_time_upcoming_events = 0, sync_time_latest_videos = 0, sync_time_latest_articles = 0, sync_time_spot_articles = 0, sync_time_sgx_banner = 0, sync_time_spotlight = 0, sync_time_twitter = 0, sync_time_meet_sadhguru = 0, sync_time_daily_wisdom_video = 0, sync_time_yt_playlist = 0, sync_time_nearby_programs = 0, sync_time_podcast = 0, sync_time_exclusive_preview = 0")
  void clearSyncTimes();
}
