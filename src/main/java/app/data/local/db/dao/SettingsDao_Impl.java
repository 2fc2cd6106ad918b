/*
 * Implements SettingsDao on a RoomDatabase by routing the three writes through execute and the two
 * reads through query. Each write reuses its own compiled SharedSQLiteStatement inside a
 * transaction. Each read runs a pooled RoomSQLiteQuery and maps its single column into
 * LanguageSettings.
 */
package app.data.local.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zallator.isha.database.entity.LanguageSettings;

public final class SettingsDao_Impl implements SettingsDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfInsertConfig;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLanguage;

  private final SharedSQLiteStatement __preparedStmtOfClearSyncTimes;

  public SettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfInsertConfig = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO AppConfig (id, swipe_on_quote_details, language_code, sync_time_upcoming_events, sync_time_latest_videos, sync_time_latest_articles, sync_time_spot_articles, sync_time_sgx_banner, sync_time_spotlight, sync_time_twitter, sync_time_meet_sadhguru, sync_time_daily_wisdom_video, sync_time_yt_playlist, sync_time_nearby_programs, sync_time_podcast, sync_time_exclusive_preview) VALUES (1, 1, '', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)";
      }
    };
    this.__preparedStmtOfUpdateLanguage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE AppConfig SET language_code = ?";
      }
    };
    this.__preparedStmtOfClearSyncTimes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE AppConfig SET sync_time_upcoming_events = 0, sync_time_latest_videos = 0, sync_time_latest_articles = 0, sync_time_spot_articles = 0, sync_time_sgx_banner = 0, sync_time_spotlight = 0, sync_time_twitter = 0, sync_time_meet_sadhguru = 0, sync_time_daily_wisdom_video = 0, sync_time_yt_playlist = 0, sync_time_nearby_programs = 0, sync_time_podcast = 0, sync_time_exclusive_preview = 0";
      }
    };
  }

  @Override
  public void insertConfig() {
    // INSERT OR IGNORE leaves an existing id 1 row untouched, so calling this again keeps a saved
    // language.
    execute(__preparedStmtOfInsertConfig, null);
  }

  @Override
  public void updateLanguage(final String languageCode) {
    execute(__preparedStmtOfUpdateLanguage, languageCode);
  }

  @Override
  public void clearSyncTimes() {
    execute(__preparedStmtOfClearSyncTimes, null);
  }

  /** Runs a shared statement in a transaction, binding text as its one argument when it has one. */
  private void execute(SharedSQLiteStatement statement, String text) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    // Only the language update has a placeholder; the other statements take no argument, so text
    // is ignored for them. The check compares by identity, so it matches only the field created in
    // the constructor.
    if (statement == __preparedStmtOfUpdateLanguage) {
      if (text == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, text);
      }
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally after the transaction ends, so a failed update still returns the
      // statement for reuse.
      statement.release(_stmt);
    }
  }

  @Override
  public LanguageSettings getLanguageSettings() {
    return query("SELECT language_code AS languageCode FROM AppConfig LIMIT 1");
  }

  @Override
  public LanguageSettings getLastAddedRecord() {
    return query("SELECT language_code AS languageCode FROM AppConfig ORDER BY id DESC LIMIT 1");
  }

  private LanguageSettings query(String _sql) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column 0 is the only selected column, language_code. No row gives null, and a NULL
      // language_code gives LanguageSettings(null).
      return _cursor.moveToFirst() ? new LanguageSettings(_cursor.getString(0)) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
